/*
 * Wires the renew screen's views into the public fields of a RenewActivity by looking each one up
 * by id in the given root view, and sends clicks on the pay button to the activity's
 * onViewClicked. It is built with the activity and its root view. Every lookup is a required one,
 * so a layout that lacks any of these ids fails here, while the screen is bound.
 */
package com.zalvodex.acuramanager.page.renew;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.ExpandListView;
import com.zalvodex.acuramanager.widget.TitleBar;

/**
 * Binds the renew screen's views and routes clicks on btn_pay to onViewClicked.
 */
public class RenewActivity_ViewBinding implements Unbinder {

    @UiThread
    public RenewActivity_ViewBinding(final RenewActivity target, View source) {
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.mTvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
        target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
        target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ExpandListView.class);
        target.mCbService = Utils.findRequiredViewAsType(source, R.id.cb_service, "field 'mCbService'", CheckBox.class);
        // The pay button is looked up once as a plain View so that the same instance is cast into
        // mBtnPay and also carries the click listener. The description string names both uses for
        // the error raised when the view is missing.
        View payView = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
        target.mBtnPay = Utils.castView(payView, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        // DebouncingOnClickListener ignores clicks that follow the first until its reset has run
        // on the main thread, so a quick double tap reaches onViewClicked once.
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
    }
}
