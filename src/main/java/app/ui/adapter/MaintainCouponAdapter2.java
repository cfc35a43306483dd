/*
 * Lists maintenance coupons for one status tab of the coupon screen. Each row shows the coupon
 * name, its code, its validity span and the dealer. The mode field, given at construction and
 * changeable through setMode, decides whether rows are drawn enabled. Because mode is read only
 * while binding, a caller that changes it has to rebind the rows, for example with
 * notifyDataSetChanged, for their look to follow.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.MaintainCoupon;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * Maintenance coupons of one tab; mode is the tab's coupon status (0 unused, 1 used, 2 expired),
 * and coupons that can no longer be used are shown greyed.
 */
public class MaintainCouponAdapter2 extends BaseRecyclerAdapter<MaintainCoupon, MaintainCouponAdapter2.CouponViewHolder> {

    public int mode;

    public MaintainCouponAdapter2(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_maintain_coupon;
    }

    @Override
    public CouponViewHolder createViewHolder(View view) {
        return new CouponViewHolder(view);
    }

    @Override
    public void bindItem(CouponViewHolder holder, int position) {
        MaintainCoupon coupon = items.get(position);
        holder.nameView.setText(coupon.getMaintainName());
        holder.codeView.setText("券码：" + coupon.getCouponCode());
        holder.dateView.setText("有效期：" + coupon.getStartTime() + " ~ " + coupon.getEndTime());
        holder.dealerView.setText(coupon.getDealername());
        // Only mode 0 enables the row and its name, so with mode 1 or 2 the layout's disabled
        // state gives the greyed look. Both are set on every bind, so a recycled row that was
        // disabled before is enabled again.
        holder.itemView.setEnabled(mode == 0);
        holder.nameView.setEnabled(mode == 0);
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView codeView;
        public TextView dateView;
        public TextView dealerView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_coupon_name);
            codeView = itemView.findViewById(R.id.tv_coupon_code);
            dateView = itemView.findViewById(R.id.tv_coupon_date);
            dealerView = itemView.findViewById(R.id.tv_coupon_dealer);
        }
    }
}
