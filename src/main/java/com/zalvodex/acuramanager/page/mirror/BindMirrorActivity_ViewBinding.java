/*
 * Finds the six required views of the bind screen by id in the given view, casts each to its
 * widget type and stores it in the activity's field; the field names in the strings label the
 * error raised when a view is missing. BindMirrorActivity uses these fields in initView and
 * initData, so the lookups must succeed before either runs. unbind does nothing.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class BindMirrorActivity_ViewBinding implements Unbinder {

    @UiThread
    public BindMirrorActivity_ViewBinding(BindMirrorActivity realViewMirrorActivity, View view) {
        realViewMirrorActivity.mEtImei = Utils.findRequiredViewAsType(view, R.id.mEtImei, "field 'mEtImei'", EditText.class);
        realViewMirrorActivity.mTvVin = Utils.findRequiredViewAsType(view, R.id.mTvVin, "field 'mTvVin'", TextView.class);
        realViewMirrorActivity.mBtnBind = Utils.findRequiredViewAsType(view, R.id.mBtnBind, "field 'mBtnBind'", Button.class);
        realViewMirrorActivity.mCbAgree = Utils.findRequiredViewAsType(view, R.id.mCbAgree, "field 'mCbAgree'", CheckBox.class);
        realViewMirrorActivity.mTvService = Utils.findRequiredViewAsType(view, R.id.mTvService, "field 'mTvService'", TextView.class);
        realViewMirrorActivity.mIvScan = Utils.findRequiredViewAsType(view, R.id.mIvScan, "field 'mIvScan'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
