/*
 * Binds CarlifeActivity's title bar and grid by id. Each lookup fails with the quoted field
 * description if the layout lacks the id or holds a different view type. No listeners are set
 * here; the grid's item-click handler is attached in the activity's initView.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class CarlifeActivity_ViewBinding implements Unbinder {
  @UiThread
  public CarlifeActivity_ViewBinding(CarlifeActivity target, View source) {
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.mGridview, "field 'mGridview'", GridView.class);
  }

  @Override public void unbind() {
  }
}
