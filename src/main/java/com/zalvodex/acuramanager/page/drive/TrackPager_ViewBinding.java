package com.zalvodex.acuramanager.page.drive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.zalvodex.acuramanager.widget.ScoreView;

public class TrackPager_ViewBinding implements Unbinder {
  @UiThread
  public TrackPager_ViewBinding(final TrackPager target, View view) {
    target.mTvTrackTime = c_2.c(view, 2131297367, "field 'mTvTrackTime'", TextView.class);
    // Views that take clicks are first looked up as plain View, then cast. The plain reference is
    // kept in a field alongside the cast field.
    View view1 = c_2.b(view, 2131296679, "field 'mIvPreTrack' and method 'onViewClicked'");
    target.mIvPreTrack = c_2.a(view1, 2131296679, "field 'mIvPreTrack'", ImageView.class);
    this.preTrackView = view1;
    // Every listener forwards to the same handler, which tells the source apart by view id.
    view1.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View view2 = c_2.b(view, 2131296670, "field 'mIvNextTrack' and method 'onViewClicked'");
    target.mIvNextTrack = c_2.a(view2, 2131296670, "field 'mIvNextTrack'", ImageView.class);
    this.nextTrackView = view2;
    view2.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScoreView = c_2.c(view, 2131297041, "field 'mScoreView'", ScoreView.class);
    target.mTvScore = c_2.c(view, 2131297338, "field 'mTvScore'", TextView.class);
    target.mTvRankUser = c_2.c(view, 2131297317, "field 'mTvRankUser'", TextView.class);
    target.mTvTrackInterval = c_2.c(view, 2131297365, "field 'mTvTrackInterval'", TextView.class);
    target.mTvStart = c_2.c(view, 2131297351, "field 'mTvStart'", TextView.class);
    target.mTvEnd = c_2.c(view, 2131297237, "field 'mTvEnd'", TextView.class);
    target.mTvSuggest = c_2.c(view, 2131297353, "field 'mTvSuggest'", TextView.class);
    target.mTvDistance = c_2.c(view, 2131297229, "field 'mTvDistance'", TextView.class);
    target.mTvDuration = c_2.c(view, 2131297232, "field 'mTvDuration'", TextView.class);
    target.mTvSpeedup = c_2.c(view, 2131297350, "field 'mTvSpeedup'", TextView.class);
    target.mTvSpeeddown = c_2.c(view, 2131297349, "field 'mTvSpeeddown'", TextView.class);
    target.mTvTurning = c_2.c(view, 2131297370, "field 'mTvTurning'", TextView.class);
    View view3 = c_2.b(view, 2131297007, "field 'mRlScore' and method 'onViewClicked'");
    target.mRlScore = c_2.a(view3, 2131297007, "field 'mRlScore'", RelativeLayout.class);
    this.rlScoreView = view3;
    view3.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View view4 = c_2.b(view, 2131296780, "field 'mLlTripReport' and method 'onViewClicked'");
    target.mLlTripReport = c_2.a(view4, 2131296780, "field 'mLlTripReport'", LinearLayout.class);
    this.tripReportView = view4;
    view4.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvScoreHint = c_2.c(view, 2131297339, "field 'mTvScoreHint'", TextView.class);
    target.mIvPark = c_2.c(view, 2131296673, "field 'mIvPark'", ImageView.class);
  }

  
/**
 * These hold the clickable views whose listeners are set in the constructor above.
 */
public View preTrackView;

public View nextTrackView;

public View rlScoreView;

public View tripReportView;
}
