/*
 * Assigns every @BindView field of a TrackPager and wires its clicks, as the binding class that
 * ButterKnife.bind locates for TrackPager. The constructor looks up each view by id under the
 * inflated root, casts it to the field's type and writes it onto the target. Four views, the two
 * arrows, the score block and the trip-report block, also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked. References to those four are kept in this object's public
 * fields. Any id absent from the layout, or a view of the wrong class, makes the constructor
 * throw, and the description string names the field in the message.
 */
package com.zalvodex.acuramanager.page.drive;

import com.zalvodex.acuramanager.R;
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
    // findRequiredViewAsType combines the lookup and the cast. The quoted field name is used only
    // in the exception thrown when the id is missing or the type does not match.
    target.mTvTrackTime = Utils.findRequiredViewAsType(view, R.id.tv_trackTime, "field 'mTvTrackTime'", TextView.class);
    // Click targets are found and cast in two steps, so the same View can both fill the field and
    // receive a listener.
    View view1 = Utils.findRequiredView(view, R.id.iv_preTrack, "field 'mIvPreTrack' and method 'onViewClicked'");
    target.mIvPreTrack = Utils.castView(view1, R.id.iv_preTrack, "field 'mIvPreTrack'", ImageView.class);
    this.preTrackView = view1;
    // DebouncingOnClickListener shares its enabled state across all instances, so a click on any
    // of the four targets blocks further debounced clicks until its re-enable post runs on the
    // main thread.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.iv_nextTrack, "field 'mIvNextTrack' and method 'onViewClicked'");
    target.mIvNextTrack = Utils.castView(view2, R.id.iv_nextTrack, "field 'mIvNextTrack'", ImageView.class);
    this.nextTrackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScoreView = Utils.findRequiredViewAsType(view, R.id.scoreView, "field 'mScoreView'", ScoreView.class);
    target.mTvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvRankUser = Utils.findRequiredViewAsType(view, R.id.tv_rankUser, "field 'mTvRankUser'", TextView.class);
    target.mTvTrackInterval = Utils.findRequiredViewAsType(view, R.id.tv_trackInterval, "field 'mTvTrackInterval'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(view, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvSuggest = Utils.findRequiredViewAsType(view, R.id.tv_suggest, "field 'mTvSuggest'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvSpeedup = Utils.findRequiredViewAsType(view, R.id.tv_speedup, "field 'mTvSpeedup'", TextView.class);
    target.mTvSpeeddown = Utils.findRequiredViewAsType(view, R.id.tv_speeddown, "field 'mTvSpeeddown'", TextView.class);
    target.mTvTurning = Utils.findRequiredViewAsType(view, R.id.tvTurning, "field 'mTvTurning'", TextView.class);
    View view3 = Utils.findRequiredView(view, R.id.rl_score, "field 'mRlScore' and method 'onViewClicked'");
    target.mRlScore = Utils.castView(view3, R.id.rl_score, "field 'mRlScore'", RelativeLayout.class);
    this.rlScoreView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.ll_tripReport, "field 'mLlTripReport' and method 'onViewClicked'");
    target.mLlTripReport = Utils.castView(view4, R.id.ll_tripReport, "field 'mLlTripReport'", LinearLayout.class);
    this.tripReportView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvScoreHint = Utils.findRequiredViewAsType(view, R.id.tv_scoreHint, "field 'mTvScoreHint'", TextView.class);
    target.mIvPark = Utils.findRequiredViewAsType(view, R.id.iv_park, "field 'mIvPark'", ImageView.class);
  }

  /**
   * Nothing is released here, so the fields and listeners stay set after unbinding.
   */
  @Override
  public void unbind() {
  }

  
/**
 * Each of these holds the click target of the same name that the constructor wired. They stay
 * referenced after unbind because unbind clears nothing.
 */
public View preTrackView;

public View nextTrackView;

public View rlScoreView;

public View tripReportView;
}
