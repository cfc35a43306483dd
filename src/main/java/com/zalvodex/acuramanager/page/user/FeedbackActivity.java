/*
 * Shows a feedback form with the logged-in user's phone number filled in, removes disallowed
 * characters from the text as it is edited, and submits the text through RequestPresenter.
 * initView wires the views and reads the phone into userPhone, which onClick later passes to
 * submitForm along with the input text. An empty input stops at a prompt toast, before any
 * analytics event or request is made. The presenter reports success through onFeedbackSubmitted,
 * which shows a toast, records an analytics event and closes the screen.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.util.ToastUtils;
import app.ui.callback.CancelListener;
import account.presenter.RequestPresenter;
import app.util.InputValidator;

/**
 * Feedback screen; the presenter reports a successful submit through onFeedbackSubmitted, so this
 * activity is also its own CancelListener.
 */
public class FeedbackActivity extends BaseActivity<CancelListener, RequestPresenter> implements View.OnClickListener, CancelListener {

    public TextView submitButton;
    public EditText inputField;
    /**
     * Read once in initView from the login session and sent with every submission.
     */
    public String userPhone;

    @Override
    public void onFeedbackSubmitted() {
        ToastUtils.show(this, "反馈成功");
        MobclickAgent.onEvent(mActivity, "click_input_feedback");
        // The screen closes only in this success callback, not at the moment the request is sent.
        finish();
    }

    @Override
    public RequestPresenter initPresenter() {
        return new RequestPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle state) {
        setContentView(R.layout.activity_feedback);
        inputField = (EditText) findView(R.id.ev_input);
        TextView phoneView = (TextView) findView(R.id.tv_phone);
        // Requires the login session to hold user info when the screen opens, since getUserinfo is
        // dereferenced directly.
        userPhone = LoginManager.getInstance().getUserinfo().getPhone();
        phoneView.setText(userPhone);

        submitButton = (TextView) findView(R.id.help_feedback_txt);
        submitButton.setOnClickListener(FeedbackActivity.this);
        // The watcher runs on every edit, so pasted text is filtered the same way as typed text.
        inputField.addTextChangedListener(new SanitizingTextWatcher(inputField));
        inputField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same analytics event is sent on a tap into the field and on a back press.
                MobclickAgent.onEvent(mActivity, "click_callback_feedback");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MobclickAgent.onEvent(mActivity, "click_callback_feedback");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.help_feedback_txt){
            // Only an exactly empty string is rejected, so whitespace-only text passes and is
            // submitted.
            if("".equals(inputField.getText().toString())){
                ToastUtils.show(this, "请输入反馈内容");
                return;
            }

            MobclickAgent.onEvent(mActivity, "click_submit_feedback");

            // The raw text is sent untrimmed, together with the phone read in initView.
            mPresenter.submitForm(this, userPhone, inputField.getText().toString());
        }
    }

    /**
     * Rewrites the content of one EditText whenever the filter would remove characters from it.
     */
    public class SanitizingTextWatcher implements TextWatcher {
        public EditText editText;

        public SanitizingTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 当输入改变时调用
            String currentText = editText.getText().toString();
            String sanitizedText = InputValidator.stripIllegalChars(currentText);
            // 如果过滤后的文本与当前文本不一致，则更新EditText的文本
            if (!currentText.equals(sanitizedText)) {
                // setText fires onTextChanged again; that second pass finds the text already
                // filtered, so the equality check above ends the recursion.
                editText.setText(sanitizedText);
                // 将光标置于文本末尾
                editText.setSelection(sanitizedText.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 不需要实现
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 不需要实现
        }
    }
}
