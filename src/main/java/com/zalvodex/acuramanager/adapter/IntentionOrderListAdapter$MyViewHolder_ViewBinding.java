/*
 * Binds every view of an intention-order row into the holder's public fields by resource id. These
 * cover the dealer and status labels, order and vehicle details, price, consultant, purchaser,
 * three action buttons, the expandable section and its toggle. Each lookup throws if the view is
 * missing or has another type, so a layout that drops one of these ids fails as soon as a holder
 * is created. Nothing is retained, so unbind is empty.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.ReceivingLinearLayout;

public class IntentionOrderListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public IntentionOrderListAdapter$MyViewHolder_ViewBinding(IntentionOrderListAdapter.MyViewHolder target, View
            source) {
        // Each lookup also casts: the labels and details must be TextView, the car picture
        // ImageView, the three actions Button.
        target.tv_intention_dealer_name = Utils.findRequiredViewAsType(source, R.id.tv_intention_dealer_name, "field 'tv_intention_dealer_name'",
                TextView.class);
        target.tv_intention_pay_stutes = Utils.findRequiredViewAsType(source, R.id.tv_intention_pay_stutes, "field 'tv_intention_pay_stutes'",
                TextView.class);
        target.tv_intention_assign_stutes = Utils.findRequiredViewAsType(source, R.id.tv_intention_assign_stutes, "field 'tv_intention_assign_stutes'",
                TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.intention_vehicle_cate = Utils.findRequiredViewAsType(source, R.id.intention_vehicle_cate, "field " +
                "'intention_vehicle_cate'", TextView.class);
        target.vehicle_version = Utils.findRequiredViewAsType(source, R.id.vehicle_version, "field 'vehicle_version'", TextView.class);
        target.vehicle_year = Utils.findRequiredViewAsType(source, R.id.vehicle_year, "field 'vehicle_year'", TextView.class);
        target.vehicle_count = Utils.findRequiredViewAsType(source, R.id.vehicle_count, "field 'vehicle_count'", TextView.class);
        target.img_car = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'img_car'", ImageView.class);
        target.pay_type_content = Utils.findRequiredViewAsType(source, R.id.pay_type_content, "field 'pay_type_content'", TextView.class);
        target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
        target.sales_consultant_name = Utils.findRequiredViewAsType(source, R.id.sales_consultant_name, "field 'sales_consultant_name'",
                TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_purchaser = Utils.findRequiredViewAsType(source, R.id.tv_purchaser, "field 'tv_purchaser'", TextView.class);
        // The three action buttons are bound as Button, so the layout must use Button or a
        // subclass for these ids.
        target.btn_elec_contrct = Utils.findRequiredViewAsType(source, R.id.btn_elec_contrct, "field 'btn_elec_contrct'", Button.class);
        target.btn_vehicle_pay = Utils.findRequiredViewAsType(source, R.id.btn_vehicle_pay, "field 'btn_vehicle_pay'", Button.class);
        target.btn_electronic_receipt = Utils.findRequiredViewAsType(source, R.id.btn_electronic_receipt, "field " +
                "'btn_electronic_receipt'", Button.class);
        // The expandable section must be the custom ReceivingLinearLayout, whose expand state the
        // adapter both reads and sets.
        target.mExpandLayout = Utils.findRequiredViewAsType(source, R.id.mExpandLayout, "field 'mExpandLayout'",
                ReceivingLinearLayout.class);
        // The expand toggle only needs to be a TextView. The adapter uses it as a clickable label
        // with a trailing arrow drawable.
        target.btn_expand_content = Utils.findRequiredViewAsType(source, R.id.btn_expand_content, "field 'btn_expand_content'",
                TextView.class);

    }

    /**
     * Nothing to release, because no references are kept beyond the target's own fields.
     */
    @Override
    public void unbind() {
    }
}
