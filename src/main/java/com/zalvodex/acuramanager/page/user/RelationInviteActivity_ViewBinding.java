/*
 * Resolves each of RelationInviteActivity's views by id under source and stores it in the matching
 * field; Utils throws if a view is absent or of the wrong type.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.BGAProgressBar;

/**
 * Binds the views of RelationInviteActivity and connects the invite button to onViewClicked. The
 * button view is kept in a field so unbind can detach its listener.
 */
public class RelationInviteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, which expects it to be non-null.
   */
  public View inviteClickListenerView;

  @UiThread
  public RelationInviteActivity_ViewBinding(final RelationInviteActivity target, View source) {
    View view;
    // findRequiredView followed by castView lets the same view fill mLlBtnInvite and receive the
    // click listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mLlBtnInvite' and method 'onViewClicked'");
    target.mLlBtnInvite = Utils.castView(view, R.id.btn_invite, "field 'mLlBtnInvite'", LinearLayout.class);
    inviteClickListenerView = view;
    // DebouncingOnClickListener filters repeated clicks before doClick forwards to onViewClicked,
    // which has its own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddedMembers = Utils.findRequiredViewAsType(source, R.id.ll_added_member, "field 'mAddedMembers'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.recycleProgress = Utils.findRequiredViewAsType(source, R.id.recycle_progress, "field 'recycleProgress'", BGAProgressBar.class);
    target.introProgress = Utils.findRequiredViewAsType(source, R.id.description_progress, "field 'introProgress'", BGAProgressBar.class);
  }

  @Override
  public void unbind() {
    // Removing the listener drops its reference to target; the bound fields on the activity stay
    // assigned.
    inviteClickListenerView.setOnClickListener(null);
    inviteClickListenerView = null;
  }
}
