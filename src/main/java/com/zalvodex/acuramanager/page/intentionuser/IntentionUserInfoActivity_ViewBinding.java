/*
 * Assigns the phone info view to the activity and wires the logout view's clicks to onClickView.
 * The logout view is kept in a field.
 */
package com.zalvodex.acuramanager.page.intentionuser;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.InfoTextViewNew;

public class IntentionUserInfoActivity_ViewBinding implements Unbinder {

  public View logoutView;

  @UiThread
  public IntentionUserInfoActivity_ViewBinding(IntentionUserInfoActivity target, View source) {
      target.itv_userphone = Utils.findRequiredViewAsType(source, R.id.itv_userphone
              , "field 'itv_userphone'", InfoTextViewNew.class);

      // A required lookup; it throws with the method name in the message if the view is missing.
      View logoutView = Utils.findRequiredView(source, R.id.tv_log_out
          , "method 'onClickView'");
      this.logoutView = logoutView;
      // The debouncing listener ignores rapid repeat taps, so one burst of taps triggers the
      // logout path only once.
      logoutView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClickView(p0);
          }
      });
  }

  /**
   * Does nothing; the click listener stays attached to the logout view.
   */
  @Override
  public void unbind() {
  }
}
