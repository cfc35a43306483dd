/*
 * Fragment that shows the bound rearview mirror's IMEI, VIN, dealer name and bind date in four
 * InfoTextView rows. initView inflates and binds the layout, initPresenter supplies a
 * MirrorUsagePresenter, and initData asks it to load the mirror. Results come back through the
 * UsageView callbacks, and only showMirror changes the screen; usage-month and no-data results
 * leave the rows as they are.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.dto.Response.UsagemonthResponse;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.widget.InfoTextView;

import app.vehicle.presenter.MirrorUsagePresenter;
import app.archive.view.UsageView;

public class MirrorInfoFragment extends BaseFragment<UsageView, MirrorUsagePresenter> implements  UsageView {


    @BindView(R.id.tvImei)
    public InfoTextView mTvImei;
    @BindView(R.id.tvVin)
    public InfoTextView mTvVin;
    @BindView(R.id.tvShop)
    public InfoTextView mTvShop;
    @BindView(R.id.tvDate)
    public InfoTextView mTvDate;

    @Nullable
    @Override
    public View initView(LayoutInflater inflater) {
        // mView is assigned before binding because ButterKnife searches this root for the four
        // rows.
        mView = inflater.inflate(R.layout.fragment_mirror_info, null);
        ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public MirrorUsagePresenter initPresenter() {
        return new MirrorUsagePresenter(mContext);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadMirror();
    }

    @Override
    public void showUsageMonth(UsagemonthResponse.Usagemonth usagemonth) {

    }

    @Override
    public void showMirror(RearviewMirror mirror) {
        // Each getter value goes straight into its row unchanged, so mirror must be non-null here.
        mTvImei.setValue(mirror.getImei());
        mTvVin.setValue(mirror.getVin());
        mTvShop.setValue(mirror.getDealername());
        mTvDate.setValue(mirror.getBindvehicledate());
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
