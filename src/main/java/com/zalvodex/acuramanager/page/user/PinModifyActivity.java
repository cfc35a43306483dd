/*
 * Drives a PIN screen in one of three modes set by the "type" extra. Mode 1 asks for a new PIN
 * twice and calls setPin, and mode 2 asks twice and calls resetPin. Any other value first sends
 * each entry to checkPin; once onPinChecked fires, it asks for a new PIN twice and calls setPin.
 * Finished entries reach onInputFinished from the PinInputView listener, and the presenter answers
 * through the ContentListener callbacks here. firstPin, firstPinEntered and pinVerifyFailed carry
 * state between entries, and in mode 1 onDestroy logs out unless the start button was used.
 */
package com.zalvodex.acuramanager.page.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.widget.PinInputView;
import com.zalvodex.acuramanager.widget.PwdEditText;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.ui.callback.ContentListener;
import account.presenter.PinPresenter;
import app.util.KeyboardUtils;
import app.dialog.MessageDialog;

/**
 * usage:车主PIN码:忘记，设置，重置或者修改
 */

public class PinModifyActivity extends BaseActivity<ContentListener, PinPresenter> implements ContentListener, PwdEditText.InputFinishListener {

    /**
     * Puts the mode into the "type" extra that initData reads; values other than 1 and 2 behave
     * like 0.
     */
    public static void start (Activity activity, int type) {
        Intent intent = new Intent();
        intent.setClass(activity, PinModifyActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Cleared only by the start button, so that path skips the logout in onDestroy; every other
     * exit from mode 1 logs out.
     */
    public boolean logoutOnDestroy = true;
    @BindView(R.id.pinView)
    public PinInputView mPinInputView;
    @BindView(R.id.rl_hint)
    public RelativeLayout mRlHint;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.btn_start)
    public Button mBtnStrat;
    /**
     * Mode read from the intent in initData; 1 and 2 are special-cased throughout, and anything
     * else takes the verify-first path.
     */
    public int pinType;
    /**
     * Holds the first of two entries, compared with the second using equals: "1234" then "1234"
     * matches, "1234" then "1243" resets.
     */
    public String firstPin = "";
    /**
     * True between the first and second entry of a pair; showErrorAndReset clears it.
     */
    public boolean firstPinEntered = false;
    /**
     * Set by onPinChecked; it switches verifyOldPin from calling checkPin to collecting a new PIN
     * twice, and nothing in this class clears it.
     */
    public boolean pinVerifyFailed = false;

    @Override
    public void onPinChecked(final String pin) {
        // Set before the delay, so an entry typed during the next second already goes down the
        // new-PIN path.
        pinVerifyFailed = true;
        // After one second the input is cleared and retitled for the first new-PIN entry.
        mPinInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPinInputView.setTitle(getString(R.string.pin_wrong_reset));
                mPinInputView.clearInput();
            }
        }, 1000);
    }

    /**
     * A nonzero leftNum takes priority over type; if leftNum is 0 and type is neither 0 nor 1, no
     * hint is shown, but the input is still cleared after two seconds.
     */
    @Override
    public void onPinCheckFailed(String pin, int leftNum, int leftTime, int type) {
        if (leftNum != 0) {
            // The remaining-attempts message is formatted with leftNum; the two lock messages
            // below use leftTime instead.
            mPinInputView.shakeWithHint(String.format(mActivity.getString(R.string.recall_failed), leftNum));
        } else if (type == 0) {
            mPinInputView.shakeWithHint(String.format(mActivity.getString(R.string.is_locked), leftTime));
        } else if (type == 1) {
            mPinInputView.shakeWithHint(String.format(mActivity.getString(R.string.is_invalid), leftTime));
        }

        // Hint and input are cleared two seconds later so the next attempt starts empty.
        mPinInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPinInputView.setHintText("");
                mPinInputView.clearInput();
            }
        }, 2000);
    }

    @Override
    public void onPinSet() {
        // Success callback for setPin, reached from mode 1 and from the verify-first mode alike.
        mPinInputView.showIcon();
        // Only mode 1 hides the keyboard and shows the start button that leads to MainActivity.
        if (pinType == 1) {
            mPinInputView.setTitle(getString(R.string.pin_set_success));
            KeyboardUtils.hideKeyboard(mActivity, mPinInputView);
            mBtnStrat.setVisibility(View.VISIBLE);
        } else {
            mPinInputView.setTitle(getString(R.string.pin_confirm_again));
        }
        KeyboardUtils.hideKeyboard(mActivity, mPinInputView);
    }

    @Override
    public void onPinReset() {
        mPinInputView.showIcon();
        mPinInputView.setTitle(getString(R.string.check_pin_retry));
        KeyboardUtils.hideKeyboard(mActivity, mPinInputView);
    }

    @Override
    public void onInputFinished(String pin) {
        // Dispatches on the mode fixed in initData; every branch shares firstPin and
        // firstPinEntered.
        if (pinType == 1) {
            confirmPinType1(pin);
        } else if (pinType == 2) {
            confirmNewPin(pin);
        } else {
            verifyOldPin(pin);
        }
    }

    /**
     * Example in verify-first mode: the old PIN goes to checkPin; after onPinChecked, "5678" is
     * stored, a second "5678" calls setPin with the current pinType, and "5679" resets to the
     * first entry.
     */
    public final void verifyOldPin(String pin) {
        if (!pinVerifyFailed) {
            // The current vehicle's id from LoginManager is sent with each check.
            mPresenter.checkPin(mActivity, pin, LoginManager.getInstance().getVehicle().getVehicleid());
        } else if (!firstPinEntered) {
            firstPin = pin;
            firstPinEntered = true;
            // Clearing after 500 ms leaves the completed entry visible briefly before asking for
            // the repeat.
            mPinInputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPinInputView.clearInput();
                    mPinInputView.setTitle(getString(R.string.pin_retry));
                }
            }, 500);
        } else if (firstPin.equals(pin)) {
            mPresenter.setPin(this, pin, LoginManager.getInstance().getVehicle().getVehicleid(), pinType);
        } else {
            showErrorAndReset(getString(R.string.pin_error), getString(R.string.pin_wrong_reset));
        }
    }

    /**
     * A null or empty errorHint skips the shake, which lets the dialog handlers reset without
     * showing an error. The confirmation state is cleared inside the delayed task, so input that
     * arrives within 500 ms is still compared with the old firstPin.
     */
    public final void showErrorAndReset(String errorHint, final String title) {
        if (!TextUtils.isEmpty(errorHint)) {
            mPinInputView.shakeWithHint(errorHint);
        }
        mPinInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstPin = "";
                firstPinEntered = false;
                mPinInputView.clearInput();
                mPinInputView.setHintText("");
                mPinInputView.setTitle(title);
            }
        }, 500);
    }


    /**
     * Mode 2 pair check: the first entry is stored, a matching second entry calls resetPin, and a
     * mismatch returns to the first-entry state titled re_set_pin.
     */
    public final void confirmNewPin(String pin) {
        if (!firstPinEntered) {
            firstPin = pin;
            firstPinEntered = true;
            mPinInputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPinInputView.clearInput();
                    mPinInputView.setTitle(getString(R.string.pin_set_again));
                }
            }, 500);
        } else if (firstPin.equals(pin)) {
            mPresenter.resetPin(this, pin, LoginManager.getInstance().getVehicle().getVehicleid());
        } else {
            showErrorAndReset(getString(R.string.pin_error), getString(R.string.re_set_pin));
        }
    }

    /**
     * Mode 1 pair check, the same as confirmNewPin except that a match calls setPin with pinType
     * 1, answered by onPinSet or onSetPinFailed.
     */
    public final void confirmPinType1(String pin) {
        if (!firstPinEntered) {
            firstPin = pin;
            firstPinEntered = true;
            mPinInputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPinInputView.clearInput();
                    mPinInputView.setTitle(getString(R.string.pin_set_again));
                }
            }, 500);
        } else if (firstPin.equals(pin)) {
            mPresenter.setPin(this, pin, LoginManager.getInstance().getVehicle().getVehicleid(), pinType);
        } else {
            showErrorAndReset(getString(R.string.pin_error), getString(R.string.re_set_pin));
        }
    }

    @Override
    public void onResetPinFailed(final String message) {
        showConfirmDialog(message);
    }

    @Override
    public void onSetPinFailed(String message) {
        showConfirmDialog(message);
    }

    @Override
    public PinPresenter initPresenter() {
        return new PinPresenter();
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is missing, which selects the verify-first mode.
        pinType = getIntent().getIntExtra("type", 0);
        if (pinType == 1) {
            mTitleBar.setTitleText(getString(R.string.re_set_pin));
            // Only mode 1 shows rl_hint; the other modes keep its space by using INVISIBLE.
            mRlHint.setVisibility(View.VISIBLE);
        } else if (pinType == 2) {
            mTitleBar.setTitleText(getString(R.string.re_set_pin_home));
            mRlHint.setVisibility(View.INVISIBLE);
        } else {
            mTitleBar.setTitleText(getString(R.string.check_pin));
            mRlHint.setVisibility(View.INVISIBLE);
            mPinInputView.setTitle(getString(R.string.check_pin_hint));
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // bind must follow setContentView, since the bound views are looked up in that layout.
        setContentView(R.layout.activity_car_pin);
        ButterKnife.bind(this);
        // Routes every completed entry to onInputFinished.
        mPinInputView.setOnInputFinishListener(this);
        mBtnStrat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
                // Cleared before finish so that onDestroy, which runs afterwards, does not log
                // out.
                logoutOnDestroy = false;
                finish();
            }
        });
        // Focus and keyboard are requested so typing can begin without a tap.
        mPinInputView.getPwdEditText().requestFocus();
        KeyboardUtils.showKeyboard(mActivity, mPinInputView.getPwdEditText());
    }

    public final void showConfirmDialog(String text) {
        // A new dialog is built for each failure; the positive button is hidden, leaving one
        // button.
        final MessageDialog dialog = new MessageDialog(mActivity);
        dialog.setTitleText(getString(R.string.common_tip));
        dialog.setMessage(text);
        // The titles match the pair checks: re_set_pin for modes 1 and 2, pin_wrong_reset for the
        // verify-first path; null skips the shake.
        dialog.setNegativeButton(getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                if (pinType == 1 || pinType == 2) {
                    showErrorAndReset(null, getString(R.string.re_set_pin));
                } else {
                    showErrorAndReset(null, getString(R.string.pin_wrong_reset));
                }
                dialog.cancel();
            }
        });
        dialog.setPositiveVisibility(View.GONE);
        // Closing the dialog without the button resets the same way the button does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (pinType == 1 || pinType == 2) {
                    showErrorAndReset(null, getString(R.string.re_set_pin));
                } else {
                    showErrorAndReset(null, getString(R.string.pin_wrong_reset));
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hidden as the screen closes, since initView opened the keyboard.
        KeyboardUtils.hideKeyboard(mActivity, mPinInputView);
        // Logs out only in mode 1, and only when the start button was not the way out.
        if (pinType == 1 && logoutOnDestroy) {
            LoginManager.getInstance().logout(this);
        }
    }
}
