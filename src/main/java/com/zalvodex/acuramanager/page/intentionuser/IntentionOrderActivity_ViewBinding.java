/*
 * Finds the title bar, payment tip text and swipe recycler view by id in the source view and
 * assigns them to IntentionOrderActivity's fields. Each is a required lookup that throws, naming
 * the field, if the view is absent or of another type.
 */
package com.zalvodex.acuramanager.page.intentionuser;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class IntentionOrderActivity_ViewBinding implements Unbinder {

  @UiThread
  public IntentionOrderActivity_ViewBinding(IntentionOrderActivity target, View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar,
        "field 'titleBar'", TitleBar.class);
    target.mTvPayTip = Utils.findRequiredViewAsType(source, R.id.tv_alldoorImage,
            "field 'mTvPayTip'", TextView.class);
    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSwipeRecyclerView,
            "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
  }

  /**
   * Does nothing; the activity's view fields stay assigned.
   */
  @Override
  public void unbind() {
  }

}
