/*
 * Month calendar picker that returns a chosen day to the screen that started it. initData limits
 * the month pager to the range from YearMonth(2018, 1) up to the month built by the no-argument
 * YearMonth, then draws the title for that upper bound. Each month change redraws the title, and
 * for a month not yet loaded it asks the presenter for that month's trip dates. The presenter
 * replies through showTrackImages, which marks those days on the current month view. Picking a day
 * inside the range ends the activity with result code 10 and the day in the "date" extra.
 */
package com.zalvodex.acuramanager.page.drive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvodex.acuraapisdk.dto.Response.GetTrackListResponse;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.calendarview.CalendarDay;
import com.zalvodex.calendarview.MonthView;
import com.zalvodex.calendarview.MonthViewPager;
import com.zalvodex.calendarview.YearMonth;

import drive.rank.view.TrackListView;
import app.drive.presenter.TrackPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 显示日历视图
 */
public class CalendarActivity extends BaseActivity<TrackListView, TrackPresenter>
        implements TrackListView, MonthView.OnSelectionChangeListener, MonthViewPager.OnMonthChangeListener {

    @BindView(R.id.ivLeft)
    public ImageView mIvPre;
    @BindView(R.id.ivRight)
    public ImageView mIvNext;
    @BindView(R.id.tvDate)
    public TextView mTvDate;
    @BindView(R.id.month_calendarView)
    public MonthView mMonthView;
    @BindView(R.id.month_viewpager)
    public MonthViewPager mMonthViewPager;

    /**
     * Bounds of the pager; updateTitle compares the shown month to them with equals to disable the
     * arrow at either end.
     */
    public YearMonth maxMonth, minMonth;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, CalendarActivity.class);
        // Request code 10 is the value HistoryTrackActivity checks in onActivityResult, together
        // with result code 10.
        activity.startActivityForResult(intent, 10);
    }

    @Override
    public TrackPresenter initPresenter() {
        return new TrackPresenter(this);
    }

    @Override
    public void initData() {
        maxMonth = new YearMonth();
        minMonth = new YearMonth(2018, 1);
        mMonthViewPager.setMonthRange(minMonth, maxMonth);
        updateTitle(maxMonth);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drive_calendar);
        ButterKnife.bind(this);

        // initData uses the pager and the bound views set up here, so it has to run after this
        // method.
        mMonthViewPager.setup();
        mMonthViewPager.setOnSelectionChangeListener(this);
        mMonthViewPager.addOnMonthChangeListener(this);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                // Each arrow moves one month; at the ends of the range updateTitle has already
                // disabled the matching arrow.
                mMonthViewPager.showPreviousMonth();
                break;
            case R.id.ivRight:
                mMonthViewPager.showNextMonth();
                break;
        }
    }

    @Override
    public void onSelectionChanged(MonthView monthView, @Nullable CalendarDay date, @Nullable CalendarDay oldDate, boolean isClick) {
        // A day outside the allowed range is ignored and the calendar stays open.
        if(!monthView.isInRange(date)){ return ; }
        Intent intent = new Intent();
        String selectedDate = date.toString();
        intent.putExtra("date", selectedDate);
        // The result code equals the request code, and the receiving screen checks both.
        setResult(10, intent);
        finish();
    }

    @Override
    public void onMonthChanged(MonthViewPager pager, @Nullable MonthView previousView, MonthView monthView, @Nullable MonthView nextView,
                               YearMonth month, YearMonth oldMonth) {
        // Tracks the month view now on screen, so the loaded check in updateTitle and a later
        // showTrackImages work on that view.
        mMonthView = monthView;
        System.out.println("onMonthChanged");
        updateTitle(month);
    }

    public final void updateTitle(YearMonth yearMonth){
        int month = yearMonth.getMonth();
        // Pads single-digit months with a zero: year 2018 with month 3 gives "2018-03", and month
        // 11 gives "2018-11".
        String monthStr = month < 10 ? "-0" : "-";
        String title = yearMonth.getYear() + monthStr + month;
        mTvDate.setText(title);
        mIvPre.setEnabled(!yearMonth.equals(minMonth));
        mIvNext.setEnabled(!yearMonth.equals(maxMonth));
        // The key is the YearMonth string with "01" appended; the same key is used both for the
        // loaded check and for the presenter request.
        String firstDate = yearMonth.toString() + "01";
        // 已加载过这个月
        if(mMonthView.isMonthLoaded(firstDate)){ return ; }
        mPresenter.loadTrackTags(firstDate);
    }

    /**
     * Trip details are not shown on the calendar; only the dates delivered to showTrackImages are
     * used.
     */
    @Override
    public void showTrackItem(String date, GetTrackListResponse.TrackListBean bean){}

    @Override
    public void showTrackImages(String currentDate, List<String> dates) {
        List<CalendarDay> dayList = new ArrayList<>();
        String format = "yyyyMMdd";
        SimpleDateFormat f = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        // Each string is read as yyyyMMdd, so "20180305" becomes 5 March 2018. A string that
        // cannot be parsed is printed and skipped, and the remaining strings are still processed.
        for (int i = 0; i < dates.size(); i++) {
            String item = dates.get(i);
            try{
                calendar.setTime(f.parse(item));
                CalendarDay day = new CalendarDay(calendar);
                dayList.add(day);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The days go to whichever view mMonthView holds when the reply arrives, together with the
        // currentDate passed in.
        mMonthView.setTrackDays(currentDate, dayList);
    }
}
