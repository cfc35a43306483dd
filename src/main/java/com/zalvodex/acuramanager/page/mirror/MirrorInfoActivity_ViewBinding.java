/*
 * Finds MirrorInfoActivity's list, title bar and hint views under the given root and stores each
 * in the matching public field. A missing view or wrong type makes the required lookup throw, and
 * unbind leaves the fields as they are.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class MirrorInfoActivity_ViewBinding implements Unbinder {
  @UiThread
  public MirrorInfoActivity_ViewBinding(MirrorInfoActivity target, View source) {
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lvMirrorInfo, "field 'mListView'", ListView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'mTvHint'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
