/*
 * Binds the swipe list and title bar of the activity list screen from the inflated layout, failing
 * at once when either id is missing or has another type.
 */
package com.zalvodex.acuramanager.page.actmsg;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class RelationActListActivity_ViewBinding implements Unbinder {
   @UiThread
   public RelationActListActivity_ViewBinding(RelationActListActivity target, View view) {
      // The quoted descriptions only appear in the error thrown for a missing view.
      target.mSwipeRecyclerView = Utils.findRequiredViewAsType(view, R.id.swipe_view, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
      target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
   }

   @Override
   public void unbind() {
      // Only fields are bound; there are no listeners to release.
   }
}
