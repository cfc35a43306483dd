/*
 * Binds both buttons of DVRSplashActivity and routes their clicks to gotoDownload and gotoBack
 * through debouncing listeners, which ignore a click that closely follows another. Each lookup
 * throws if the id is missing or the view has the wrong type. The two views are kept in fields so
 * unbind can detach the listeners.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class DVRSplashActivity_ViewBinding implements Unbinder {
    public View viewDownload;
    public View viewBack;

    @UiThread
    public DVRSplashActivity_ViewBinding(final DVRSplashActivity dVRSplashActivity, View view) {
        View downloadView = Utils.findRequiredView(view, R.id.btn_download, "field 'btn_download' and method 'gotoDownload'");
        dVRSplashActivity.btn_download = Utils.castView(downloadView, R.id.btn_download, "field 'btn_download'", TextView.class);
        viewDownload = downloadView;
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dVRSplashActivity.gotoDownload();
            }
        });
        View backView = Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back' and method 'gotoBack'");
        dVRSplashActivity.btn_back = Utils.castView(backView, R.id.btn_back, "field 'btn_back'", TextView.class);
        viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dVRSplashActivity.gotoBack();
            }
        });
    }

    /**
     * Detaches both listeners and then nulls the fields, so unbind may run only once.
     */
    @Override
    public void unbind() {
        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
