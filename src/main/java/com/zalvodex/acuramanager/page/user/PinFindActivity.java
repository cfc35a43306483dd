/*
 * Resets the account PIN with an SMS code, then continues according to mode. initData reads the
 * mode and shows the account's phone number masked. submit checks the phone, code and new PIN and
 * hands them to SubmitPresenter. When the presenter calls onInfoSubmitted, mode 1 returns result
 * 100 to the caller, while any other mode opens PhoneResetActivity in its new-number stage.
 * TextFormatWatcher filters the code and PIN fields as the user types.
 */
package com.zalvodex.acuramanager.page.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.ExplainEditText;

import app.util.ToastUtils;
import account.presenter.SubmitPresenter;
import app.ui.callback.PrepareListener;
import app.util.InputValidator;

/**
 * @描述: 找回密码
 */

public class PinFindActivity extends BaseActivity<PrepareListener, SubmitPresenter> implements PrepareListener {

    public TextView maskedPhoneView;
    public ClearEditText phoneEdit;
    public ExplainEditText codeEdit;
    public ExplainEditText newPinEdit;

    public Button submitButton;

    public int mode;

    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, PinFindActivity.class);
        intent.putExtra("type", type);
        // Request code 100 matches the result code that mode 1 sets in onInfoSubmitted.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onInfoSubmitted() {
        // PhoneResetActivity opens this screen in mode 1 and waits for result 100. Other modes go
        // straight on to entering the new number. The screen finishes in both cases.
        if (mode == 1) {
            setResult(100);
            finish();
        } else {
            PhoneResetActivity.launch(mActivity, 2);
            finish();
        }
    }

    @Override
    public SubmitPresenter initPresenter() {
        return new SubmitPresenter();
    }

    public final void submit() {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        String newPin = newPinEdit.getText().toString().trim();

        // The checks short-circuit, so only the first failing one runs its message and later
        // fields are not checked.
        if (!InputValidator.checkPhone(mActivity, phone) || !InputValidator.checkNotEmptyWithMessage(mActivity, code, getString(R.string.code_input))
                || !InputValidator.checkNotEmptyWithMessage(mActivity, newPin, getString(R.string.new_pin_rules))) {
            return;
        }

        // An empty PIN is already rejected above; this rejects 1 to 6 characters, so "123456"
        // fails and a 7-character PIN passes.
        if (newPin.length() < 7) {
            ToastUtils.showToast(mActivity, getString(R.string.new_pin_rules));
            return;
        }
        mPresenter.submit(mActivity, phone, code, newPin);
    }

    @Override
    public void initData() {
        mode = getIntent().getIntExtra("type", 0);
        String maskedPhone = LoginManager.getInstance().getUserinfo().getPhone();
        // Only an 11-character number is masked: "12345678901" keeps characters 0–2 and 7–10,
        // giving "123****8901". Any other length or an empty number leaves the text view
        // unchanged.
        if (!TextUtils.isEmpty(maskedPhone) && maskedPhone.length() == 11) {
            maskedPhone = maskedPhone.substring(0, 3) + "****" + maskedPhone.substring(7, 11);
            maskedPhoneView.setText(String.format(getString(R.string.message_sent_to), maskedPhone));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pin_find);

        maskedPhoneView = findView(R.id.txt_msg);
        phoneEdit = findView(R.id.edittext_find_phone);
        codeEdit = findView(R.id.edittext_find_code);
        newPinEdit = findView(R.id.edittext_pin);
        submitButton = findView(R.id.button_find_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Only the code and new PIN fields are filtered; the phone field is not.
        newPinEdit.addTextChangedListener(new TextFormatWatcher(newPinEdit));
        codeEdit.addTextChangedListener(new TextFormatWatcher(codeEdit));
        // Clearing through setText also runs the watcher, which leaves empty text as it is.
        newPinEdit.setOnTextClearListener(new ExplainEditText.OnTextClearListener() {
            @Override
            public void onClear() {
                newPinEdit.setText("");
            }
        });
        codeEdit.setOnTextClearListener(new ExplainEditText.OnTextClearListener() {
            @Override
            public void onClear() {
                codeEdit.setText("");
            }
        });
    }

    /**
     * 输入变化时过滤内容,结果不同则回写并把光标移到末尾
     */
    public class TextFormatWatcher implements TextWatcher {

        public EditText editText;

        public TextFormatWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The watcher reads the field rather than the callback's sequence. setText below fires
            // onTextChanged again; that nested call reads the already filtered text, and the
            // equality check stops the loop as long as filtering it a second time changes nothing.
            String old = editText.getText().toString();
            String now = InputValidator.stripIllegalChars(old);
            if (!old.equals(now)) {
                editText.setText(now);
                // setText moves the cursor, so it is put back at the end of the filtered text.
                editText.setSelection(now.length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
