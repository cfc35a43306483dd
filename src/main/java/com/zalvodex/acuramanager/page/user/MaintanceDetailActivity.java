/*
 * Shows one maintenance-appointment order and lets the user cancel it, book again, rate the
 * advisor, call the dealer or view the order's progress. initView reads the order from the intent,
 * and initData passes it to bindVehicleMaintain. That method fills the views, picks the status
 * image and button set, and asks the presenter for the dealer's stores and the order track. The
 * presenter answers through the MaintainView callbacks, which store dealerStore, orderTracks or a
 * newly loaded order. The click handlers read that stored state, so cancel, book, call and
 * progress only show a toast until showDealerStores has supplied a store. A RefreshEvent reloads
 * the order by its saved id, and a successful cancel posts CancelEvent and closes the page.
 */
package com.zalvodex.acuramanager.page.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.MaintainOrderTrack;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.page.carlife.MaintanceActivity;
import com.zalvodex.acuramanager.page.carlife.SaEvaluateActivity;

import app.order.OrderStatus;
import app.dialog.DealerPhoneDialog;
import app.dialog.MessageDialog;
import app.dialog.OrderTrackDialog;
import app.maintain.web.view.MaintainView;
import app.event.CancelEvent;
import app.event.RefreshEvent;
import account.presenter.MaintainPresenter;
import app.util.CallDialogHelper;
import app.util.DateFormatter;
import app.util.MaintainTypeHelper;
import app.util.ToastUtils;
import app.util.PermissionManager;
import app.util.PermissionRequester;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *     预约保养订单详情页
 * </p>
 *
 */
public class MaintanceDetailActivity extends BaseActivity<MaintainView, MaintainPresenter> implements MaintainView {
    @BindView(R.id.ll_illustration)
    public RelativeLayout ll_illustration;
    @BindView(R.id.orderopera_img_statue)
    public ImageView mImgOrderStatues;                 // 状态图片
    @BindView(R.id.orderopera_tv_statue1)
    public TextView mTvOrderStatue;
    @BindView(R.id.orderopera_tv_statue_desc)
    public TextView mTvOrderStatueDesc;
    @BindView(R.id.orderdetail_tv_name)
    public TextView mTvName;
    @BindView(R.id.orderdetail_tv_calldealer)
    public TextView mTvCallDealer;
    @BindView(R.id.orderdetail_tv_time)
    public TextView mTvOrderTime;
    @BindView(R.id.orderdetail_tv_ordertype)
    public TextView mTvRepair;
    @BindView(R.id.orderdetail_tv_saname)
    public TextView mTvSaName;
    @BindView(R.id.orderdetail_tv_plate)
    public TextView mTvPlate;
    @BindView(R.id.orderdetail_tv_linkman)
    public TextView mTvLinkman;
    @BindView(R.id.orderdetail_tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.orderdetail_tv_remarks)
    public TextView mTvOrderRemarks;
    @BindView(R.id.btn_cancelorder)
    public Button mBtnCancel;
    @BindView(R.id.btn_order)
    public Button mBtnOrder;
    @BindView(R.id.btn_order_comment)
    public Button mBtnOrderComment;
    /**
     * Button row that is hidden as a whole only for completed orders; the other states toggle the
     * individual buttons instead.
     */
    @BindView(R.id.ll_btn_cancelsure)
    public LinearLayout mLlBtnCancelSure;

    /**
     * Current order. It starts as the intent extra, is replaced by showVehicle after a refresh,
     * and is marked cancelled in onOrderCancelled.
     */
    public Vehiclemaintain vehicleMaintain;
    public Unbinder unbinder;
    /**
     * First store returned by showDealerStores. It stays null until that callback delivers a
     * non-empty list, and every dealer-dependent action checks it.
     */
    public DealerStore dealerStore;
    /**
     * Captured once in initView from the intent's order and used only by the RefreshEvent reload;
     * showVehicle does not update it.
     */
    public String vehicleMaintainId;
    /**
     * Progress entries from showOrderTracks. While this is null or empty, tapping the status text
     * shows a toast instead of the dialog.
     */
    public List<MaintainOrderTrack> orderTracks;

