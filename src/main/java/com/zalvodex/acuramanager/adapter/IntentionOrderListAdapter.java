/*
 * Renders intention deposit orders as list rows, each with a collapsible detail section, status
 * labels and up to three actions: paying the deposit, signing or viewing the electronic contract,
 * and opening the electronic receipt. Expansion per position is kept in a SparseBooleanArray that
 * the caller supplies and may replace. bindItem reads that array on every bind, and the toggle
 * writes back to it. Order status decides first which labels and buttons appear, then pay status
 * and sign status. Contract and receipt taps open activities directly, while a pay tap is handed
 * to the OrderActionListener as an H5Order.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.H5Order;
import com.zalvodex.acuraapisdk.entity.IntentionOrderInfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.page.intentionuser.ElecSignLinkActivity;
import com.zalvodex.acuramanager.page.intentionuser.IntentionElectronicReceiptActivity;
import com.zalvodex.acuramanager.widget.ReceivingLinearLayout;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DateFormatter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class IntentionOrderListAdapter extends BaseRecyclerAdapter<IntentionOrderInfo, IntentionOrderListAdapter.MyViewHolder> {

    /**
     * Keyed by adapter position. A position never written reads as false, so rows start collapsed.
     */
    private SparseBooleanArray expandStates;
    /**
     * Receives deposit-payment requests. It must be set before a pay button is tapped, because the
     * click handler calls it directly.
     */
    private OrderActionListener orderListener;
    /**
     * When true, the expand toggle is hidden on every row, but the section still follows the
     * stored expand state.
     */
    private boolean expandHidden;

    public IntentionOrderListAdapter(@NonNull Context context, SparseBooleanArray expandStates) {
        super(context);
        this.expandStates = expandStates;
    }

    @NonNull
    @Override
    public MyViewHolder createViewHolder(View root) {
        return new MyViewHolder(root);
    }

    @Override
    public void bindItem(final MyViewHolder holder, final int position) {
        final IntentionOrderInfo info = items.get(position);
        // The expand state is restored from the array first, because a recycled holder still
        // carries the state of the row it showed before.
        holder.mExpandLayout.setIsExpand(expandStates.get(position));
        if (expandHidden) {
            holder.btn_expand_content.setVisibility(View.GONE);
        } else {
            holder.btn_expand_content.setVisibility(View.VISIBLE);
        }
        // Label and arrow are chosen from the state just applied, so they always agree with the
        // array.
        if (holder.mExpandLayout.isExpand()) {
            holder.btn_expand_content.setText("收起");
            holder.btn_expand_content.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.intention_top_arraw_img), null);
        } else {
            holder.btn_expand_content.setText("查看更多");
            holder.btn_expand_content.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.intention_bottom_arraw_img), null);
        }
        // The toggle flips the section and records the new value at the position captured when the
        // row was bound. A later rebind of that position then restores it.
        holder.btn_expand_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.mExpandLayout.isExpand()) {
                    holder.mExpandLayout.setIsExpand(false);
                    expandStates.put(position, false);
                    holder.btn_expand_content.setText("查看更多");
                    holder.btn_expand_content.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.intention_bottom_arraw_img), null);
                } else {
                    holder.mExpandLayout.setIsExpand(true);
                    expandStates.put(position, true);
                    holder.btn_expand_content.setText("收起");
                    holder.btn_expand_content.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.intention_top_arraw_img), null);
                }
            }
        });

        // The listener is set on every bind, so a recycled holder never keeps the previous row's
        // order number.
        holder.btn_electronic_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //电子收据页面
                IntentionElectronicReceiptActivity.start(context, info.getDepositOrderNo());
            }
        });
        holder.tv_intention_dealer_name.setText(info.getDealerName());
        //支付状态（1：待支付 2：已支付）
        int payStatus = info.getPayStatus();
        //签章状态（1:待签章；2:已签章）
        int assignStatus = info.getAssignStatus();
        //订单状态（0:已取消 1:有效）
        int orderStatus = info.getOrderStatus();

        // A cancelled order (status 0) hides the sign label and all three action buttons, whatever
        // its pay or sign status.
        if (orderStatus == 0) {
            //订单状态
            holder.tv_intention_pay_stutes.setText("已取消");
            holder.tv_intention_assign_stutes.setVisibility(View.GONE);
            //车辆支付
            holder.btn_vehicle_pay.setVisibility(View.GONE);
            //电子收据
            holder.btn_electronic_receipt.setVisibility(View.GONE);
            //电子合同
            holder.btn_elec_contrct.setVisibility(View.GONE);
        } else if (orderStatus == 1) {
            // Only a valid order (status 1) reaches these switches. Pay status 1 shows the
            // deposit-payment button, and 2 shows the receipt button. 0 and unknown values hide
            // both and blank the label.
            switch (payStatus) {
                case 0:
                    holder.tv_intention_pay_stutes.setText("");
                    holder.btn_vehicle_pay.setVisibility(View.GONE);
                    //电子收据
                    holder.btn_electronic_receipt.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.tv_intention_pay_stutes.setText("待支付");
                    holder.btn_vehicle_pay.setVisibility(View.VISIBLE);
                    holder.btn_vehicle_pay.setText("车辆订金支付");
                    //电子收据
                    holder.btn_electronic_receipt.setVisibility(View.GONE);
                    break;

                case 2:
                    holder.tv_intention_pay_stutes.setText("已支付");
                    holder.btn_vehicle_pay.setVisibility(View.GONE);
                    //电子收据
                    holder.btn_electronic_receipt.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.btn_vehicle_pay.setVisibility(View.GONE);
                    holder.tv_intention_pay_stutes.setText("");
                    holder.btn_electronic_receipt.setVisibility(View.GONE);
                    break;
            }
            //电子合同
            switch (assignStatus) {
                // Sign status 1 offers signing and 2 offers viewing. Both open the same activity
                // with the order number and the status as mode, so a signed order passes 2. Any
                // other value hides the button and its label.
                case 0:
                    holder.btn_elec_contrct.setVisibility(View.GONE);
                    holder.tv_intention_assign_stutes.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.btn_elec_contrct.setVisibility(View.VISIBLE);
                    holder.tv_intention_assign_stutes.setVisibility(View.VISIBLE);
                    holder.tv_intention_assign_stutes.setText("  待签章");
                    holder.btn_elec_contrct.setText("电子合同签章");
                    // The listener is replaced on each bind, so it always carries this row's order
                    // number.
                    holder.btn_elec_contrct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ElecSignLinkActivity.startWithDepositOrder(context, info.getDepositOrderNo(), 1);
                        }
                    });
                    break;
                case 2:
                    holder.btn_elec_contrct.setVisibility(View.VISIBLE);
                    holder.tv_intention_assign_stutes.setVisibility(View.VISIBLE);
                    holder.tv_intention_assign_stutes.setText("  已签章");
                    holder.btn_elec_contrct.setText("查看电子合同");
                    holder.btn_elec_contrct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ElecSignLinkActivity.startWithDepositOrder(context, info.getDepositOrderNo(), 2);
                        }
                    });
                    break;
                default:
                    holder.btn_elec_contrct.setVisibility(View.GONE);
                    holder.tv_intention_assign_stutes.setVisibility(View.GONE);
                    break;
            }
        }

        // The preview loads with a loading placeholder and an error image. Glide ties the request
        // to the target view, so rebinding the holder replaces the previous row's load.
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(info.getPreviewImage());
        requestBuilder.placeholder(R.drawable.vehicle_model_loading);
        requestBuilder.error(R.drawable.vehicle_erro_img);
        requestBuilder.into(holder.img_car);

        holder.tv_order_num.setText(info.getDepositOrderNo());
        holder.intention_vehicle_cate.setText(info.getVehicleSeries());
        holder.vehicle_version.setText(info.getVehicleModel());
        holder.vehicle_year.setText(info.getModelYear() + " " + info.getOuterColor());
        // Quantity and pay type are fixed texts: every row shows one unit paid by deposit.
        holder.vehicle_count.setText("x 1");
        holder.pay_type_content.setText("订金");

        // The amount is formatted to two decimals in the default locale; for example, 5000 shows
        // as ￥5000.00.
        holder.pay_price.setText("￥" + String.format("%.2f", info.getDepositAmount()));//单位元
        holder.sales_consultant_name.setText(info.getSalesAdvisor());
        holder.tv_order_time.setText(DateFormatter.formatSlashDateTime(info.getCreateTime()));
        // The purchaser appears as a name followed by the phone number in parentheses.
        holder.tv_purchaser.setText(info.getUserName() + " ( " + info.getUserPhone() + " ) ");

        // Builds a payment request from this row: the deposit order number as trade number, the
        // dealer code and pay type 1. It then passes the request to the listener.
        holder.btn_vehicle_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Order h5Order = new H5Order();
                h5Order.setSubject("订金支付");
                h5Order.setDealerCode(info.getDealerCode());
                // The amount is sent in the value's plain string form, not the two-decimal text
                // shown on the row.
                h5Order.setTotal_amount(info.getDepositAmount() + "");
                h5Order.setOut_trade_no(info.getDepositOrderNo());
                h5Order.setPaytype(1);
                //支付购车订单
                orderListener.onPayOrder(h5Order);
            }
        });
    }

    /**
     * Replaces the single listener that all pay buttons call.
     */
    public void setOrderListener(OrderActionListener orderListener) {
        this.orderListener = orderListener;
    }

    /**
     * Rows pick up the new map on their next bind. A toggle tap writes to whichever map is current
     * at the moment of the tap.
     */
    public void setExpandStates(SparseBooleanArray expandStates) {
        this.expandStates = expandStates;

    }

    /**
     * Takes effect on each row's next bind.
     */
    public void setExpandHidden(boolean expandHidden) {
        this.expandHidden = expandHidden;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_intention_order;
    }

    /**
     * Holder whose fields ButterKnife fills from the row layout in its constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_intention_dealer_name)
        public TextView tv_intention_dealer_name;
        @BindView(R.id.tv_intention_pay_stutes)
        public TextView tv_intention_pay_stutes;
        @BindView(R.id.tv_intention_assign_stutes)
        public TextView tv_intention_assign_stutes;

        @BindView(R.id.tv_order_num)
        public TextView tv_order_num;
        @BindView(R.id.intention_vehicle_cate)
        public TextView intention_vehicle_cate;
        @BindView(R.id.vehicle_version)
        public TextView vehicle_version;
        @BindView(R.id.vehicle_year)
        public TextView vehicle_year;
        @BindView(R.id.vehicle_count)
        public TextView vehicle_count;
        @BindView(R.id.img_car)
        public ImageView img_car;


        @BindView(R.id.pay_type_content)
        public TextView pay_type_content;
        @BindView(R.id.pay_price)
        public TextView pay_price;

        @BindView(R.id.sales_consultant_name)
        public TextView sales_consultant_name;
        @BindView(R.id.tv_order_time)
        public TextView tv_order_time;
        @BindView(R.id.tv_purchaser)
        public TextView tv_purchaser;

        @BindView(R.id.btn_elec_contrct)
        public Button btn_elec_contrct;
        @BindView(R.id.btn_vehicle_pay)
        public Button btn_vehicle_pay;
        @BindView(R.id.btn_electronic_receipt)
        public Button btn_electronic_receipt;
        @BindView(R.id.mExpandLayout)
        public ReceivingLinearLayout mExpandLayout;
        @BindView(R.id.btn_expand_content)
        public TextView btn_expand_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that carries out payment for an H5Order built from a row.
     */
    public interface OrderActionListener {
        void onPayOrder(H5Order h5Order);
    }
}
