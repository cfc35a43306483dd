/*
 * Finds the route card view by its resource id in the row's root view and stores it on the holder.
 * The lookup throws if the id is missing or the view has another type.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.NaviCardView;

public class DriveNaviAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DriveNaviAdapter$MyViewHolder_ViewBinding(DriveNaviAdapter.MyViewHolder target,
      View source) {
    target.mNaviCardView = Utils.findRequiredViewAsType(source, R.id.navi_card_view, "field 'mNaviCardView'", NaviCardView.class);
  }

  @Override
  public void unbind() {
  }
}
