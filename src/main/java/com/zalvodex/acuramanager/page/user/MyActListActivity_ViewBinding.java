/*
 * Butter Knife binding for MyActListActivity. The constructor fills mTitlebar from R.id.mTitleBar
 * and mSwipeRecyclerView from its id, each with a required typed lookup. Fields are matched by
 * their annotated id, not by name, which is why the different casing of mTitlebar still binds.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class MyActListActivity_ViewBinding implements Unbinder {
  @UiThread
  public MyActListActivity_ViewBinding(MyActListActivity target, View source) {

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitlebar'", TitleBar.class);
    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSwipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
  }

  /**
   * Only fields are bound, so unbind has nothing to release.
   */
  @Override
  public void unbind() {
  }
}
