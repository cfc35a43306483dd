/*
 * Shows one day's trips in a pager and lets the user step between days or pick a day from the
 * calendar. The activity starts from the date in its "date" extra and asks the presenter for that
 * day's tracks. The reply in showTrackItem fills the adapter's page, sets the date title and
 * enables each arrow only when the server reports a day on that side. When the adapter reports a
 * new date through onDateChanged, the same presenter call runs again. A day picked in
 * CalendarActivity restarts this activity with that date instead of reloading in place.
 */
package com.zalvodex.acuramanager.page.drive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvodex.acuraapisdk.dto.Response.GetTrackListResponse;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.LeftScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.ui.adapter.HistoryTrackPagerAdapter;
import drive.rank.view.TrackListView;
import app.drive.presenter.TrackPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryTrackActivity extends BaseActivity<TrackListView, TrackPresenter>
        implements TrackListView, HistoryTrackPagerAdapter.OnDateChangeListener {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.ivLeft)
    public ImageView mIvLeft;
    @BindView(R.id.tvDate)
    public TextView mTvDate;
    @BindView(R.id.ivRight)
    public ImageView mIvRight;
    @BindView(R.id.viewPager)
    public LeftScrollerViewPager mViewPager;

    public HistoryTrackPagerAdapter pagerAdapter;
    /**
     * The day being shown. It starts as the intent extra and then follows the date the server
     * reports in each reply.
     */
    public String currentDate = "";

    public static void start(Context context, String date){
        Intent intent = new Intent();
        intent.setClass(context, HistoryTrackActivity.class);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    public TrackPresenter initPresenter() {
        return new TrackPresenter(this);
    }

    @Override
    public void initData() {
        pagerAdapter = new HistoryTrackPagerAdapter(mActivity);
        pagerAdapter.attachPager(mViewPager);
        pagerAdapter.setListener(HistoryTrackActivity.this);
        // getStringExtra returns null when the extra is absent.
        currentDate = getIntent().getStringExtra("date");
        // The first load is posted to the pager, which runs it once its first layout has created
        // the pages, so the reply always has a page to fill.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.loadTrackDetail(currentDate);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drive_history_track);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivLeft,R.id.ivRight, R.id.tvDate})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivLeft:
                // Each arrow only moves the pager by one page; no request is made here.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1);
                break;
            case R.id.ivRight:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1);
                break;
            case R.id.tvDate:
                // Opens the calendar with request code 10, and its answer comes back in
                // onActivityResult.
                CalendarActivity.start(mActivity);
                break;
        }
    }

    /**
     * 显示轨迹详情
     */
    @Override
    public void showTrackItem(String tag, GetTrackListResponse.TrackListBean tripReports) {
        pagerAdapter.updateTrack(tag, tripReports);
        // The date from the reply replaces the date that was requested.
        currentDate = tripReports.getCurrentdate();
        String preDate = tripReports.getPredate();
        String nextDate = tripReports.getNextdate();
        mTvDate.setText(formatDate(currentDate));
        // An empty previous or next date disables that arrow, so the arrows cannot step past the
        // first or last day the server reports.
        mIvLeft.setEnabled(!TextUtils.isEmpty(preDate));
        mIvRight.setEnabled(!TextUtils.isEmpty(nextDate));
    }

    /**
     * Calendar marks are not used on this screen.
     */
    @Override
    public void showTrackImages(String currentDate, List<String> dates) {

    }

    /**
     * Turns yyyyMMdd into yyyy-MM-dd, so "20190305" gives "2019-03-05". A null or empty input
     * formats today's date, and an input that cannot be parsed prints the error and returns an
     * empty string.
     */
    public final String formatDate(String oldDate) {
        String date_str = "";
        Date date;
        try {
            if (TextUtils.isEmpty(oldDate)) {
                date = new Date();
            } else {
                String old_format = "yyyyMMdd";
                SimpleDateFormat sdf = new SimpleDateFormat(old_format);
                date = sdf.parse(oldDate);
            }
            String date_format = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(date_format);
            date_str = sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_str;
    }

    @Override
    public void onDateChanged(String date) {
        currentDate = date;
        mPresenter.loadTrackDetail(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are 10 only when CalendarActivity returned a day. In that case the activity
        // starts a new copy with that date and closes itself, so the new copy loads the day from
        // the start. Any other result, including backing out of the calendar, leaves this screen
        // as it is.
        if (requestCode == 10 && resultCode == 10) {
            start(mActivity, data.getStringExtra("date"));
            finish();
        }
    }
}
