/*
 * Connects the views of a MaintanceActivity to its fields by looking up resource ids under the
 * given root view. Every lookup is required, so a missing id or a view of another type stops
 * construction with an exception naming the field. Eleven of the views also get a debouncing click
 * listener, and each of those is kept in its own field of this binding. All eleven listeners
 * forward to the same target.onClickView, so the activity tells them apart by view id. unbind has
 * an empty body and leaves the target's fields and the listeners in place.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.InfoTextView;
import com.zalvodex.acuramanager.widget.SubmitButton;
import com.zalvodex.acuramanager.widget.TitleBar;

public class MaintanceActivity_ViewBinding implements Unbinder {
  /**
   * Each of these eleven fields holds the same view instance that was cast into the matching
   * target field and given a click listener.
   */
  public View dealerAddressView;
  public View phoneButtonView;
  public View dealerSelectView;
  public View saButtonView;
  public View maintanceView;
  public View plateView;
  public View linkmanView;
  public View phoneView;
  public View orderRemarksView;
  public View maintanceRowView;
  public View submitView;

  @UiThread
  public MaintanceActivity_ViewBinding(MaintanceActivity target, View source) {
    // findRequiredViewAsType finds the view and casts it in one step; the quoted string is used
    // only in the error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_activity_maintance, "field 'mTitleBar'", TitleBar.class);
    target.mIvDealerTag = Utils.findRequiredViewAsType(source, R.id.iv_dealer_tag, "field 'mIvDealerTag'", ImageView.class);
    target.iv_order_icon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'iv_order_icon'", ImageView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'mTvDealerName'", TextView.class);
    target.mTvDealerDistance = Utils.findRequiredViewAsType(source, R.id.tv_dealer_distance, "field 'mTvDealerDistance'", TextView.class);
    // Scratch variable reused for every clickable view; it is reassigned before each find, cast,
    // store and listener step.
    View view;
    // The description names both the field and onClickView, so a missing id reports both uses that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_dealer_address, "field 'mTvDealerAddress' and method 'onClickView'");
    // castView checks the view already found against the field's type, so the layout must declare
    // a TextView or a subclass for this id.
    target.mTvDealerAddress = Utils.castView(view, R.id.tv_dealer_address, "field 'mTvDealerAddress'", TextView.class);
    dealerAddressView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, so clicks reach the activity
        // that was passed in, not a later one.
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_phone, "field 'mBtnIvPhone' and method 'onClickView'");
    target.mBtnIvPhone = Utils.castView(view, R.id.btn_iv_phone, "field 'mBtnIvPhone'", ImageView.class);
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dealer_select, "field 'mRlDealerSelect' and method 'onClickView'");
    target.mRlDealerSelect = Utils.castView(view, R.id.rl_dealer_select, "field 'mRlDealerSelect'", RelativeLayout.class);
    dealerSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // These six advisor views are bound without listeners, so taps on them reach no handler set
    // here.
    target.mSaExclusive = Utils.findRequiredViewAsType(source, R.id.sa_exclusive, "field 'mSaExclusive'", TextView.class);
    target.mSaName = Utils.findRequiredViewAsType(source, R.id.sa_name, "field 'mSaName'", TextView.class);
    target.mSaPhonenum = Utils.findRequiredViewAsType(source, R.id.sa_phonenum, "field 'mSaPhonenum'", TextView.class);
    target.mSaHeadImg = Utils.findRequiredViewAsType(source, R.id.sa_head_img, "field 'mSaHeadImg'", CircleImageView.class);
    target.mSaTime = Utils.findRequiredViewAsType(source, R.id.sa_time, "field 'mSaTime'", TextView.class);
    target.mTagDiscount = Utils.findRequiredViewAsType(source, R.id.tag_discount, "field 'mTagDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sa_btn, "field 'mRlSaBtn' and method 'onClickView'");
    target.mRlSaBtn = Utils.castView(view, R.id.rl_sa_btn, "field 'mRlSaBtn'", RelativeLayout.class);
    saButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintance, "field 'mTvMaintance' and method 'onClickView'");
    // The layout must declare an InfoTextView, or a subclass of it, for this id, or castView
    // throws.
    target.mTvMaintance = Utils.castView(view, R.id.tv_maintance, "field 'mTvMaintance'", InfoTextView.class);
    maintanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_plate, "field 'mItvPlate' and method 'onClickView'");
    target.mItvPlate = Utils.castView(view, R.id.itv_plate, "field 'mItvPlate'", InfoTextView.class);
    plateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_linkman, "field 'mItvLinkman' and method 'onClickView'");
    target.mItvLinkman = Utils.castView(view, R.id.itv_linkman, "field 'mItvLinkman'", InfoTextView.class);
    linkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_phone, "field 'mItvPhone' and method 'onClickView'");
    target.mItvPhone = Utils.castView(view, R.id.itv_phone, "field 'mItvPhone'", InfoTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_orderremarks, "field 'mItvOrderRemarks' and method 'onClickView'");
    target.mItvOrderRemarks = Utils.castView(view, R.id.itv_orderremarks, "field 'mItvOrderRemarks'", InfoTextView.class);
    orderRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_maintance, "field 'mRlMaintance' and method 'onClickView'");
    target.mRlMaintance = Utils.castView(view, R.id.rl_maintance, "field 'mRlMaintance'", RelativeLayout.class);
    maintanceRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The submit button goes through the same debounced onClickView path as the other ten views.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClickView'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", SubmitButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
