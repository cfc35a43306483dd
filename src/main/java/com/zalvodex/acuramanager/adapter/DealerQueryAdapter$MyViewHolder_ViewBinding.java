/*
 * Looks up each view of a dealer list row by its id inside the given root view and stores it in
 * the matching public field of the holder. Every lookup except one also checks the view's class.
 * Utils.findRequiredViewAsType fails when an id is absent or names a view of another class, and
 * the quoted field name appears in that failure message. unbind does nothing, so the holder keeps
 * all of its view references.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class DealerQueryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DealerQueryAdapter$MyViewHolder_ViewBinding(DealerQueryAdapter.MyViewHolder target,
      View source) {
    // Each line only reads from source and writes one field, so the order of these lookups carries
    // no meaning.
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.iv_order_icon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'iv_order_icon'", ImageView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'mTvDealerName'", TextView.class);
    target.mTvDealerDist = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'mTvDealerDist'", TextView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    target.ll_navi_button = Utils.findRequiredViewAsType(source, R.id.ll_navi_button, "field 'll_navi_button'", LinearLayout.class);
    target.mTvDealerAddr = Utils.findRequiredViewAsType(source, R.id.tv_dealer_addr, "field 'mTvDealerAddr'", TextView.class);
    // split_view is fetched without a type check, because the target field is a plain View.
    target.mSplitView = Utils.findRequiredView(source, R.id.split_view, "field 'mSplitView'");
    target.mCbLove = Utils.findRequiredViewAsType(source, R.id.cb_love, "field 'mCbLove'", CheckBox.class);
    target.mLlLove = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'mLlLove'", LinearLayout.class);
    target.mLlCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mLlCall'", LinearLayout.class);
    target.mLlRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'mLlRepair'", LinearLayout.class);
    target.mLlDealer = Utils.findRequiredViewAsType(source, R.id.ll_dealer, "field 'mLlDealer'", LinearLayout.class);
  }

  /**
   * Nothing is cleared here, so the holder's fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
