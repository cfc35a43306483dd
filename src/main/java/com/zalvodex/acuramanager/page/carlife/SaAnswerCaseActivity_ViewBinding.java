/*
 * Binds the two views of SaAnswerCaseActivity and routes confirm button clicks to submitEvaluate.
 * notes_close is taken as a plain View without a cast and gets no listener here; the activity sets
 * its own. A missing id throws while binding.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class SaAnswerCaseActivity_ViewBinding implements Unbinder {

    @UiThread
    public SaAnswerCaseActivity_ViewBinding(final SaAnswerCaseActivity target, View source) {
        target.notes_close = Utils.findRequiredView(source, R.id.notes_close, "field 'notes_close'");
        View submitSureView = Utils.findRequiredView(source, R.id.submit_sure, "field 'submit_sure' and method 'submitEvaluate'");
        target.submit_sure = Utils.castView(submitSureView, R.id.submit_sure, "field 'submit_sure'", LinearLayout.class);
        this.submitSureView = submitSureView;
        submitSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitEvaluate();
            }
        });
    }

    /**
     * Releases nothing; both fields and the listener stay set.
     */
    @Override
    public void unbind() {
    }

    public View submitSureView;
}
