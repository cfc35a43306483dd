/*
 * Connects each annotated field of SaEvaluateActivity to its view in the inflated layout, and
 * routes clicks on the submit button to submitEvaluate. Every lookup is a required one that fails
 * when the id is absent from the source view. The constructor is meant for the UI thread.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

// Generated code from Butter Knife. Do not modify!
public class SaEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the submit view that carries the click listener.
   */
  public View submitSureView;

  @UiThread
  public SaEvaluateActivity_ViewBinding(SaEvaluateActivity target, View source) {
    // notes_close is looked up as a plain View, so any view type fits. Its click handling is set
    // in initView.
    target.notes_close = Utils.findRequiredView(source, R.id.notes_close, "field 'notes_close'");
    target.img_sa_head = Utils.findRequiredViewAsType(source, R.id.img_sa_head, "field 'img_sa_head'", ImageView.class);
    target.comment_head_img = Utils.findRequiredViewAsType(source, R.id.comment_head_img, "field 'comment_head_img'", ImageView.class);
    target.comment_sa_name = Utils.findRequiredViewAsType(source, R.id.comment_sa_name, "field 'comment_sa_name'", TextView.class);
    target.ratingbar_comment = Utils.findRequiredViewAsType(source, R.id.ratingbar_comment, "field 'ratingbar_comment'", RatingBar.class);
    target.tv_commen_content = Utils.findRequiredViewAsType(source, R.id.tv_commen_content, "field 'tv_commen_content'", TextView.class);
    target.tv_sa_name = Utils.findRequiredViewAsType(source, R.id.tv_sa_name, "field 'tv_sa_name'", TextView.class);
    target.footRatingBar = Utils.findRequiredViewAsType(source, R.id.footRatingBar, "field 'footRatingBar'", RatingBar.class);
    target.edit_evaluate = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'edit_evaluate'", EditText.class);
    View view;
    // The description names both the field and the method, so an error for a missing view mentions
    // both.
    view = Utils.findRequiredView(source, R.id.submit_sure, "field 'submit_sure' and method 'submitEvaluate'");
    // castView checks that the found view really is a LinearLayout before assigning it.
    target.submit_sure = Utils.castView(view, R.id.submit_sure, "field 'submit_sure'", LinearLayout.class);
    submitSureView = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate comment
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitEvaluate();
      }
    });
    target.submit_sure_none = Utils.findRequiredViewAsType(source, R.id.submit_sure_none, "field 'submit_sure_none'", LinearLayout.class);
    target.ll_get_comment = Utils.findRequiredViewAsType(source, R.id.ll_get_comment, "field 'll_get_comment'", LinearLayout.class);
    target.ll_commit_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_commit_evaluate, "field 'll_commit_evaluate'", LinearLayout.class);
  }

  /**
   * Leaves the bound fields and the click listener in place.
   */
  @Override
  public void unbind() {
  }
}
