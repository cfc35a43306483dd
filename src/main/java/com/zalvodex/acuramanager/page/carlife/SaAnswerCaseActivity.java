/*
 * Shows a static answer-case layout that loads no data and has no presenter, and closes itself
 * when either the close view or the confirm button is tapped.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.dealer.presenter.AdvisorSchedulePresenter;

public class SaAnswerCaseActivity extends BaseActivity {

    @BindView(R.id.notes_close)
    public View notes_close;
    @BindView(R.id.submit_sure)
    public LinearLayout submit_sure;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, com.zalvodex.acuramanager.page.carlife.SaAnswerCaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public AdvisorSchedulePresenter initPresenter() {
        // No presenter is created; the screen makes no requests of its own.
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer_case);
        ButterKnife.bind(SaAnswerCaseActivity.this);
        // The close view gets its listener here, while the confirm button's click is wired through
        // the binding to submitEvaluate.
        notes_close.setOnClickListener(v -> finish());
    }

    @OnClick({R.id.submit_sure})
    public void submitEvaluate() {
        finish();
    }
}
