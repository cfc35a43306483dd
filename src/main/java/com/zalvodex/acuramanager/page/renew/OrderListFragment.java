/*
 * Pages through renewal orders in a pull-to-refresh list and starts payment or a detail screen
 * from a row. Refresh requests page 1, and load-more requests the page after the one
 * SwipeRecyclerView holds. The presenter answers through showRenewOrders or showRenewError. Paying
 * takes two steps: the pay listener asks the presenter for order detail by row position, then
 * showOrderDetail runs PayManager for that row. Invoice edits made in OrderDetailActivity come
 * back by position through onActivityResult.
 */
package com.zalvodex.acuramanager.page.renew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.Invoice;
import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;
import com.zalvodex.acuraapisdk.pay.PayCallback;
import com.zalvodex.acuraapisdk.pay.PayManager;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.RenewOrderAdapter;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.renew.presenter.RenewOrderPresenter;
import app.renew.view.RenewOrderView;
import app.util.ClickGuard;
import app.util.DensityUtils;
import app.util.ToastUtils;
import app.ui.decoration.SpaceItemDecoration;

import java.util.List;

public class OrderListFragment extends BaseFragment<RenewOrderView, RenewOrderPresenter> implements RenewOrderView, SwipeRecyclerView.OnPullListener {

    @BindView(R.id.swipeRecyclerView)
    public SwipeRecyclerView mSwipeRecyclerView;

    public RenewOrderAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the detail screen started in onItemClick.
        if(resultCode == Activity.RESULT_OK){
            switch(requestCode) {
                case 1:
                    // The returned position indexes the adapter as it was when the detail opened.
                    // The row object is changed in place, and the list is not redrawn here.
                    Invoice invoice = (Invoice)data.getSerializableExtra("invoice");
                    int position = data.getIntExtra("position", 0);
                    adapter.getItem(position).setInvoice(invoice);
                    break;
            }
        }

    }

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_order_list_layout, null);
        mSwipeRecyclerView = (SwipeRecyclerView) findView(mView, R.id.swipeRecyclerView);
        recyclerView = mSwipeRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The 10 dp gap between rows is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10.0F)));
        mSwipeRecyclerView.setOnPullListener(this);
        return mView;
    }

    @Override
    public RenewOrderPresenter initPresenter() {
        return new RenewOrderPresenter(mContext);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new RenewOrderAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ClickGuard drops rapid repeat taps. Orders with pay state 0 or 99 never open the
                // detail screen.
                if (ClickGuard.isFastClick())
                    return;
                RenewChargeOrder order = adapter.getItem(position);
                if (order.getPayState() == 0 || order.getPayState() == 99) return;
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("position", position);
                startActivityForResult(intent, 1);
            }
        });
        adapter.setOnPayListener(new RenewOrderAdapter.RenewOrderPayListener() {
            @Override
            public void onPay(int position, String transactionNumber) {
                // The position and transaction number go through the presenter and come back
                // unchanged in showOrderDetail.
                mPresenter.loadOrderDetail(position, transactionNumber);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The page is reset to 1 before the request, so a later load-more asks for page 2.
        mSwipeRecyclerView.setPagenumber(1);
        mPresenter.loadRenewOrders(1);
    }

    @Override
    public void onLoadMore() {
        // The stored page is not advanced here. If page 2 is loaded, this requests 3, and
        // showRenewOrders passes the returned page number to setPageData.
        int pageNumber = mSwipeRecyclerView.getPagenumber() + 1;
        mPresenter.loadRenewOrders(pageNumber);
    }

    @Override
    public void showRenewOrders(int pageNumber, int totalPage, List<RenewChargeOrder> orders) {
        mSwipeRecyclerView.setPageData(pageNumber, totalPage, orders, adapter);
    }

    @Override
    public void showOrderDetail(int position, String transactionNumber) {
        final RenewChargeOrder order = adapter.getItem(position);
        // The success callback writes to the row at the captured position. It marks that row paid
        // (state 1) with invoicing open, redraws the whole list and opens the result screen with
        // the order number and a service label chosen by user type.
        PayManager.getInstance().pay(getActivity(), order.getPayMode(), transactionNumber, new PayCallback() {
            @Override
            public void onSuccess(int type, String msg) {
                //刷新订单状态
                adapter.getItem(position).setPayState(1);
                adapter.getItem(position).setIsOpenInvoice(1);
                adapter.notifyDataSetChanged();
                //跳支付结果页面
                Intent intent = new Intent(mContext, RenewResultActivity.class);
                intent.putExtra("orderno", order.getOutTradeNo());
                intent.putExtra("service", LoginManager.getInstance().getUserinfo().getUsertype() == 1
                        ? getString(R.string.user_car_manager_info) : getString(R.string.fleet_car_manager_info));
                startActivity(intent);
            }

            @Override
            public void onFailure(int type, String msg) {
                // Failure type -2 gets its own message; every other type gets the generic
                // request-failure text.
                if (type == -2) {
                    ToastUtils.showToast(mContext, getString(R.string.order_payment_cancel_error_1));
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.pay_error_request_data_failed));
                }
            }
        });
    }

    @Override
    public void showRenewError() {
        // With no rows loaded the error state is shown as a full-list error (true). Otherwise the
        // existing rows stay and the error is shown with false.
        if (adapter.getData().size() <= 0) {
            mSwipeRecyclerView.showLoadError(true);
        } else {
            mSwipeRecyclerView.showLoadError(false);
        }
    }

    @Override
    public boolean delayLoad() {
        // Logs an analytics event, starts the list's refresh and returns true.
        MobclickAgent.onEvent(mContext, "click_renew_orders");
        mSwipeRecyclerView.startRefresh();
        return true;
    }
}
