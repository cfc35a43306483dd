package com.zalvodex.acuramanager.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.zalvodex.acuramanager.R;

/**
 * Binds both buttons and routes their clicks to the target methods; each listener ends in throw
 * null after the call.
 */
public class RelationSecurtyPopupWindow_ViewBinding implements Unbinder {
  public View agreeButtonView;

  public View unagreeButtonView;

  @UiThread
  public RelationSecurtyPopupWindow_ViewBinding(final RelationSecurtyPopupWindow target,
      View source) {
    View view;
    view = c_2.b(source, R.id.btn_agree_sec, "field 'btn_agree_sec' and method 'agreeSecurityContent'");
    target.btn_agree_sec = c_2.a(view, R.id.btn_agree_sec, "field 'btn_agree_sec'", Button.class);
    agreeButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.agreeSecurityContent();
        // Reached only if agreeSecurityContent returns, which it never does, because that method
        // always throws.
        throw null;
      }
    });
    view = c_2.b(source, R.id.btn_unagree_sec, "field 'btn_unagree_sec' and method 'unAgreeSecurityContent'");
    target.btn_unagree_sec = c_2.a(view, R.id.btn_unagree_sec, "field 'btn_unagree_sec'", Button.class);
    unagreeButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.unAgreeSecurityContent();
        throw null;
      }
    });
    target.security_content = c_2.c(source, R.id.security_content, "field 'security_content'", TextView.class);
  }
}
