/*
 * Shows a paged, pull-to-refresh list of renewal charge orders and lets the user pay for one.
 * Pulling calls onRefresh or onLoadMore, which ask the presenter for a page, and the presenter
 * answers through showRenewOrders or showLoadError. Tapping pay sends the row position and order
 * string to the presenter. Payment info then comes back through showPayment, which starts the
 * payment SDK with the pay mode of that order.
 */
package app.order.archival.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.MobileDataOrderAdapter;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.page.mirror.MobileDataResultActivity;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.vehicle.presenter.RenewOrderPresenter;
import app.renewal.view.RenewOrderView;
import app.util.DensityUtils;
import app.util.ToastUtils;
import app.ui.decoration.SpaceItemDecoration;
import com.zalvodex.acuraapisdk.pay.PayCallback;
import com.zalvodex.acuraapisdk.pay.PayManager;

import java.util.List;

/**
 * 代用流量费
 */
public class MobileDataFragment extends BaseFragment<RenewOrderView, RenewOrderPresenter> implements RenewOrderView, SwipeRecyclerView.OnPullListener {
    public SwipeRecyclerView swipeRecycler;
    public RecyclerView recyclerView;
    public MobileDataOrderAdapter adapter;

    @Override
    public boolean delayLoad() {
        // Logs an analytics event, then triggers the list's automatic refresh.
        MobclickAgent.onEvent(mContext, "click_service_package_orders");
        swipeRecycler.autoRefresh();
        return true;
    }

    @Override
    public RenewOrderPresenter initPresenter() {
        return new RenewOrderPresenter(mContext);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new MobileDataOrderAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnPayListener(new MobileDataOrderAdapter.OnPayListener() {
            @Override
            public void onPay(int position, String orderStr) {
                // The position is passed on so the same row can be found again when payment info
                // arrives in showPayment.
                mPresenter.requestRenewPayment(position, orderStr);

            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.layout_recycler_cycler, null);

        swipeRecycler = findView(mView, R.id.swipe_list);
        recyclerView = swipeRecycler.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10.0F)));
        swipeRecycler.setOnPullListener(this);
        return mView;
    }

    @Override
    public void showRenewOrders(int pageNo, int total, List<RenewChargeOrder> list) {
        swipeRecycler.loadData(pageNo, total, list, adapter);
    }

    @Override
    public void showLoadError() {
        // Passes true only when the adapter holds no rows yet.
        if (adapter.getData().size() > 0) {
            swipeRecycler.loadFailed(false);
        } else {
            swipeRecycler.loadFailed(true);
        }
    }

    @Override
    public void showPayment(final int position, String orderInfo) {
        // Read before paying so the success path can use its trade number.
        final RenewChargeOrder order = adapter.getItem(position);
        PayManager.getInstance().pay(getActivity(), order.getPayMode(), orderInfo, new PayCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                // Marks the row as paid and invoiceable locally without reloading, then redraws
                // the list and opens the result screen.
                adapter.getItem(position).setPayState(1);
                adapter.getItem(position).setIsOpenInvoice(1);
                adapter.notifyDataSetChanged();
                MobileDataResultActivity.launchWithOrderNo(mContext, order.getOutTradeNo());
            }

            @Override
            public void onFailure(int code, String msg) {
                // A code of -2 shows the payment-failed toast; any other failure code asks the
                // user to check the order status.
                if (code == -2) {
                    ToastUtils.showToast(mContext, getString(R.string.pay_failed));
                } else {//其他
                    ToastUtils.showToast(mContext, getString(R.string.check_order_status));
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets the stored page to 1 before loading, so later load-more requests count from the
        // first page.
        swipeRecycler.setPagenumber(1);
        mPresenter.loadRenewOrders(1);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the stored one, so a stored 3 asks for 4; the stored number is
        // not advanced here.
        int pageNumber = swipeRecycler.getPagenumber();
        pageNumber++;
        mPresenter.loadRenewOrders(pageNumber);
    }
}
