/*
 * Shows the maintenance items of one coupon that arrives in the launching intent. start puts the
 * coupon under the "MaintainCoupon" extra, and initData reads it back, asks the presenter to load
 * items by the coupon's code and attaches the adapter. The presenter answers through
 * onCouponItemsLoaded or onCouponItemsEmpty, which switch between the content layout and the
 * empty-text view. initData uses expandListView, which initView assigns, so initView has to have
 * run first.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvodex.acuraapisdk.entity.MaintainCoupon;
import com.zalvodex.acuraapisdk.entity.MaintainCouponItem;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.ExpandListView;

import app.ui.adapter.MaintainCouponAdapter;
import account.presenter.MaintainCouponItemPresenter;
import app.ui.callback.MaintainCouponListener;

import java.util.List;

public class MaintianCouponItemActivity extends BaseActivity<MaintainCouponListener, MaintainCouponItemPresenter> implements MaintainCouponListener {
  public TextView headerText;
  public ExpandListView expandListView;
  public TextView emptyText;
  public LinearLayout contentLayout;
  public LinearLayout headerLayout;
  public MaintainCouponAdapter adapter;
  /**
   * The extra key "MaintainCoupon" must match the key initData reads with getSerializableExtra.
   */
  public static void start(Context context, @NonNull MaintainCoupon coupon){
    Intent intent = new Intent();
    intent.setClass(context, MaintianCouponItemActivity.class);
    intent.putExtra("MaintainCoupon",  coupon);
    context.startActivity(intent);
  }

  public String couponCode;
  public MaintainCoupon coupon;

  @Override
  public MaintainCouponItemPresenter initPresenter() {
    return new MaintainCouponItemPresenter(this);
  }

  @Override
  public void onCouponItemsLoaded(List<MaintainCouponItem> items, String maktName) {
    // A null list and an empty list are handled the same way: content is hidden and the no-data
    // text is shown.
    if (items == null || items.size() == 0) {
      emptyText.setVisibility(View.VISIBLE);
      contentLayout.setVisibility(View.GONE);
      emptyText.setText("暂无保养项目数据");
    } else {
      emptyText.setVisibility(View.GONE);
      contentLayout.setVisibility(View.VISIBLE);

      // The header row appears only for a non-null, non-empty name; both "" and null hide
      // headerLayout.
      if (!"".equals(maktName) && maktName != null) {
        headerLayout.setVisibility(View.VISIBLE);
        headerText.setText(maktName);
      } else {
        headerLayout.setVisibility(View.GONE);
      }

      // Clearing first makes a repeated load replace the rows instead of appending to them.
      adapter.clear();
      adapter.addData(items);
    }
  }

  @Override
  public void initData() {
    // The coupon extra is required, since getCouponCode is called on it with no null check.
    coupon = (MaintainCoupon) getIntent().getSerializableExtra("MaintainCoupon");
    couponCode = coupon.getCouponCode();
    mPresenter.loadCouponItem(couponCode);
    adapter = new MaintainCouponAdapter(this);
    expandListView.setAdapter(adapter);
  }

  @Override
  public void initView(Bundle bundle) {
    setContentView(R.layout.activity_maintain_coupon_item);

    expandListView = findView(R.id.explist_store);
    emptyText = findView(R.id.empty_text);
    headerText = findView(R.id.tv_title);
    contentLayout = findView(R.id.ll_content);
    headerLayout = findView(R.id.ll_title);

  }

  /**
   * This path shows a load-failure message, while an empty list in onCouponItemsLoaded shows the
   * no-data message.
   */
  @Override
  public void onCouponItemsEmpty() {
    contentLayout.setVisibility(View.GONE);
    emptyText.setVisibility(View.VISIBLE);
    emptyText.setText("获取数据失败");
  }
}
