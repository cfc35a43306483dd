/*
 * Wires each view of a dealer row's holder to its field by finding the matching resource id inside
 * the row's root view and casting it to the field's widget type. The constructor does all of this
 * in one pass when the holder is created, and the adapter then reads these fields while binding a
 * row.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.ExpandListView;

public class DealerSetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type. The row layout must therefore contain all nineteen ids listed here. Each
   * assignment is independent, so their order does not matter.
   */
  @UiThread
  public DealerSetAdapter$ViewHolder_ViewBinding(DealerSetAdapter.ViewHolder target, View source) {
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.iv_order_icon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'iv_order_icon'", ImageView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'mTvDealerName'", TextView.class);
    target.mTvDealerDist = Utils.findRequiredViewAsType(source, R.id.tv_dealer_dist, "field 'mTvDealerDist'", TextView.class);
    target.ll_navi_button = Utils.findRequiredViewAsType(source, R.id.ll_navi_button, "field 'll_navi_button'", LinearLayout.class);
    target.mTvDealerAddr = Utils.findRequiredViewAsType(source, R.id.tv_dealer_addr, "field 'mTvDealerAddr'", TextView.class);
    target.mTvChangeSa = Utils.findRequiredViewAsType(source, R.id.tv_change_sa, "field 'mTvChangeSa'", TextView.class);
    target.mSaHeadImg = Utils.findRequiredViewAsType(source, R.id.sa_head_img, "field 'mSaHeadImg'", CircleImageView.class);
    target.mSaName = Utils.findRequiredViewAsType(source, R.id.sa_name, "field 'mSaName'", TextView.class);
    target.mSaExclusive = Utils.findRequiredViewAsType(source, R.id.sa_exclusive, "field 'mSaExclusive'", TextView.class);
    target.mSaPhonenum = Utils.findRequiredViewAsType(source, R.id.sa_phonenum, "field 'mSaPhonenum'", TextView.class);
    target.mRlSa = Utils.findRequiredViewAsType(source, R.id.rl_sa, "field 'mRlSa'", RelativeLayout.class);
    target.mLlCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mLlCall'", LinearLayout.class);
    target.mLlRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'mLlRepair'", LinearLayout.class);
    target.mCbRecord = Utils.findRequiredViewAsType(source, R.id.cb_record, "field 'mCbRecord'", CheckBox.class);
    target.mLlRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
    // The record list is looked up as the custom expandable list widget, not a plain ListView, so
    // the layout must use that widget for this id.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ExpandListView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mBtnSet = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'mBtnSet'", Button.class);
  }

  /**
   * Clears nothing, so the holder's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
