/*
 * Fills OrderResultActivity's title bar and rl_oder from ids under the given root view. A missing
 * id or a view of another type stops construction with an exception naming the field, and unbind
 * leaves both fields set.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class OrderResultActivity_ViewBinding implements Unbinder {
  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target, View source) {
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.rl_oder = Utils.findRequiredViewAsType(source, R.id.rl_oder, "field 'rl_oder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
