/*
 * Butter Knife binding that fills MsgControlActivity's single annotated field, mSwipeRecyclerView,
 * from source. unbind is empty because no listeners are attached.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

public class MsgControlActivity_ViewBinding implements Unbinder {
  @UiThread
  public MsgControlActivity_ViewBinding(MsgControlActivity target, View source) {

    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSwipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
