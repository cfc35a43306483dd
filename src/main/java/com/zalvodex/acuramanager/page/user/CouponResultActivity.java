/*
 * Shows the result of renewing a service after a coupon payment. initData reads the order number
 * and service name from the Intent and asks the presenter to renew that order. onRenewResult then
 * shows either the validity panel with the new end date or the error panel, and always hides the
 * pay label. On success it posts CouponPaidEvent so other subscribers can react.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.event.CouponPaidEvent;
import account.presenter.RenewPresenter;
import app.ui.callback.PageListener;
import org.greenrobot.eventbus.EventBus;

public class CouponResultActivity extends BaseActivity<PageListener, RenewPresenter> implements PageListener {
    @BindView(R.id.tv_validity_time)
    public TextView mTvValidityTime;
    @BindView(R.id.ll_result)
    public LinearLayout mLlResult;
    @BindView(R.id.tv_pay)
    public TextView mTvPay;
    @BindView(R.id.rl_pay_error)
    public RelativeLayout mRlPayError;
    public Unbinder unbinder;

    public String orderNo;
    public String serviceName;

    @Override
    public RenewPresenter initPresenter() {
        return new RenewPresenter(this);
    }

    @Override
    public void initData() {
        // A missing "orderno" or "service" extra gives null, which is still passed on to the
        // presenter or shown in the text.
        orderNo = getIntent().getStringExtra("orderno");
        serviceName = getIntent().getStringExtra("service");
        mPresenter.renewVehicle(orderNo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_result);
        unbinder = ButterKnife.bind(this);
    }


    @Override
    public void onRenewResult(String endDate, int payState, int state) {
        // Only state == 1 counts as success; any other value shows the error panel.
        if (state == 1) {
            mLlResult.setVisibility(View.VISIBLE);
            // The format gets the service name first and the end date second, so the validity_time
            // string must place its two placeholders in that order.
            mTvValidityTime.setText(String.format(getString(R.string.validity_time), serviceName, endDate));
            EventBus.getDefault().post(new CouponPaidEvent());
        } else {
            mRlPayError.setVisibility(View.VISIBLE);
        }
        // Hidden in both outcomes, once a result has arrived.
        mTvPay.setVisibility(View.GONE);
    }
}
