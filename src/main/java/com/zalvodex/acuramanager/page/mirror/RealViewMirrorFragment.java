/*
 * Shows a rearview mirror's details and its mobile-data usage, with a wave gauge for the share of
 * data left. Loading starts in delayLoad, which asks the presenter for the mirror. showMirror
 * fills the info rows and then requests usage by the mirror's IMEI. showUsageMonth draws the
 * gauge, the remaining and total texts and the renew button. showNoData feeds zeroed values into
 * showUsageMonth, so both paths share one renderer. waveDrawer is created on the first render and
 * cancelled in onDestroy.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.dto.Response.UsagemonthResponse;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.common.CommonServiceActivity;
import com.zalvodex.acuramanager.widget.InfoTextView;
import com.zalvodex.acuramanager.widget.TitleBar;
import com.zalvodex.acuramanager.widget.WaveView;

import app.archive.view.UsageView;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.SpannableBuilder;
import app.util.ToastUtils;
import app.vehicle.presenter.MirrorUsagePresenter;

public class RealViewMirrorFragment extends BaseFragment<UsageView, MirrorUsagePresenter> implements UsageView, View.OnClickListener {

    @BindView(R.id.tv_shopname)
    public InfoTextView mTvShop;
    @BindView(R.id.tv_imei)
    public InfoTextView mTvImei;
    @BindView(R.id.wave_view)
    public WaveView mWaveView;
    @BindView(R.id.tv_remain)
    public TextView mTvRemain;
    @BindView(R.id.tv_total)
    public TextView mTvTotal;
    @BindView(R.id.tv_remain_precent)
    public TextView mTvRemainPrecent;
    @BindView(R.id.btn_renew)
    public Button mBtnRenew;
    @BindView(R.id.tv_available)
    public TextView mTvAvailableData;
    @BindView(R.id.tv_refresh)
    public TextView mTvRefresh;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_vin)
    public InfoTextView mTvVin;
    @BindView(R.id.tv_time)
    public InfoTextView mTvDate;

    /**
     * Wave animation controller. It stays null until the first usage render and is then reused, so
     * later renders update the same controller.
     */
    public WaveView.WaveController waveDrawer;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public MirrorUsagePresenter initPresenter() {
        return new MirrorUsagePresenter(mContext);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Views are inflated and bound here before any handler below touches the @BindView fields.
        // ButterKnife fills those fields through RealViewMirrorFragment_ViewBinding.
        mView = inflater.inflate(R.layout.fragment_realview_mirror, null);
        ButterKnife.bind(this, mView);

        mWaveView.setBorder(DensityUtils.dp2px(mContext, 5.0F), Color.parseColor("#3c3c3c"));
        // The tourist-login entry in the title bar is hidden on this screen for every user.
        mTitleBar.touristLoginView.setVisibility(View.GONE);
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonServiceActivity.start(mContext, "mirrorHelpInfo");
            }
        });
        mTvRefresh.setOnClickListener(this);
        mBtnRenew.setOnClickListener(this);
        return mView;
    }

    @Override
    public boolean delayLoad() {
        // Starts the load chain before the base class decides the delayed-load result.
        mPresenter.loadMirror();
        return super.delayLoad();
    }

    @Override
    public void showUsageMonth(UsagemonthResponse.Usagemonth result) {

        if (waveDrawer == null) {
            waveDrawer = new WaveView.WaveController(mWaveView);
        }

        waveDrawer.setProgress(result.getRankFloat());

        String surplus = result.getSurplus();
        String surplusData = null;

        try {
            // the last two characters are the unit, e.g. "MB"
            surplusData = surplus.substring(0, surplus.length() - 2);
            String surplusUnits = surplus.substring(surplus.length() - 2, surplus.length());
            SpannableBuilder builder = SpannableBuilder.create(mContext);
            builder.append(surplusData, R.dimen.mirror_text_large, R.color.sa_slot_text);
            builder.append(surplusUnits, R.dimen.mirror_text_unit, R.color.sa_slot_text);
            mTvAvailableData.setText(builder.build());
        } catch (Exception e) {
        }
        mTvRemain.setText(String.format(getString(R.string.remain_data), result.getSurplus()));
        mTvTotal.setText(String.format(getString(R.string.total_data), result.getTotal()));
        mTvRemainPrecent.setText(String.format(getString(R.string.remain_percent), result.getRank()));

        // Tourists never see the renew button. Other users see it unless the first-month SIM flag
        // is set.
        if(ResourcesBeans.isTourist){
            mBtnRenew.setVisibility(View.GONE);
        } else{
            mBtnRenew.setVisibility(result.isSimFristMonthOpen() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showMirror(RearviewMirror mirror) {
        // Empty or null values show placeholder text. The IMEI row shows getSn, while the usage
        // request below uses getImei.
        mTvImei.setValue(TextUtils.isEmpty(mirror.getSn()) ? "暂无" : mirror.getSn());
        mTvVin.setValue(TextUtils.isEmpty(mirror.getVin()) ? "暂无" : mirror.getVin());
        mTvShop.setValue(TextUtils.isEmpty(mirror.getDealername()) ? "暂无" : mirror.getDealername());
        mTvDate.setValue(TextUtils.isEmpty(mirror.getBindvehicledate()) ? "暂无" : mirror.getBindvehicledate());
        mPresenter.loadUsageMonth(mirror.getImei());
    }

    @Override
    public void showNoData() {
        // These zero values keep the substring split valid: "0MB" gives "0" and "MB".
        UsagemonthResponse.Usagemonth month = new UsagemonthResponse.Usagemonth();
        month.setTotal("0MB");
        month.setSurplus("0MB");
        month.setRank("0%");
        month.setRankFloat(0.0F);
        showUsageMonth(month);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                // Refresh reads the IMEI from the mirror held by LoginManager, not from the last
                // argument passed to showMirror.
                mPresenter.loadUsageMonth(LoginManager.getInstance().getRearviewMirror().getImei());
                break;
            case R.id.btn_renew:
                // Without a network, the click returns before the analytics event is sent or the
                // data-service screen opens.
                if (!AppUtils.isNetworkConnected(mContext)) {
                    ToastUtils.showToast(mContext, "网络连接异常，请检查网络");
                    return;
                }
                MobclickAgent.onEvent(mContext, "click_mirror_charge_flow");
                startActivity(new Intent(mContext, MobileDataServiceActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the wave animation only if one was ever created.
        if (waveDrawer != null) {
            waveDrawer.cancel();
        }
    }
}
