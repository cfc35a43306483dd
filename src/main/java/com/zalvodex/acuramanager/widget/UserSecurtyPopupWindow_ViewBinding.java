/*
 * Connects UserSecurtyPopupWindow to its layout. The constructor finds both buttons and the text
 * view in source, assigns them to the target's public fields, and routes each button's click to
 * the matching agree or disagree method.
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

public class UserSecurtyPopupWindow_ViewBinding implements Unbinder {
  public View agreeView;
  public View unagreeView;

  @UiThread
  public UserSecurtyPopupWindow_ViewBinding(final UserSecurtyPopupWindow target, View source) {
    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method.
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_agree_sec, "field 'btn_agree_sec' and method 'agreeSecurityContent'");
    target.btn_agree_sec = Utils.castView(view, R.id.btn_agree_sec, "field 'btn_agree_sec'", Button.class);
    agreeView = view;
    // DebouncingOnClickListener ignores a quick second tap, so a double tap runs
    // agreeSecurityContent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.agreeSecurityContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unagree_sec, "field 'btn_unagree_sec' and method 'unAgreeSecurityContent'");
    target.btn_unagree_sec = Utils.castView(view, R.id.btn_unagree_sec, "field 'btn_unagree_sec'", Button.class);
    unagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.unAgreeSecurityContent();
      }
    });
    target.security_content = Utils.findRequiredViewAsType(source, R.id.security_content, "field 'security_content'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
