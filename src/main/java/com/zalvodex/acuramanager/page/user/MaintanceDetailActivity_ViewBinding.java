/*
 * Connects MaintanceDetailActivity's fields to its layout. Each required view is looked up by id
 * and cast to the field's type, with a message that names the field if it is missing or of the
 * wrong type. The five clickable views also get a listener that forwards to onClickView, and each
 * is kept in a field of this class so that unbind can remove the listeners.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class MaintanceDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public MaintanceDetailActivity_ViewBinding(final MaintanceDetailActivity target, View source) {
        target.mImgOrderStatues = Utils.findRequiredViewAsType(source, R.id.orderopera_img_statue, "field 'mImgOrderStatues'", ImageView.class);
        // Finding and casting are separate steps so the raw View can be stored and given a
        // listener. The message names both the field and onClickView.
        View view = Utils.findRequiredView(source, R.id.orderopera_tv_statue1, "field 'mTvOrderStatue' and method 'onClickView'");
        target.mTvOrderStatue = Utils.castView(view, R.id.orderopera_tv_statue1, "field 'mTvOrderStatue'", TextView.class);
        this.orderStatueView = view;
        // ButterKnife's debouncing listener ignores further taps until the current one has been
        // handled, so a quick double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.mTvOrderStatueDesc = Utils.findRequiredViewAsType(source, R.id.orderopera_tv_statue_desc, "field 'mTvOrderStatueDesc'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.orderdetail_tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.orderdetail_tv_calldealer, "field 'mTvCallDealer' and method 'onClickView'");
        target.mTvCallDealer = Utils.castView(view, R.id.orderdetail_tv_calldealer, "field 'mTvCallDealer'", TextView.class);
        this.callDealerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.orderdetail_tv_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvRepair = Utils.findRequiredViewAsType(source, R.id.orderdetail_tv_ordertype, "field 'mTvRepair'", TextView.class);
        target.mTvSaName = Utils.findRequiredViewAsType(source, R.id.orderdetail_tv_saname, "field 'mTvSaName'", TextView.class);
        target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.orderdetail_tv_plate, "field 'mTvPlate'", TextView.class);
        target.mTvLinkman = Utils.findRequiredViewAsType(source, R.id.orderdetail_tv_linkman, "field 'mTvLinkman'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.orderdetail_tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.orderdetail_tv_remarks, "field 'mTvOrderRemarks'", TextView.class);
        target.ll_illustration = Utils.findRequiredViewAsType(source, R.id.ll_illustration, "field 'll_illustration'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancelorder, "field 'mBtnCancel' and method 'onClickView'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancelorder, "field 'mBtnCancel'", Button.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder' and method 'onClickView'");
        target.mBtnOrder = Utils.castView(view, R.id.btn_order, "field 'mBtnOrder'", Button.class);
        this.orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.mLlBtnCancelSure = Utils.findRequiredViewAsType(source, R.id.ll_btn_cancelsure, "field 'mLlBtnCancelSure'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_order_comment, "field 'mBtnOrderComment' and method 'onClickView'");
        target.mBtnOrderComment = Utils.castView(view, R.id.btn_order_comment, "field 'mBtnOrderComment'", Button.class);
        this.commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * Only the five click listeners and the stored view references are cleared; the activity's
     * bound fields keep their views.
     */
    @Override
    public void unbind() {
        // 移除点击监听，释放视图引用
        orderStatueView.setOnClickListener(null);
        orderStatueView = null;
        callDealerView.setOnClickListener(null);
        callDealerView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }

    /**
     * These five views are held only so that unbind can detach their listeners.
     */
    public View callDealerView;

    public View cancelView;

    public View commentView;

    public View orderStatueView;

    public View orderView;
}
