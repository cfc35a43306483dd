/*
 * Binds the dialog's two buttons and its content text from a source view and attaches a debouncing
 * click listener to each button, which calls the matching handler method on the dialog. Each
 * button view is also kept in a field of this binding; unbind does nothing, so both the dialog
 * fields and these fields keep their views.
 */
package com.zalvodex.acuramanager.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class RelationSecurtyPopupWindow_ViewBinding implements Unbinder {
  public View agreeButtonView;

  public View unagreeButtonView;

  @UiThread
  public RelationSecurtyPopupWindow_ViewBinding(final RelationSecurtyPopupWindow target,
      View source) {
    // One local is reused: findRequiredView fetches the view, castView checks that it is a Button
    // before assigning it, and then the listener goes onto the same view.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_agree_sec, "field 'btn_agree_sec' and method 'agreeSecurityContent'");
    target.btn_agree_sec = Utils.castView(view, R.id.btn_agree_sec, "field 'btn_agree_sec'", Button.class);
    agreeButtonView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeSecurityContent();
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unagree_sec, "field 'btn_unagree_sec' and method 'unAgreeSecurityContent'");
    target.btn_unagree_sec = Utils.castView(view, R.id.btn_unagree_sec, "field 'btn_unagree_sec'", Button.class);
    unagreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unAgreeSecurityContent();
        throw null;
      }
    });
    target.security_content = Utils.findRequiredViewAsType(source, R.id.security_content, "field 'security_content'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
