/*
 * Shows driving reports in a swipeable pager and links to a trip's track and to the trip history.
 * initData connects a DriveReportPagerAdapter to the pager and asks the presenter for a report
 * with an empty trip and tag. The presenter answers through showReport or showEmptyState. When the
 * adapter reports another trip through onTripChanged, the same presenter call runs with that trip
 * and tag, so every load takes one path.
 */
package com.zalvodex.acuramanager.page.drive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.DriveReportInfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.widget.ErrorView;
import com.zalvodex.acuramanager.widget.LeftScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.ui.adapter.DriveReportPagerAdapter;
import drive.rank.view.DriveReportView;
import app.drive.presenter.ReportPresenter;
import app.util.ToastUtils;

public class AiDriveFragment extends BaseFragment<DriveReportView, ReportPresenter> implements DriveReportView,
        DriveReportPagerAdapter.OnTripChangeListener{

    @BindView(R.id.errorView)
    public ErrorView mErrorView;
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.tvAnnualReport)
    public TextView mTvAnnualReport;
    @BindView(R.id.tvTrack)
    public TextView mTvTrack;
    @BindView(R.id.tvHistoryRoute)
    public TextView mTvHistoryRoute;
    @BindView(R.id.viewPager)
    public LeftScrollerViewPager mViewPager;

    /**
     * Holds the report currently shown; the track label reads it back through getReportInfo.
     */
    public DriveReportPagerAdapter pagerAdapter;

    @Override
    public ReportPresenter initPresenter() {
        return new ReportPresenter(mContext);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses mViewPager, bound in initView, and mPresenter from initPresenter, so both must
        // already be set.
        pagerAdapter = new DriveReportPagerAdapter(mContext);
        pagerAdapter.attachPager(mViewPager);
        pagerAdapter.setListener(this);
        mPresenter.loadReport("", "");
    }

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_statistic, null);
        ButterKnife.bind(this, mView);
        // Hides the title bar's left view; the right view reloads the report with the same empty
        // arguments as the first load.
        mTitleBar.leftView.setVisibility(View.GONE);
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadReport("", "");
            }
        });
        return mView;
    }

    @OnClick({R.id.tvTrack, R.id.tvHistoryRoute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTrack:
                DriveReportInfo info = pagerAdapter.getReportInfo();
                // A null report means none has reached the adapter yet. The toast says the trip
                // could not be fetched, so its track cannot be shown, and the method returns
                // before any analytics event is sent.
                if(info == null){
                    ToastUtils.showToast(mContext, "行程获取失败，无法查看轨迹");
                    return;
                }
                MobclickAgent.onEvent(mContext, "click_viewTrack");
                ShowTrackActivity.start(mContext, info.getTripreport());
                break;
            case R.id.tvHistoryRoute:
                // Opens the history screen with an empty date, which that screen passes straight
                // to its presenter.
                HistoryTrackActivity.start(mContext, "");
                MobclickAgent.onEvent(mContext, "click_historyTrip");
                break;
        }
    }

    @Override
    public void showReport(DriveReportInfo info) {
        // A null report only shows the error view and keeps its current text; showEmptyState is
        // the path that sets the network-error text.
        if(info == null){
            mErrorView.setVisibility(View.VISIBLE);
            return ;
        }else{
            mErrorView.setVisibility(View.GONE);
            pagerAdapter.setReportInfo(info);
        }
    }

    @Override
    public void showEmptyState() {
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setText("网络连接异常，请重试");
    }

    @Override
    public void onTripChanged(String currentTrip, String tripTag) {
        // The adapter's trip and tag go to the presenter unchanged, and the reply comes back
        // through showReport, as the first load does.
        mPresenter.loadReport(currentTrip, tripTag);
    }
}
