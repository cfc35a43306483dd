/*
 * Shows one maintenance coupon's details and actions, styled by the status passed in the launch
 * Intent: 0 usable, 1 used, 2 unavailable. launch packs the coupon and status into the Intent.
 * initView finds the views and routes their clicks to onClick, and initData reads both extras back
 * to set texts, colours and which views show. onClick copies the coupon code, opens the coupon
 * detail page, books maintenance or opens the electronic voucher depending on status, or opens the
 * repair list. Fast repeated taps are dropped throughout.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvodex.acuraapisdk.entity.MaintainCoupon;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.page.carlife.MaintanceActivity;
import com.zalvodex.acuramanager.page.repair.RepairListActivity;

import account.presenter.EmptyPresenter;
import app.util.ClickGuard;
import app.util.ClipboardUtils;
import app.util.ToastUtils;

public class MaintainInfoActivity extends BaseActivity<Object, EmptyPresenter> implements View.OnClickListener {

    public TextView electronicHint, statusText, nameText, codeText, vehicleTypeText, vehicleTypeLabel;
    public ImageView statusIcon, copyIcon;
    public Button actionButton, repairButton;
    public RelativeLayout couponLayout;
    public TextView detailHint;
    public View divider;
    /**
     * coupon and status are both set in initData from the Intent and read again in onClick.
     */
    public MaintainCoupon coupon;
    public int status;

    public static void launch(Context context, @NonNull MaintainCoupon couponBean, int status) {
        // When ClickGuard reports a fast click the launch is dropped, so a double tap on a list
        // row opens a single screen.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intent startIntent = new Intent();
        startIntent.setClass(context, MaintainInfoActivity.class);
        startIntent.putExtra("status", status);
        // Read back with getSerializableExtra, so MaintainCoupon has to be Serializable for this
        // to round-trip.
        startIntent.putExtra("MaintainCoupon", couponBean);
        context.startActivity(startIntent);
    }

    @Override
    public EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initData() {
        // The views styled below are found in initView, so this relies on initView having run
        // first.
        coupon = (MaintainCoupon) getIntent().getSerializableExtra("MaintainCoupon");
        // Defaults to 0, the usable style, when no status extra is present.
        status = getIntent().getIntExtra("status", 0);
        // Status 0: the left button books maintenance and the repair-list button is hidden.
        if (status == 0) {
            statusText.setText("可使用");
            statusText.setTextColor(getResources().getColor(R.color.mine_top_bg));
            actionButton.setText("预约维保");
            repairButton.setVisibility(View.GONE);
            // A showDetail of 1 shows the tappable coupon block and divider, 0 hides them and
            // shows the hint text, and any other value leaves the layout's defaults.
            if (coupon.getShowDetail() == 1) {
                couponLayout.setVisibility(View.VISIBLE);
                detailHint.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            } else if (coupon.getShowDetail() == 0) {
                couponLayout.setVisibility(View.GONE);
                detailHint.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
            }
        } else if (1 == status) {
            statusText.setText("已使用");
            electronicHint.setVisibility(View.GONE);
            statusText.setTextColor(getResources().getColor(R.color.gray_big_text_color));
            actionButton.setText("电子凭证");
            statusIcon.setImageResource(R.drawable.maintain_used_logo);
            codeText.setTextColor(getResources().getColor(R.color.gray_big_text_color));
            repairButton.setVisibility(View.VISIBLE);
            if (coupon.getShowDetail() == 1) {
                couponLayout.setVisibility(View.VISIBLE);
                detailHint.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            } else if (coupon.getShowDetail() == 0) {
                couponLayout.setVisibility(View.GONE);
                detailHint.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
            }
        } else if (2 == status) {
            statusText.setText("不可用");
            repairButton.setVisibility(View.GONE);
            statusIcon.setImageResource(R.drawable.maintain_used_logo);
            codeText.setTextColor(getResources().getColor(R.color.gray_big_text_color));
            statusText.setTextColor(getResources().getColor(R.color.gray_big_text_color));
            divider.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            electronicHint.setVisibility(View.GONE);
            if (coupon.getShowDetail() == 1) {
                couponLayout.setVisibility(View.VISIBLE);
                detailHint.setVisibility(View.GONE);
            } else if (coupon.getShowDetail() == 0) {
                couponLayout.setVisibility(View.GONE);
                detailHint.setVisibility(View.VISIBLE);
            }
        }

        nameText.setText(coupon.getMaintainName());
        codeText.setText(coupon.getCouponCode());
        // 车型
        if (coupon.getVehicleType() == 0) {
            if (coupon.getCouponType() == 1) {
                vehicleTypeLabel.setVisibility(View.GONE);
                vehicleTypeText.setText("");
            } else {
                vehicleTypeLabel.setVisibility(View.VISIBLE);
                vehicleTypeText.setText(getString(R.string.maintain_text_vheicle_one));
            }
        } else {
            if (coupon.getCouponType() == 1) {
                vehicleTypeLabel.setVisibility(View.GONE);
                vehicleTypeText.setText("");
            } else {
                vehicleTypeLabel.setVisibility(View.VISIBLE);
                vehicleTypeText.setText(getString(R.string.maintain_text_vheicle_two));
            }
        }
    }

    @Override
    public void initView(Bundle state) {
        setContentView(R.layout.activity_maintain_info);

        actionButton = (Button) findView(R.id.btn_left);
        couponLayout = (RelativeLayout) findView(R.id.rl_coupon_info);
        detailHint = (TextView) findView(R.id.tv_coupon_tip);
        copyIcon = (ImageView) findView(R.id.iv_copy);
        electronicHint = (TextView) findView(R.id.tv_coupon_electronic);
        statusIcon = (ImageView) findView(R.id.iv_log);
        nameText = (TextView) findView(R.id.tv_name);
        codeText = (TextView) findView(R.id.tv_code);
        statusText = (TextView) findView(R.id.tv_status);
        divider = findView(R.id.v_line);
        vehicleTypeText = (TextView) findView(R.id.tv_vehicle_type);
        vehicleTypeLabel = (TextView) findView(R.id.tv_vehicle_type_text);
        repairButton = (Button) findView(R.id.btn_repair_list);

        // All four clickable views share onClick, which tells them apart by view id.
        repairButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        copyIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One fast-click check covers all four views, so rapid taps across different buttons are
        // also dropped.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_copy:
                // The displayed code is trimmed before it is copied.
                ClipboardUtils.copyToClipboard(mActivity, codeText.getText().toString().trim());
                ToastUtils.showToast(mActivity, "复制成功");
                break;
            case R.id.rl_coupon_info:
                MaintianCouponItemActivity.start(this, coupon);
                break;
            case R.id.btn_left:
                // Status 2 hides this button, so only statuses 0 and 1 are handled here.
                if (status == 0) {
                    MaintanceActivity.startWithType(this, 5);
                } else if (1 == status) {
                    // A null or empty repair number shows a toast in place of opening the voucher
                    // screen.
                    if (coupon.getRepairNo() == null || "".equals(coupon.getRepairNo())) {
                        ToastUtils.showToast(this, "电子凭证尚未同步，请稍后再试！");
                    } else {
                        MaintianCouponElcActivity.start(this, coupon);
                    }
                }
                break;
            case R.id.btn_repair_list:
                startActivity(new Intent(this, RepairListActivity.class));
                break;
        }
    }
}
