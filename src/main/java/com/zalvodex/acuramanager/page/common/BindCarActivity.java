/*
 * Binds a vehicle to the phone number passed to start. The user enters a VIN and a plate number,
 * onClick validates them and asks the presenter to bind. On onVehicleBound the presenter is asked
 * to confirm the clause, and onClauseConfirmed then chooses the next page from userType. A
 * TextFilterWatcher on each field strips characters as they are typed. userType and phone are read
 * in initData and used later by onClick and onClauseConfirmed.
 */
package com.zalvodex.acuramanager.page.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.page.user.PinModifyActivity;
import com.zalvodex.acuramanager.page.user.RelationUserActivity;
import com.zalvodex.acuramanager.widget.ExplainEditText;

import app.util.ToastUtils;
import app.login.presenter.BindVehiclePresenter;
import app.login.view.LoginStateView;
import app.util.InputValidator;
import app.util.LoginNavigationUtils;

/**
 * 绑定爱车Activity
 */
public class BindCarActivity extends BaseActivity<LoginStateView, BindVehiclePresenter>
        implements LoginStateView, View.OnClickListener {

    /**
     * The phone number from the intent, sent with each bind request. It is null when the extra is
     * missing.
     */
    public String phone;

    public ExplainEditText vinEdit;
    public ExplainEditText plateEdit;
    public Button bindButton;
    public int userType;

    /**
     * Both values are read back in initData with the same keys; a missing usertype becomes 0,
     * which none of the branches in onClauseConfirmed handle.
     */
    public static void start(Activity c, int userType, String phone) {
        Intent intent = new Intent();
        intent.setClass(c, BindCarActivity.class);
        intent.putExtra("usertype", userType);
        intent.putExtra("phone", phone);
        c.startActivity(intent);
    }

    @Override
    public BindVehiclePresenter initPresenter() {
        return new BindVehiclePresenter(this);
    }

    @Override
    public void onVehicleBound() {
        // A successful bind leads straight to clause confirmation, and navigation waits for
        // onClauseConfirmed.
        mPresenter.confirmReadClause();
    }

    @Override
    public void initData() {
        userType = getIntent().getIntExtra("usertype", 0);
        phone = getIntent().getStringExtra("phone");
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_car);
        vinEdit = (ExplainEditText) findView(R.id.login_vin_edit);
        plateEdit = (ExplainEditText) findView(R.id.bind_plate_edit);
        bindButton = (Button) findView(R.id.change_bind_button);

        // Clearing calls setText with an empty string, which also fires the text watcher. An empty
        // string has nothing to strip, so the watcher changes nothing.
        vinEdit.setOnTextClearListener(new ExplainEditText.OnTextClearListener() {
            @Override
            public void onClear() {
                vinEdit.setText("");
            }
        });

        plateEdit.setOnTextClearListener(new ExplainEditText.OnTextClearListener() {
            @Override
            public void onClear() {
                plateEdit.setText("");
            }
        });

        bindButton.setOnClickListener(this);
        // Each watcher holds its own field, so rewriting one field never touches the other.
        plateEdit.addTextChangedListener(new TextFilterWatcher(plateEdit));
        vinEdit.addTextChangedListener(new TextFilterWatcher(vinEdit));
    }


    @Override
    public boolean isRetrieveUserInfo() {
        return false;
    }


    @Override
    public void onClick(View v) {
        String vin = vinEdit.getText().toString().trim();
        String plateNumber = plateEdit.getText().toString().trim();
        // The || short-circuits. If the VIN is empty, only its message shows and the plate is not
        // checked.
        if (!InputValidator.checkNotEmptyWithMessage(mActivity, vin, getString(R.string.input_vehicle_vin))
                || !InputValidator.checkNotEmptyWithMessage(mActivity,
                plateNumber, getString(R.string.input_engine))) {
            return;
        }
        // The length is checked on the trimmed plate, so 6 characters are rejected and 7 pass. The
        // message string is the same one used for the empty case.
        if (plateNumber.length() < 7) {
            ToastUtils.show(this, getString(R.string.input_engine));
            return;
        }
        mPresenter.bindVehicle(vin, phone, plateNumber);
    }

    /**
     * The route taken once binding went through and the clause is confirmed: it picks the next page
     * by userType and records login step 2. A userType other than 1, 2 or 3 only records the step
     * and closes.
     */
    @Override
    public void onClauseConfirmed() {
        if (userType == 1) {
            PinModifyActivity.start(this, 1);
        } else if (userType == 3) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (userType == 2) {
            startActivity(new Intent(this, RelationUserActivity.class));
        }
        LoginNavigationUtils.setLoginMode(this, 2);
        finish();
    }


    /**
     * Rewrites its field whenever the text holds characters that InputValidator.stripIllegalChars
     * removes.
     */
    public class TextFilterWatcher implements TextWatcher {

        public EditText editText;

        public TextFilterWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than only the changed range, so pasted text is filtered
            // in one pass.
            String content = editText.getText().toString();
            String result = InputValidator.stripIllegalChars(content);
            // This comparison stops the recursion. setText re-enters onTextChanged, and the second
            // pass finds the text already stripped, so it does not rewrite again.
            if (!content.equals(result)) {
                editText.setText(result);
                // setText moves the caret, so it is put back at the end. For example, if 5
                // characters become 4, the caret goes to index 4, even when the removed character
                // was in the middle.
                editText.setSelection(result.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
