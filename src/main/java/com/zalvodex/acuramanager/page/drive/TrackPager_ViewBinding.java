package com.zalvodex.acuramanager.page.drive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.ScoreView;

public class TrackPager_ViewBinding implements Unbinder {
  @UiThread
  public TrackPager_ViewBinding(final TrackPager target, View view) {
    target.mTvTrackTime = Utils.findRequiredViewAsType(view, 2131297367, "field 'mTvTrackTime'", TextView.class);
    // Views that take clicks are first looked up as plain View, then cast. The plain reference is
    // kept in a field alongside the cast field.
    View view1 = Utils.findRequiredView(view, 2131296679, "field 'mIvPreTrack' and method 'onViewClicked'");
    target.mIvPreTrack = Utils.castView(view1, 2131296679, "field 'mIvPreTrack'", ImageView.class);
    this.preTrackView = view1;
    // Every listener forwards to the same handler, which tells the source apart by view id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2 = Utils.findRequiredView(view, 2131296670, "field 'mIvNextTrack' and method 'onViewClicked'");
    target.mIvNextTrack = Utils.castView(view2, 2131296670, "field 'mIvNextTrack'", ImageView.class);
    this.nextTrackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScoreView = Utils.findRequiredViewAsType(view, 2131297041, "field 'mScoreView'", ScoreView.class);
    target.mTvScore = Utils.findRequiredViewAsType(view, 2131297338, "field 'mTvScore'", TextView.class);
    target.mTvRankUser = Utils.findRequiredViewAsType(view, 2131297317, "field 'mTvRankUser'", TextView.class);
    target.mTvTrackInterval = Utils.findRequiredViewAsType(view, 2131297365, "field 'mTvTrackInterval'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(view, 2131297351, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(view, 2131297237, "field 'mTvEnd'", TextView.class);
    target.mTvSuggest = Utils.findRequiredViewAsType(view, 2131297353, "field 'mTvSuggest'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(view, 2131297229, "field 'mTvDistance'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(view, 2131297232, "field 'mTvDuration'", TextView.class);
    target.mTvSpeedup = Utils.findRequiredViewAsType(view, 2131297350, "field 'mTvSpeedup'", TextView.class);
    target.mTvSpeeddown = Utils.findRequiredViewAsType(view, 2131297349, "field 'mTvSpeeddown'", TextView.class);
    target.mTvTurning = Utils.findRequiredViewAsType(view, 2131297370, "field 'mTvTurning'", TextView.class);
    View view3 = Utils.findRequiredView(view, 2131297007, "field 'mRlScore' and method 'onViewClicked'");
    target.mRlScore = Utils.castView(view3, 2131297007, "field 'mRlScore'", RelativeLayout.class);
    this.rlScoreView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4 = Utils.findRequiredView(view, 2131296780, "field 'mLlTripReport' and method 'onViewClicked'");
    target.mLlTripReport = Utils.castView(view4, 2131296780, "field 'mLlTripReport'", LinearLayout.class);
    this.tripReportView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvScoreHint = Utils.findRequiredViewAsType(view, 2131297339, "field 'mTvScoreHint'", TextView.class);
    target.mIvPark = Utils.findRequiredViewAsType(view, 2131296673, "field 'mIvPark'", ImageView.class);
  }

  /**
   * Nothing is released here, so the fields and listeners stay set after unbinding.
   */
  @Override
  public void unbind() {
  }

  
/**
 * These hold the clickable views whose listeners are set in the constructor above.
 */
public View preTrackView;

public View nextTrackView;

public View rlScoreView;

public View tripReportView;
}
