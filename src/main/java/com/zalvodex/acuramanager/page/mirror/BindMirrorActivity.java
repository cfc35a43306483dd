/*
 * Lets the user bind a mirror to the logged-in vehicle by entering or scanning an IMEI and
 * accepting the service terms. initData shows the vehicle's VIN with a colored span and puts a
 * styled hint on the IMEI field; the scan icon checks the camera permission, then starts
 * CaptureActivity, whose barcode result fills the field. bind checks the field and the agreement
 * box before calling RearviewMirrorPresenter.bindMirror, and the presenter's onComplete shows a
 * short popup, then opens RealViewMirrorActivity on page 2 after one second. ImeiTextWatcher
 * strips characters that InputValidator rejects as text changes.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.CommonServiceActivity;

import app.archive.view.CompletionView;
import app.vehicle.presenter.RearviewMirrorPresenter;
import app.util.KeyboardUtils;
import app.util.SpanUtils;
import app.util.DensityUtils;
import app.util.InputValidator;
import app.util.ToastUtils;

public class BindMirrorActivity extends BaseActivity<CompletionView, RearviewMirrorPresenter>
        implements CompletionView {
    @BindView(R.id.mEtImei)
    public EditText mEtImei;
    @BindView(R.id.mTvVin)
    public TextView mTvVin;
    @BindView(R.id.mBtnBind)
    public Button mBtnBind;
    @BindView(R.id.mCbAgree)
    public CheckBox mCbAgree;
    @BindView(R.id.mTvService)
    public TextView mTvService;
    @BindView(R.id.mIvScan)
    public ImageView mIvScan;

    @Override
    public RearviewMirrorPresenter initPresenter() {
        return new RearviewMirrorPresenter(this);
    }

    @Override
    public void initData() {
        // Needs a logged-in vehicle; the VIN is appended after the vin_code label and colored with
        // textColorVin.
        String vin = LoginManager.getInstance().getVehicle().getVin();
        String vinText = getString(R.string.vin_code) + vin;
        mTvVin.setText(SpanUtils.colorText(vinText, 7, vin.length(),getResources().getColor(R.color.textColorVin)));
        String hint = getString(R.string.hint_imei);
        String hintExample = " (见下方示例图)";
        // sizeText gets the hint length and the suffix length, which mark where the appended
        // suffix starts and how long it is, with a grey color and an 11dp size.
        mEtImei.setHint(SpanUtils.sizeText(hint + hintExample, hint.length(), hintExample.length(), Color.rgb(0x59,0x59,0x59), DensityUtils.dp2px(mActivity,11)));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_imei);
        ButterKnife.bind(this);
        mIvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission();
            }
        });

        mEtImei.addTextChangedListener(new ImeiTextWatcher(mEtImei));
    }

    /**
     * Request code 1 links the permission prompt to onRequestPermissionsResult; with the
     * permission already granted the scanner opens directly.
     */
    public final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startScanActivity();
        }
    }

    public final void startScanActivity() {
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        // Request code 0 is the one onActivityResult accepts.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Reads the scanned value from the barCode extra; an empty result leaves the field
            // unchanged.
            String imei = data.getStringExtra("barCode");
            if (!TextUtils.isEmpty(imei)) {
                // Drops an sn: prefix in any letter case, e.g. SN:12345 becomes 12345.
                if (imei.toLowerCase().startsWith("sn:")) {
                    imei = imei.substring(3);
                }
                // Setting the text runs ImeiTextWatcher, so scanned input is filtered the same way
                // as typed input.
                mEtImei.setText(imei);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // A denied request, or one with no results, shows a long toast and does not open
                // the scanner.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanActivity();
                } else {
                    Toast.makeText(mActivity, "拒绝", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public void bind(View view) {
        // Checks run in order, a blank IMEI after trimming and then an unchecked agreement box,
        // and each stops with a toast.
        String imei = mEtImei.getText().toString().trim();
        if (TextUtils.isEmpty(imei)) {
            ToastUtils.show(mActivity, getString(R.string.hint_imei));
            return;
        }
        if (!mCbAgree.isChecked()) {
            ToastUtils.show(mActivity, getString(R.string.hint_agree));
            return;
        }
        // The keyboard is hidden before the bind request goes out.
        KeyboardUtils.hideKeyboard(this, mEtImei);
        mPresenter.bindMirror(imei);
    }

    public void showService(View view) {
        CommonServiceActivity.start(this, "mirrorBind");
    }

    @Override
    public void onComplete() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Neither an outside touch nor back closes it, so it stays until the delayed task cancels
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 180dp wide, wrapping its height and centered, over a transparent window background.
        params.width = DensityUtils.dp2px(this, 180);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        View view = View.inflate(this, R.layout.popup_msg_layout, null);
        dialog.setContentView(view);
        // Posted through the bind button with a one-second delay; the task opens
        // RealViewMirrorActivity on page 2, closes the popup and finishes this activity.
        mBtnBind.postDelayed(new Runnable() {
            @Override
            public void run() {
                RealViewMirrorActivity.startWithPage(mActivity, 2);
                dialog.cancel();
                mActivity.finish();
            }
        }, 1000);
    }

    public class ImeiTextWatcher implements TextWatcher {

        public EditText editText;

        public ImeiTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the changed range; when stripIllegalChars alters
            // it, the text is replaced and the cursor moved to the end.
            String imeiText = editText.getText().toString();
            String validText = InputValidator.stripIllegalChars(imeiText);
            // The equality check ends the cycle: setText calls this watcher again, and the
            // filtered text then passes unchanged.
            if (!imeiText.equals(validText)) {
                editText.setText(validText);
                editText.setSelection(validText.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
