/*
 * Home list of deposit orders for an intention user, with a tip line about orders awaiting payment
 * or signature. initView binds the views, sets up the recycler, creates selectedItems, reads the
 * logged-in user's phone and may show the privacy popup. initData then builds the adapter around
 * selectedItems and starts the swipe view's refresh, so initView has to run first. Refreshes come
 * from pull, RefreshEvent2 or payment success; each resets to page 1 and asks OrderPresenter for
 * the phone's deposit orders. showDepositOrders sets expand states, binds the page and sets the
 * tip. Payment runs from onPayOrder through the dialog to payListener, which uses the stored
 * selectedOrder.
 */
package com.zalvodex.acuramanager.page.intentionuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.H5Order;
import com.zalvodex.acuraapisdk.entity.IntentionOrderInfo;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.IntentionOrderListAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;
import com.zalvodex.acuramanager.widget.UserSecurtyPopupWindow;

import app.event.OrderListRefreshEvent;
import app.event.RefreshEvent2;
import app.order.contract.presenter.OrderPresenter;
import app.order.contract.view.OrderView;
import app.util.DensityUtils;
import app.util.LoginNavigationUtils;
import app.dialog.PaymentDialog;
import app.ui.decoration.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntentionOrderActivity extends BaseActivity<OrderView, OrderPresenter> implements IntentionOrderListAdapter.OrderActionListener, OrderView, SwipeRecyclerView.OnPullListener {

    @BindView(R.id.tv_alldoorImage)
    public TextView mTvPayTip;
    @BindView(R.id.custom_title_bar)
    public TitleBar titleBar;
    @BindView(R.id.mSwipeRecyclerView)
    public SwipeRecyclerView mSwipeRecyclerView;
    public Unbinder unbinder;
    public RecyclerView recyclerView;
    public Userinfo userInfo;
    /**
     * Null when no user is logged in; every order load passes it to the presenter.
     */
    public String phone;
    public LinearLayoutManager layoutManager;
    public IntentionOrderListAdapter orderAdapter;
    // 缓存 用户展开的 item的state...
    public SparseBooleanArray selectedItems;
    /**
     * Set in onPayOrder and read by payListener when a channel is chosen.
     */
    public H5Order selectedOrder;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, IntentionOrderActivity.class);
        // The clear-task flags make this screen the only activity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }


    @Override
    public void showDepositOrders(int indexPage, int totalPage, List<IntentionOrderInfo> resListResults) {
        // Expand states are reset only for the first page; later pages keep what the user opened.
        if (indexPage == 1) {
            // With exactly one order, position 0 starts expanded and the adapter's expand-hidden
            // flag is set. With several orders, the positions start collapsed and the flag is
            // cleared.
            if (resListResults.size() == 1) { // 如果只有1笔 定金订单,则直接 展开第一项
                selectedItems.append(0, true);
                orderAdapter.setExpandHidden(true);
            } else {
                orderAdapter.setExpandHidden(false);
                for (int i = 0; i <= resListResults.size(); i++) { // 默认收起
                    selectedItems.append(i, false);
                }
            }
            orderAdapter.setExpandStates(selectedItems);
        }

        mSwipeRecyclerView.bindPageData(indexPage, totalPage, resListResults
                , orderAdapter);

        // A non-empty first page scrolls back to the top and announces the refresh with
        // OrderListRefreshEvent.
        if (indexPage == 1 && orderAdapter.getData().size() > 0) {
            layoutManager.scrollToPosition(0);
            EventBus.getDefault().post(new OrderListRefreshEvent());
        }

        // An empty page shows the empty view only if no rows are loaded at all, so a blank later
        // page keeps the earlier rows. The tip is left unchanged in this case.
        if (resListResults == null || resListResults.size() == 0) {
            if (orderAdapter.getData().size() == 0) {
                mSwipeRecyclerView.showEmptyView(true, "暂无订单", R.drawable.icon_no_order);
            }
        } else {
            // The tip reflects only the orders in this page. Both flags give the combined text,
            // one flag gives its own text, and neither flag hides the tip.
            boolean hasPendingPay = hasPendingPay(resListResults);
            boolean hasPendingSign = hasPendingSign(resListResults);
            if (hasPendingPay && hasPendingSign) {
                mTvPayTip.setVisibility(View.VISIBLE);
                mTvPayTip.setText("您有待支付、待签章的订单");

            } else if (hasPendingPay && !hasPendingSign) {
                mTvPayTip.setVisibility(View.VISIBLE);
                mTvPayTip.setText("您有待支付的订单");
            } else if (!hasPendingPay && hasPendingSign) {
                mTvPayTip.setVisibility(View.VISIBLE);
                mTvPayTip.setText("您有待签章的订单");
            } else if (!hasPendingPay && !hasPendingSign) {
                mTvPayTip.setVisibility(View.GONE);
            }
        }

    }

    public void hideLoading() {

    }

    @Override
    public void onOrderError() {
        // On failure, existing rows stay and loading just ends; with no rows, the empty view is
        // shown with drawable 0.
        if (orderAdapter.getData().size() > 0) {
            mSwipeRecyclerView.finishLoading(false);
        } else {
            mSwipeRecyclerView.showEmptyView(true, "暂无订单", 0);
        }
    }

    @Override
    public void onPayOrder(H5Order order) {
        selectedOrder = order;
        PaymentDialog mPaymentDialog = new PaymentDialog(this, selectedOrder);

        mPaymentDialog.setOnPayListener(payListener);
        mPaymentDialog.show();
    }

    @Override
    public void initData() {
        // Relies on selectedItems already being created in initView.
        orderAdapter = new IntentionOrderListAdapter(this, selectedItems);
        orderAdapter.setOrderListener(this);
        recyclerView.setAdapter(orderAdapter);
        mSwipeRecyclerView.startRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_intention_order);
        unbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so RefreshEvent2 reaches onEvent while
        // the activity exists.
        EventBus.getDefault().register(this);

        titleBar.setRightRes(R.drawable.user_icon);
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentionUserInfoActivity.start(IntentionOrderActivity.this);
            }
        });

        recyclerView = mSwipeRecyclerView.getRecyclerView();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10.0F)));
        // The cast assumes the recycler's default animator; turning off change animations stops
        // rows from cross-fading when their expand state changes.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mSwipeRecyclerView.setOnPullListener(this);
        mSwipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.REFRESH_MODE);
        selectedItems = new SparseBooleanArray();


        userInfo= LoginManager.getInstance().getUserinfo();
        // Without a user, the activity logs out and opens the login screen but does not finish
        // itself, and phone stays null.
        if (userInfo!=null){
            phone = userInfo.getPhone();
        }else {
            LoginManager.getInstance().logout(mActivity);
            LoginActivity.startLogin(this);
        }
        // 非游客且隐私协议状态不为2时，记录状态并弹出隐私协议窗口
        if (LoginNavigationUtils.getPrivacyState(this) != 2 && !ResourcesBeans.isTourist) {
            // The state is stored as 2 before the popup is shown, so it is already recorded
            // however the popup is dismissed.
            LoginNavigationUtils.setPrivacyState(this, 2);
            UserSecurtyPopupWindow securityWindow = new UserSecurtyPopupWindow(this);
            securityWindow.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //更新定金状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mSwipeRecyclerView.setPagenumber(1);
        mPresenter.loadDepositOrders(phone);
    }

    @Override
    public void onPaySuccess() {
        onRefresh();
    }

    /**
     * Passed to each PaymentDialog; the chosen channel is submitted together with the order saved
     * in onPayOrder.
     */
    public PaymentDialog.PayListener payListener = new PaymentDialog.PayListener() {
        @Override
        public void onPay(int channel) {
            mPresenter.submitPayment(IntentionOrderActivity.this, selectedOrder, channel);
        }
    };

    /**
     * True as soon as an order has order status 1 and assign status 1; an empty list gives false.
     */
    public boolean hasPendingSign(List<IntentionOrderInfo> orders) {

        boolean hasPendingSign = false;

        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOrderStatus() == 1 && orders.get(i).getAssignStatus() == 1) {
                hasPendingSign = true;
                break;
            }
        }

        return hasPendingSign;
    }

    /**
     * True as soon as an order has order status 1 and pay status 1; an empty list gives false.
     */
    public boolean hasPendingPay(List<IntentionOrderInfo> orders) {

        boolean hasPendingPay = false;
        for (int i = 0; i < orders.size(); i++) {
            int payStatus = orders.get(i).getPayStatus();

            if (orders.get(i).getOrderStatus() == 1 && payStatus == 1) {
                hasPendingPay = true;
                break;
            }
        }
        return hasPendingPay;
    }
}
