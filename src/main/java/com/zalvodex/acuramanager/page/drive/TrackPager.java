/*
 * Shows one driving trip in a scrolling view: its score, start and end time and place, distance,
 * duration, behaviour counts and suggestions. The caller passes a DriveReportInfo to
 * setReportInfo, which stores it and runs four fill steps in order: nav buttons, score, trip
 * report, behaviour analysis. Clicks come in through onViewClicked. The previous and next arrows
 * are handed to the PageSwitchListener. The score block and the trip report block open other
 * activities. The context field and reportInfo are shared by every method, so the fill methods
 * assume setReportInfo has already stored a non-null report.
 */
package com.zalvodex.acuramanager.page.drive;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.BehavioranalysisBean;
import com.zalvodex.acuraapisdk.entity.DriveReportInfo;
import com.zalvodex.acuraapisdk.entity.TripreportBean;
import com.zalvodex.acuraapisdk.entity.TripscoreBean;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.page.mirror.RealViewMirrorActivity;
import com.zalvodex.acuramanager.widget.ScoreView;

import app.util.DensityUtils;
import app.util.SpanUtils;
import app.util.SpannableBuilder;
import app.util.ToastUtils;

import java.util.List;

/**
 * 行程信息
 */
public class TrackPager extends ScrollView {
    @BindView(R.id.tv_trackTime)
    public TextView mTvTrackTime;
    @BindView(R.id.iv_preTrack)
    public ImageView mIvPreTrack;
    @BindView(R.id.iv_nextTrack)
    public ImageView mIvNextTrack;
    @BindView(R.id.scoreView)
    public ScoreView mScoreView;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.tv_rankUser)
    public TextView mTvRankUser;
    @BindView(R.id.tv_trackInterval)
    public TextView mTvTrackInterval;
    @BindView(R.id.tv_start)
    public TextView mTvStart;
    @BindView(R.id.tv_end)
    public TextView mTvEnd;
    @BindView(R.id.tv_suggest)
    public TextView mTvSuggest;
    @BindView(R.id.tv_distance)
    public TextView mTvDistance;
    @BindView(R.id.tv_duration)
    public TextView mTvDuration;
    @BindView(R.id.tv_speedup)
    public TextView mTvSpeedup;
    @BindView(R.id.tv_speeddown)
    public TextView mTvSpeeddown;
    @BindView(R.id.tvTurning)
    public TextView mTvTurning;
    @BindView(R.id.rl_score)
    public RelativeLayout mRlScore;
    @BindView(R.id.ll_tripReport)
    public LinearLayout mLlTripReport;
    @BindView(R.id.tv_scoreHint)
    public TextView mTvScoreHint;
    @BindView(R.id.iv_park)
    public ImageView mIvPark;

    public Context context;

    /**
     * The trip now on screen. It is null until setReportInfo runs, and null again after a null is
     * passed. The fill methods dereference it without checks; only onViewClicked guards it.
     */
    public DriveReportInfo reportInfo;


    public TrackPager(Context context) {
        this(context, null);
    }

    public TrackPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Passing this as the root attaches the inflated layout as this scroll view's child. The
        // bind call that follows looks up ids under that view, so inflation must come first.
        View view = View.inflate(context, R.layout.pager_track, this);

        // ButterKnife finds TrackPager_ViewBinding, which assigns every @BindView field and routes
        // the four click targets to onViewClicked. A missing id throws here, during construction.
        ButterKnife.bind(this, view);

    }

    public final void fillBehaviorAnalysis() {
        BehavioranalysisBean analysisBean = reportInfo.getBehavioranalysis();
        // Each count is formatted into its string resource, so the resource must hold a
        // placeholder that matches the count's type.
        mTvSpeedup.setText(String.format(context.getString(R.string.drive_accelerate), analysisBean.getSpeeduptimes()));
        mTvSpeeddown.setText(String.format(context.getString(R.string.drive_decelerate), analysisBean.getSpeeddowntimes()));
        mTvTurning.setText(String.format(context.getString(R.string.drive_turn), analysisBean.getTurnningtimes()));

        List<String> suggests = analysisBean.getSuggestions();
        // A null or empty list leaves mTvSuggest with whatever text it already held.
        if (suggests != null && suggests.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int size = suggests.size();
            for (int i = 0; i < size; i++) {
                sb.append(suggests.get(i));
                // The separator goes only between items, so ["a","b","c"] becomes "a\nb\nc" with
                // no trailing newline.
                if (i < size - 1)
                    sb.append("\n");
            }
            mTvSuggest.setText(sb.toString());
        }
    }


    public void setReportInfo(DriveReportInfo reportInfo) {
        this.reportInfo = reportInfo;

        // The field is assigned before this check, so passing null clears the report that
        // onViewClicked checks. It returns before any fill step could dereference it.
        if (reportInfo == null) return;

        updateNavButtons();
        showScore();
        showTripReport();
        fillBehaviorAnalysis();
    }

    public final void updateNavButtons() {
        // 更新导航按钮
        mIvPreTrack.setEnabled(!TextUtils.isEmpty(reportInfo.getPretripid()));
        mIvNextTrack.setEnabled(!TextUtils.isEmpty(reportInfo.getNexttriid()));
    }


    public final void showScore() {
        // An empty next-trip id marks the latest trip, which gets the "most recent" hint text.
        if (TextUtils.isEmpty(reportInfo.getNexttriid())) {
            mTvScoreHint.setText("最近一次驾驶得分");
        } else {
            mTvScoreHint.setText("驾驶得分");
        }
        TripscoreBean tripscoreBean = reportInfo.getTripscore();
        mTvRankUser.setText(tripscoreBean.getDesc());

        // The total mark must be a decimal integer string. Otherwise NumberFormatException
        // propagates out of setReportInfo before the later fill steps run.
        final int score = Integer.parseInt(tripscoreBean.getTotalmark());
        ValueAnimator animator = ValueAnimator.ofInt(0, score);
        // The animation takes 10 ms per point: a score of 85 counts mTvScore from 0 to 85 over 850
        // ms. A score of 0 gives a zero-length run that shows 0.
        animator.setDuration(10 * score);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                mTvScore.setText(animatedValue + "");
            }
        });
        animator.start();

        // ScoreView gets the final score at once, while the text label is still counting up.
        mScoreView.setScore(score);
    }

    public final void showTripReport() {
        // 最近一次行程时,显示车辆位置按钮
        if (TextUtils.isEmpty(reportInfo.getNexttriid())) {
            mIvPark.setVisibility(VISIBLE);
            // 点击时跳转到车辆位置界面
            mIvPark.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "click_parkingPosition");
                    RealViewMirrorActivity.startMirrorPage(context);
                }
            });
        }

        TripreportBean reportBean = reportInfo.getTripreport();

        try {
            // Each time string is split on its space, so a start of "D T1" and an end of "D T2"
            // become "D  T1 ~ T2". Only the start's date is shown. A string without a space throws
            // an index exception, which is caught and leaves mTvTrackTime unchanged.
            String[] startFormat = reportBean.getStarttime().split(" ");
            String[] endFormat = reportBean.getEndtime().split(" ");
            mTvTrackTime.setText(startFormat[0] + "  " + startFormat[1] + " ~ " + endFormat[1]);
        } catch (Exception e) { }

        mTvStart.setText(SpanUtils.sizeText(String.format(context.getString(R.string.behavior_place_desc), reportBean.getStarttime(), reportBean.getStartpositiondesc())
                , 0, reportBean.getStarttime().length(), context.getResources().getColor(R.color.c_8d), DensityUtils.dp2px(context, 11)));

        mTvEnd.setText(SpanUtils.sizeText(String.format(context.getString(R.string.behavior_place_desc), reportBean.getEndtime(), reportBean.getStoppositiondesc())
                , 0, reportBean.getEndtime().length(), context.getResources().getColor(R.color.c_8d), DensityUtils.dp2px(context, 11)));

        // A zero distance is shown as the literal "0" rather than the number's own string form.
        String sDistance = String.valueOf(reportBean.getDistance() == 0 ? "0" : reportBean.getDistance());
        mTvDistance.setText(SpannableBuilder.create(context)
                .append(sDistance, R.dimen.b_t_text_size, R.color.f_007)
                .append("公里", R.dimen.c_l_text_size, R.color.f_007)
                .append("\n行驶里程", R.dimen.c_l_text_size, R.color.c_text)
                .build());
        //行程时长
        int duration = reportBean.getDuration();
        // Duration is treated as minutes. 135 gives 2小时15分钟, 120 gives only 2小时 because a zero
        // minute part is skipped, and 45 gives 45分钟.
        int hour = duration / 60;
        int min = duration % 60;

        SpannableBuilder builder = SpannableBuilder.create(context);
        // With a duration of 0, both the hour and minute parts would be skipped and no number
        // shown, so "0分钟" is written explicitly.
        if (duration == 0) {
            builder.append("0", R.dimen.b_t_text_size, R.color.f_007)
                    .append("分钟", R.dimen.c_l_text_size, R.color.f_007);
        } else {
            if (hour > 0) {
                builder.append(hour + "", R.dimen.b_t_text_size, R.color.f_007)
                        .append("小时", R.dimen.c_l_text_size, R.color.f_007);
            }
            if (min > 0) {
                builder.append(min + "", R.dimen.b_t_text_size, R.color.f_007)
                        .append("分钟", R.dimen.c_l_text_size, R.color.f_007);
            }
        }
        mTvDuration.setText(builder.append("\n驾驶时间", R.dimen.c_l_text_size, R.color.c_text)
                .build());
    }


    /**
     * Handles the four click targets wired in TrackPager_ViewBinding, each already debounced
     * there.
     */
    @OnClick({R.id.iv_nextTrack, R.id.iv_preTrack, R.id.rl_score, R.id.ll_tripReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nextTrack:
                // 1 asks the listener for the next trip and 0 for the previous one. With no
                // listener set, the arrows do nothing.
                if (listener != null)
                    listener.onPageSwitch(1);
                break;
            case R.id.iv_preTrack:
                if (listener != null)
                    listener.onPageSwitch(0);
                break;
            case R.id.rl_score:
                context.startActivity(new Intent(context, DriveRankActivity.class));
                break;
            case R.id.ll_tripReport:
                // The trip-report block can be tapped before any report has arrived, so a null
                // report only shows a toast.
                if (reportInfo == null) {
                    ToastUtils.showToast(context, "行程获取失败，无法查看轨迹");
                    return;
                }
                MobclickAgent.onEvent(context, "click_itineraryReport");
                ShowTrackActivity.start(context, reportInfo.getTripreport());
                break;
        }
    }


    // 点击上一条或下一条行程
    public interface PageSwitchListener {
        void onPageSwitch(int type);
    }

    /**
     * Null until setOnPageSwitchListener is called. Only one listener is kept, so a later call
     * replaces the earlier one.
     */
    public PageSwitchListener listener;

    public void setOnPageSwitchListener(PageSwitchListener listener) {
        this.listener = listener;
    }
}
