/*
 * Binds CouponResultActivity's pay label, validity text, success layout and error panel from the
 * layout. Each lookup fails at once if its id is missing or the view has the wrong type. No
 * listeners are set, so unbind has nothing to release and the activity's fields stay set.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class CouponResultActivity_ViewBinding implements Unbinder {

    @UiThread
    public CouponResultActivity_ViewBinding(CouponResultActivity targetActivity, View source) {
        targetActivity.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);

        targetActivity.mTvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'mTvValidityTime'", TextView.class);

        targetActivity.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);

        targetActivity.mRlPayError = Utils.findRequiredViewAsType(source, R.id.rl_pay_error, "field 'mRlPayError'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
