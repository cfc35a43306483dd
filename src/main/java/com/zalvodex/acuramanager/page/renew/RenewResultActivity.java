package com.zalvodex.acuramanager.page.renew;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.renew.presenter.RenewResultPresenter;
import app.service.callback.PackageSelectListener;

/**
 * Result of a renewal payment: asks the server for the order's state (extra "orderno") and shows
 * the new end date of the service (extra "service") once it is paid.
 */
public class RenewResultActivity extends BaseActivity<PackageSelectListener, RenewResultPresenter> implements PackageSelectListener {
    public TextView mTvValidityTime;
    public LinearLayout mLlResult;
    public TextView mTvPay;
    public RelativeLayout mRlPayError;

    public String orderNo;
    public String serviceName;

    @Override
    public RenewResultPresenter initPresenter() {
        return new RenewResultPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_renew_result);
        mTvValidityTime = findView(R.id.tv_validity_time);
        mLlResult = findView(R.id.ll_result);
        mTvPay = findView(R.id.tv_pay);
        mRlPayError = findView(R.id.rl_pay_error);
    }

    @Override
    public void initData() {
        // Either extra is null if the caller leaves it out. A null serviceName prints as "null" in
        // the validity text.
        orderNo = getIntent().getStringExtra("orderno");
        serviceName = getIntent().getStringExtra("service");
        mPresenter.loadRenewResult(orderNo);
    }

    /**
     * endDate: the service's end date after renewal; payState 1 means the server holds the order
     * as paid.
     */
    @Override
    public void onRenewResult(String endDate, int payState, int state) {
        // Any payState other than 1 shows the error row. state is not read here.
        if (payState == 1) {
            mLlResult.setVisibility(View.VISIBLE);
            // validity_time takes the service name first, then the end date.
            mTvValidityTime.setText(String.format(getString(R.string.validity_time), serviceName, endDate));
        } else {
            mRlPayError.setVisibility(View.VISIBLE);
        }
        // The pay line is hidden on either outcome, success or error.
        mTvPay.setVisibility(View.GONE);
    }
}
