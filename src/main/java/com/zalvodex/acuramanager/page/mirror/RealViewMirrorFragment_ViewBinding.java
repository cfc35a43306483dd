/*
 * Wires RealViewMirrorFragment's view fields to the inflated layout. The constructor looks up each
 * id in the given view and assigns it, cast to the declared widget type. ButterKnife.bind in the
 * fragment's initView reaches this constructor, so every field is set before click listeners are
 * attached there.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.InfoTextView;
import com.zalvodex.acuramanager.widget.TitleBar;
import com.zalvodex.acuramanager.widget.WaveView;

public class RealViewMirrorFragment_ViewBinding implements Unbinder {
    @UiThread
    public RealViewMirrorFragment_ViewBinding(RealViewMirrorFragment fragment,View view) {
        // findRequiredViewAsType throws if the id is missing or has another type, and the quoted
        // field name appears in that error. Once binding succeeds, the fragment's fields are
        // therefore non-null.
        fragment.mTitleBar = Utils.findRequiredViewAsType(view,R.id.title_bar,"field \'mTitleBar\'",TitleBar.class);
        fragment.mWaveView = Utils.findRequiredViewAsType(view,R.id.wave_view,"field \'mWaveView\'",WaveView.class);
        fragment.mTvRemain = Utils.findRequiredViewAsType(view,R.id.tv_remain,"field \'mTvRemain\'",TextView.class);
        fragment.mTvTotal = Utils.findRequiredViewAsType(view,R.id.tv_total,"field \'mTvTotal\'",TextView.class);
        fragment.mTvRemainPrecent = Utils.findRequiredViewAsType(view,R.id.tv_remain_precent,"field \'mTvRemainPrecent\'",TextView.class);
        fragment.mBtnRenew = Utils.findRequiredViewAsType(view,R.id.btn_renew,"field \'mBtnRenew\'",Button.class);
        fragment.mTvAvailableData = Utils.findRequiredViewAsType(view,R.id.tv_available,"field \'mTvAvailableData\'",TextView.class);
        fragment.mTvImei = Utils.findRequiredViewAsType(view,R.id.tv_imei,"field \'mTvImei\'",InfoTextView.class);
        fragment.mTvVin = Utils.findRequiredViewAsType(view,R.id.tv_vin,"field \'mTvVin\'",InfoTextView.class);
        fragment.mTvShop = Utils.findRequiredViewAsType(view,R.id.tv_shopname,"field \'mTvShop\'",InfoTextView.class);
        fragment.mTvDate = Utils.findRequiredViewAsType(view,R.id.tv_time,"field \'mTvDate\'",InfoTextView.class);
        fragment.mTvRefresh = Utils.findRequiredViewAsType(view,R.id.tv_refresh,"field \'mTvRefresh\'",TextView.class);
    }

    @Override
    public void unbind() {

    }
}