    /**
     * Passes the order under the key "vehiclemaintain", which is the key initView reads back.
     */
    public static void start(Activity activity, Vehiclemaintain entity) {
        Intent intent = new Intent();
        intent.setClass(activity, MaintanceDetailActivity.class);
        intent.putExtra("vehiclemaintain", entity);
        activity.startActivity(intent);
    }

    @Override
    public MaintainPresenter initPresenter() {
        return new MaintainPresenter(this);
    }

    /*
    取消预约成功
     */
    @Override
    public void onOrderCancelled() {
        // Marks the local copy cancelled before posting CancelEvent. MaintanceListFragment
        // subscribes to that event and reloads its first page.
        vehicleMaintain.setNewStatus(OrderStatus.ORDER_CANCEL.getCode());
        EventBus.getDefault().post(new CancelEvent());
        finish();
    }

    /*
    订单进度数据
     */
    @Override
    public void showOrderTracks(List<MaintainOrderTrack> datas) {
        orderTracks = datas;
    }

    /*
    获取到服务顾问后进入预约保养
     */
    @Override
    public void showServiceAdvisor(ServiceAdvisor advisor) {
        // Reached only when the order has an advisor code (see the btn_order case). It passes the
        // loaded advisor where the no-advisor path passes null.
        MaintanceActivity.startWithVehicleMaintain(this, 3, dealerStore,advisor, vehicleMaintain.getDealerName(), vehicleMaintain);
    }

    /*
    订单详情数据
     */
    @Override
    public void showVehicle(Vehiclemaintain detail) {
        vehicleMaintain = detail;
        bindVehicleMaintain(detail);
    }

    /*
    经销商门店，取第一个
     */
    @Override
    public void showDealerStores(List<DealerStore> datas) {
        // A null or empty list leaves dealerStore as it was, so a store from an earlier load is
        // kept.
        if (datas != null && datas.size() != 0) {
            dealerStore = datas.get(0);
        }
    }

    /*
    电话弹框
     */
    @Override
    public void showDealerPhones(final ArrayList<DealerPhone> datas) {
        // A null list shows nothing at all, while an empty list shows a customer-service toast
        // instead of the dialog.
        if (datas == null){
            return;
        }
        final DealerPhoneDialog phoneDialog = new DealerPhoneDialog(mActivity);
        if (datas.size() != 0) {
            phoneDialog.setPhones(datas);
            phoneDialog.setOnPhoneClickListener(new DealerPhoneDialog.OnDealerPhoneClickListener() {
                @Override
                public void onPhoneSelected(final DealerPhone phone) {
                    // The call dialog opens only inside the permission-granted callback. The phone
                    // list is dismissed right away whatever the permission result.
                    PermissionRequester.requestCallPhonePermission(
                            mActivity,
                            new PermissionManager.PermissionCallback() {
                                @Override
                                public void onPermissionGranted(int requestCode) {
                                    CallDialogHelper.getInstance().showCallDialog(MaintanceDetailActivity.this, phone.getPhoneNum());
                                }
                            });
                    phoneDialog.dismiss();
                }
            });
            phoneDialog.show();
        }else {
            ToastUtils.showToast(mActivity,getString(R.string.maintain_customer_service_phone));
        }
    }

    @Override
    public void initData() {
        // Binds the order read from the intent. If the extra is null, bindVehicleMaintain returns
        // at once and no loads start.
        bindVehicleMaintain(vehicleMaintain);
    }

    /*
    取消预约和预约保养前
    验证经销商能否预约保养
     */
    public final boolean checkRepairable() {
        // The gates run in order: no store, then store type 1 (which has its own message), then
        // setrepair 0. The first one that fails shows its toast and returns false.
        if(dealerStore == null) {
            ToastUtils.showToast(mActivity, getString(R.string.update_last_maintain_mileage_failed));
            return false;
        }
        if(dealerStore.getStoretype() == 1){
            ToastUtils.showToast(mActivity, mActivity.getString(R.string.dealer_store_judgment));
            return false;
        }
        if(dealerStore == null || dealerStore.getSetrepair() == 0){
            ToastUtils.showToast(mActivity, mActivity.getString(R.string.update_last_maintain_mileage_failed));
            return false;
        }
        return true;
    }

