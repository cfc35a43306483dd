/*
 * Binds the order detail views to the activity and routes taps on the invoice text to onclickView.
 * The tv_invoice view is fetched once, cast into mTvInvoice and also kept in the invoiceView
 * field. Any missing or wrongly typed view makes a lookup fail with a message built from the
 * quoted description.
 */
package com.zalvodex.acuramanager.page.renew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {

  public View invoiceView;

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'mTvCreateDate'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        // The view is fetched untyped first because it serves both a field and a click method. The
        // description names both, so a failure message points at each.
        View invoiceView = Utils.findRequiredView(source, R.id.tv_invoice, "field 'mTvInvoice' and method 'onclickView'");
        target.mTvInvoice = Utils.castView(invoiceView, R.id.tv_invoice, "field 'mTvInvoice'", TextView.class);
        this.invoiceView = invoiceView;
        // DebouncingOnClickListener guards against rapid repeat taps before onclickView runs.
        invoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is declared final so this anonymous listener can capture it.
                target.onclickView(view);
            }
        });
        target.mFlInvoice = Utils.findRequiredViewAsType(source, R.id.fl_invoice, "field 'mFlInvoice'", FrameLayout.class);
    }

  @Override
  public void unbind() {

  }
}
