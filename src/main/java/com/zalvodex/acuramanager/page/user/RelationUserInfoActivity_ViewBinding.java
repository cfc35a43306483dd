/*
 * Connects RelationUserInfoActivity to its layout by filling its public view fields. It sends
 * clicks on the head, phone, birthday and sex rows to onViewClicked through debouncing listeners.
 * The constructor must run after the activity's content view is set, since every view is looked up
 * as required. unbind undoes the wiring: it clears the fields and detaches the four listeners.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.InfoImageView;
import com.zalvodex.acuramanager.widget.InfoTextView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class RelationUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RelationUserInfoActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  public View headView;

  public View phoneView;

  public View birthdayView;

  public View sexView;

  @UiThread
  public RelationUserInfoActivity_ViewBinding(final RelationUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id fails at bind time instead of leaving the field
    // null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.iiv_head, "field 'mIivHead' and method 'onViewClicked'");
    target.mIivHead = Utils.castView(view, R.id.iiv_head, "field 'mIivHead'", InfoImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_phone, "field 'mItvPhone' and method 'onViewClicked'");
    target.mItvPhone = Utils.castView(view, R.id.itv_phone, "field 'mItvPhone'", InfoTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nickname row is bound but gets no click listener, so taps on it never reach
    // onViewClicked.
    target.mItvNikename = Utils.findRequiredViewAsType(source, R.id.itv_nikename, "field 'mItvNikename'", InfoTextView.class);
    view = Utils.findRequiredView(source, R.id.itv_birthday, "field 'mItvBirthday' and method 'onViewClicked'");
    target.mItvBirthday = Utils.castView(view, R.id.itv_birthday, "field 'mItvBirthday'", InfoTextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_sex, "field 'mItvSex' and method 'onViewClicked'");
    target.mItvSex = Utils.castView(view, R.id.itv_sex, "field 'mItvSex'", InfoTextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationUserInfoActivity target = this.target;
    // Throws on a second call, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIivHead = null;
    target.mItvPhone = null;
    target.mItvNikename = null;
    target.mItvBirthday = null;
    target.mItvSex = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the released activity.
    headView.setOnClickListener(null);
    headView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    sexView.setOnClickListener(null);
    sexView = null;
  }
}