    /**
     *
     * 绑定订单数据并刷新状态显示
     */
    public final void bindVehicleMaintain(Vehiclemaintain vehicleMaintain) {
        if(vehicleMaintain==null){
            return;
        }
        // The store list is reloaded on every bind, so a RefreshEvent also refreshes dealerStore.
        mPresenter.loadDealerStores(vehicleMaintain.getDealerName(), vehicleMaintain.getDealerCode());
        // The status checks are separate ifs, and a code that matches none of them leaves the
        // image, text and buttons as they were. Cancelled and overdue hide all three buttons, init
        // shows book and cancel, and confirmed shows only cancel.
        int status = vehicleMaintain.getNewStatus();
        if (status == OrderStatus.ORDER_COMPLETE.getCode()) {
            mImgOrderStatues.setImageResource(R.mipmap.bg_order_complete);
            mTvOrderStatueDesc.setText("感谢您对示例品牌特约店的信任，欢迎您再次光临");
            mLlBtnCancelSure.setVisibility(View.GONE);
        }
        if (status == OrderStatus.ORDER_CANCEL.getCode()) {
            mImgOrderStatues.setImageResource(R.mipmap.bg_order_cancel);
            mTvOrderStatueDesc.setText("您已取消此预约订单");
            mBtnOrder.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.GONE);
            mBtnOrderComment.setVisibility(View.GONE);
        }
        if (status == OrderStatus.ORDER_INIT.getCode()) {
            mImgOrderStatues.setImageResource(R.mipmap.bg_order_init);
            mTvOrderStatueDesc.setText("您的服务申请已经被提交，特约店将在一个小时以内或门店最早的营业时间内确认您的申请");
            mBtnOrder.setVisibility(View.VISIBLE);
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnOrderComment.setVisibility(View.GONE);
        }
        if (status == OrderStatus.ORDER_CONFIRM.getCode()) {
            mImgOrderStatues.setImageResource(R.mipmap.bg_order_confirm);
            mTvOrderStatueDesc.setText("服务预约成功，预约时间最晚保留15分钟，恭候您如约来店！如行程有变请及时联系我店取消");
            mBtnOrder.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnOrderComment.setVisibility(View.GONE);
        }
        if (status == OrderStatus.ORDER_OVERDUE.getCode()) {
            mImgOrderStatues.setImageResource(R.mipmap.bg_order_overdue);
            mTvOrderStatueDesc.setText("您未在预约时间到店，本订单已逾期");
            mBtnOrder.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.GONE);
            mBtnOrderComment.setVisibility(View.GONE);
        }
        // fromCode can give null for an unknown code, which shows an empty status text.
        OrderStatus statusInfo = OrderStatus.fromCode(vehicleMaintain.getNewStatus());
        mTvOrderStatue.setText(statusInfo == null ? "" : statusInfo.getDescription());
        mTvName.setText(vehicleMaintain.getDealerName());
        String illustration = vehicleMaintain.getIllustration();
        // isEmpty covers null and ""; the trim check also hides a whitespace-only value such as "
        // ".
        if (TextUtils.isEmpty(illustration) || illustration.trim().equals("")) {
            ll_illustration.setVisibility(View.GONE);
        } else {
            ll_illustration.setVisibility(View.VISIBLE);
            mTvOrderRemarks.setText(illustration);
        }
        mTvPlate.setText(vehicleMaintain.getPlateNumber());
        mTvLinkman.setText(vehicleMaintain.getUserName());
        mTvPhone.setText(vehicleMaintain.getUserTel());
        // Shows the weekday name, two spaces, then the dotted date with minutes, both derived from
        // the same order time.
        mTvOrderTime.setText(DateFormatter.getWeekdayName(this, vehicleMaintain.getOrderTime()) + "  " + DateFormatter.formatDotDateMinute(vehicleMaintain.getOrderTime()));
        mTvRepair.setText(MaintainTypeHelper.getInstance().getRepairTypeNames(vehicleMaintain));
        mTvSaName.setText(vehicleMaintain.getAdvisorName());
        // The track is requested by order number, not by vehicleMaintainId, and arrives later
        // through showOrderTracks.
        mPresenter.loadMaintainTrack(vehicleMaintain.getOrderNumber());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintance_detail);
        // The binder is kept in unbinder. EventBus is registered here and unregistered in
        // onDestroy, so RefreshEvent is only received while the page exists.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The key must match the one used in start; an order started without it leaves
        // vehicleMaintain and vehicleMaintainId null.
        vehicleMaintain = (Vehiclemaintain) getIntent().getSerializableExtra("vehiclemaintain");
        if (vehicleMaintain != null) {
            vehicleMaintainId = vehicleMaintain.getVehicleMaintainId();
        }
    }

    @OnClick({R.id.btn_cancelorder,R.id.btn_order,R.id.orderdetail_tv_calldealer,R.id.orderopera_tv_statue1,R.id.btn_order_comment })
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_order_comment:
                // A comment status of 1 launches the evaluation page with 1, and any other value
                // launches it with 0.
                if (vehicleMaintain.getCommentStatus() == 1) {
                    SaEvaluateActivity.launch(mActivity, vehicleMaintain, 1);
                } else {
                    SaEvaluateActivity.launch(mActivity, vehicleMaintain, 0);
                }
                break;
            case R.id.btn_cancelorder: //取消预约
                // The confirmation dialog is built only when checkRepairable passes; otherwise its
                // toast is the only feedback.
                if (checkRepairable()) {
                    final MessageDialog dialog = new MessageDialog(this);
                    dialog.setTitleText(getString(R.string.common_hint));
                    dialog.setMessage(getString(R.string.dialog_maintance_detail_cancel_tip));
                    dialog.setMessageGravity(Gravity.CENTER_HORIZONTAL);
                    dialog.setNegativeButton(getString(R.string.common_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton(getString(R.string.common_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The analytics event is logged before the cancel request goes out.
                            MobclickAgent.onEvent(mActivity, "click_cancel_maintenance_order");
                            // Cancel is sent with the order's own id. Success arrives through
                            // onOrderCancelled.
                            mPresenter.cancelMaintain(vehicleMaintain.getVehicleMaintainId());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.btn_order: // 预约保养
                // An empty advisor code opens booking straight away with a null advisor. Otherwise
                // the advisor is loaded first, and showServiceAdvisor opens booking.
                if(checkRepairable()){
                    // 服务顾问判断
                    if (TextUtils.isEmpty(vehicleMaintain.getAdvisorCode())){
                        MaintanceActivity.startWithVehicleMaintain(this,3,dealerStore,null, vehicleMaintain.getDealerName(), vehicleMaintain);
                    } else {
                        mPresenter.loadServiceAdvisor(vehicleMaintain.getAdvisorCode(),vehicleMaintain.getDealerCode());
                    }
                }
                break;
            case R.id.orderdetail_tv_calldealer: {// 打电话预约
                // return and break behave the same here, because nothing follows the switch.
                if (dealerStore == null) {
                    ToastUtils.showToast(mActivity, getString(R.string.update_last_maintain_mileage_failed));
                    return;
                }
                mPresenter.showDealerPhones(dealerStore);
                break;
            }
            case R.id.orderopera_tv_statue1: {// 订单进度
                if (dealerStore == null) {
                    ToastUtils.showToast(mActivity, getString(R.string.update_last_maintain_mileage_failed));
                    return;
                }
                // Progress needs both a store and at least one track entry; either one missing
                // shows a toast.
                if(orderTracks==null || orderTracks.size()==0){
                    ToastUtils.showToast(mActivity, "暂无订单状态！");
                    return;
                }
                OrderTrackDialog trackDialog = new OrderTrackDialog(mActivity);
                trackDialog.setTracks(orderTracks);
                trackDialog.show();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /*
    刷新订单详情
     */
    @SuppressWarnings("unused")
    @Subscribe(priority = 1)
    public void onEvent(RefreshEvent event) {
        // Reloads by the id saved in initView. The result comes back through showVehicle, which
        // rebinds every view.
        mPresenter.loadMaintainDetail(vehicleMaintainId);
    }

}
