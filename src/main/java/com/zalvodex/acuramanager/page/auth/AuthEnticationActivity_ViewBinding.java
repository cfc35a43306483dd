/*
 * Assigns AuthEnticationActivity's three view fields from the given root by id. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws when a view is missing or has the wrong type,
 * so the layout must contain all three ids.
 */
package com.zalvodex.acuramanager.page.auth;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class AuthEnticationActivity_ViewBinding implements Unbinder {
    @UiThread
    public AuthEnticationActivity_ViewBinding(AuthEnticationActivity target, View source) {
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", Button.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
