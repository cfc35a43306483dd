/*
 * Shows one electronic maintenance coupon read from the intent, without a presenter. initView
 * finds the eleven text views and builds the hint line with an icon in place of one character;
 * tapping that line opens MaintianNotesActivity. initData then fills every view from the coupon,
 * so it relies on initView having run first.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvodex.acuraapisdk.entity.MaintainCoupon;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.util.ClickGuard;
import app.util.DateFormatter;

/**
 * 电子保养券详情
 */
public class MaintianCouponElcActivity extends BaseActivity {

    public TextView maintainNameView;
    public TextView couponCodeView;
    public TextView dealerNameView;
    public TextView mileageView;
    public TextView repairNoView;
    public TextView nextMileageView;
    public TextView maintainDateView;
    public TextView opinionView;
    public TextView remarkView;
    public TextView nextDateView;
    public TextView nextDateHintView;

    /**
     * Read from the intent in initData.
     */
    public MaintainCoupon coupon;

    /**
     * Stores the coupon under "MaintainCoupon", the key initData reads back.
     */
    public static void start(Context context, @NonNull MaintainCoupon item) {
        Intent intent = new Intent();
        intent.setClass(context, MaintianCouponElcActivity.class);
        intent.putExtra("MaintainCoupon", item);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintian_coupon_elc);

        maintainNameView = (TextView) findViewById(R.id.tv_maintian_name_content);
        couponCodeView = (TextView) findViewById(R.id.tv_coupn_code_content);
        dealerNameView = (TextView) findViewById(R.id.tv_dealer_name_content);
        mileageView = (TextView) findViewById(R.id.tv_mileage_content);
        repairNoView = (TextView) findViewById(R.id.tv_repair_no_content);
        nextMileageView = (TextView) findViewById(R.id.next_mileage);
        maintainDateView = (TextView) findViewById(R.id.tv_maintian_date_content);
        opinionView = (TextView) findViewById(R.id.tv_opinion_content);
        remarkView = (TextView) findViewById(R.id.tv_remark_content);
        nextDateView = (TextView) findViewById(R.id.tv_maintian_time);
        nextDateHintView = (TextView) findViewById(R.id.tv_maintian_time_hint);

        // 用图标替换提示文字中的“图”字
        String hintString = "建议下次保养时间（恶劣条件下日期 图）";
        ImageSpan imageSpan = new ImageSpan(this,R.mipmap.car_livable_info);
        SpannableString spannableString = new SpannableString(hintString);
        // Indices 17 to 18 cover exactly one character, index 17 of the hint. Any edit to the hint
        // text means counting those indices again.
        spannableString.setSpan(imageSpan, 17,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nextDateHintView.setText(spannableString);
        nextDateHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops rapid repeat taps, so a double tap does not open the notes page
                // twice.
                if (!ClickGuard.isFastClick())
                    MaintianNotesActivity.start(MaintianCouponElcActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        coupon = (MaintainCoupon) getIntent().getSerializableExtra("MaintainCoupon");

        maintainNameView.setText(coupon.getMaintainName());
        couponCodeView.setText(coupon.getCouponCode());
        dealerNameView.setText(coupon.getDealername());
        // Mileage values are followed by the kilometre unit. Appending "" turns the repair number
        // into a String, so setText shows it as text.
        mileageView.setText(coupon.getMileage() + "公里");
        repairNoView.setText(coupon.getRepairNo() + "");
        maintainDateView.setText(DateFormatter.formatDashDateFromCompact(coupon.getMaintainDate()));
        nextMileageView.setText(coupon.getNextMileage() + "公里");
        opinionView.setText(coupon.getOpinion());
        remarkView.setText(coupon.getRemark());
        // Shows the next date, then in brackets the same date passed through formatDateAfterMonths
        // with an offset of -3.
        nextDateView.setText(DateFormatter.formatDotDateNoPad(coupon.getNextDate()) + "("
                + DateFormatter.formatDateAfterMonths(coupon.getNextDate(), -3) + ")");

    }

    @Override
    public BasePresenter initPresenter() {
        // A null presenter means this page makes no requests and shows only what the coupon
        // carries.
        return null;
    }

}
