package com.zalvodex.acuramanager.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.b.c_2;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.NaviCardView;

/**
 * Binds the single card view; a missing or mistyped navi_card_view fails here when the row is
 * created.
 */
public class DriveNaviAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DriveNaviAdapter$MyViewHolder_ViewBinding(DriveNaviAdapter.MyViewHolder target,
      View source) {
    target.mNaviCardView = c_2.c(source, R.id.navi_card_view, "field 'mNaviCardView'", NaviCardView.class);
  }
}
