/*
 * Collects one line of text for a screen that started this one for a result, and sends back the
 * trimmed text under the "value" extra. The request code, title and prefill come from the
 * launching intent. The request code picks extra rules: 7 makes the field numeric, caps it at 11
 * characters and runs a phone check, and 9 demands an email. On every edit, a text watcher removes
 * the characters that InputValidator strips. Submitting happens only from the title bar's right
 * button.
 */
package com.zalvodex.acuramanager.page.renew;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.InputValidator;
import app.util.ToastUtils;

public class InvoiceInputActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    public TitleBar mTitleBar;
    @BindView(R.id.et_input)
    public ClearEditText mEtInput;
    public int requestCode;
    public String title;
    public String content;
    public Unbinder unbinder;

    /**
     * An empty trimmed value shows the hint toast with the title and keeps the screen open. Every
     * failed check returns without setting a result, so RESULT_OK and finish are reached only when
     * validation passes.
     */
    public final void submit() {
        String str_content = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(str_content)) {
            ToastUtils.showToast(mActivity, String.format(getString(R.string.invoice_input_hint), title));
            return;
        }
        Intent intent = new Intent();
        //校验
        if (requestCode == 7) {
            // checkPhone receives the activity and reports its own failure; this method just
            // stops.
            if (!InputValidator.checkPhone(mActivity, str_content)) return;
        }
        if (requestCode == 9) {
            if (!InputValidator.isEmail(str_content)) {
                ToastUtils.showToast(mActivity, "电子邮箱格式错误");
                return;
            }
        }
        intent.putExtra("value", str_content);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The default of -1 matches neither special case, so any non-empty text is accepted.
        requestCode = intent.getIntExtra("requestCode", -1);
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        mTitleBar.setTitleText(title);
        mEtInput.setHint(String.format(getString(R.string.invoice_input_hint), title));

        mEtInput.setText(content);
        // The cursor is placed after the prefilled text so that typing appends to it.
        String str_content = mEtInput.getText().toString().trim();
        if (!TextUtils.isEmpty(str_content)) {
            mEtInput.setSelection(str_content.length());
        }

        if (requestCode == 7) {
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The length filter caps the phone input at 11 characters.
            mEtInput.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(11)
            });
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_layout);
        unbinder = ButterKnife.bind(this);

        mEtInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true for every Enter key event consumes it, so the field never gets a
                // line break; all other keys pass through.
                return keyCode == KeyEvent.KEYCODE_ENTER;
            }
        });
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // initData writes to the views bound above, so it relies on this binding having run.
        mEtInput.addTextChangedListener(new InputFormatWatcher(mEtInput));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public class InputFormatWatcher implements TextWatcher {
        public EditText editText;

        public InputFormatWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The full text is read from the field rather than from s. When stripping changes it,
            // setText fires this callback again; the second pass finds nothing to strip, which
            // ends the loop. The cursor then jumps to the end, even after an edit in the middle.
            String text = editText.getText().toString();
            String strFormat = InputValidator.stripIllegalChars(text);

            if (!text.equals(strFormat)) {
                editText.setText(strFormat);
                editText.setSelection(strFormat.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
