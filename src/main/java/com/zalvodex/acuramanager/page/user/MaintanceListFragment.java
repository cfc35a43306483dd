/*
 * Shows the user's past maintenance appointments as a paged list with pull-to-refresh and
 * load-more. initView inflates and binds the layout and prepares the RecyclerView inside
 * SwipeRecyclerView; initData then attaches the adapter and item taps, which open
 * MaintanceDetailActivity. delayLoad starts the first refresh. onRefresh and onLoadMore ask the
 * presenter for a page, and it answers through showVehicleList or showLoadFailed. A CancelEvent
 * posted by the detail page reloads the first page.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.MaintanceOrderAdapter;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.maintain.web.view.ServiceListView;
import account.presenter.MaintainListPresenter;
import app.util.DensityUtils;
import app.ui.decoration.SpaceItemDecoration;
import app.event.CancelEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 预约保养的历史记录Fragment
 *
 */
public class MaintanceListFragment  extends BaseFragment<ServiceListView,MaintainListPresenter> implements ServiceListView, SwipeRecyclerView.OnPullListener {

    @BindView(R.id.recycler_view)
    public SwipeRecyclerView mSwipeRecyclerView;
    public MaintanceOrderAdapter adapter;
    public RecyclerView recyclerView;
    public Unbinder unbinder;

    @Override
    public MaintainListPresenter initPresenter() {
        return new MaintainListPresenter(mContext);
    }

    /**
     * Uses the recyclerView taken in initView, so initView must run before this method.
     */
    @Override public void initData(Bundle savedInstanceState) {
        adapter = new MaintanceOrderAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override public void onItemClick(int position) {
                MaintanceDetailActivity.start(mContext, adapter.getItem(position));
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_maintance_list, null);
        unbinder = ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        recyclerView = mSwipeRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10f)));
        mSwipeRecyclerView.setOnPullListener(this);
        return mView;
    }

    /**
     * Starts the pull-to-refresh, which triggers onRefresh and the first page load.
     */
    @Override public boolean delayLoad() {
        mSwipeRecyclerView.startRefresh();
        return true;
    }

    @Override public void onRefresh() {
        // Resets the stored page to 1 before requesting it, so a refresh replaces the list from
        // the start.
        mSwipeRecyclerView.setPagenumber(1);
        mPresenter.loadMaintainList("", 1);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the stored one, for example 2 when the view holds 1; the stored
        // number is not changed here.
        int pagenum = mSwipeRecyclerView.getPagenumber();
        pagenum += 1;
        mPresenter.loadMaintainList("", pagenum);
    }

    @Override
    public void showVehicleList(int pageIndex, int totalPages, List<Vehiclemaintain> datas) {
        // Page index, total pages and rows go to SwipeRecyclerView together with the adapter,
        // which the view fills.
        mSwipeRecyclerView.setPageData(pageIndex, totalPages, datas, adapter);
    }

    @Override
    public void showLoadFailed() {
        // Passes true only when the list is still empty, so a failed load-more keeps the rows
        // already shown.
        if (adapter.getData().size() > 0) {
            mSwipeRecyclerView.onLoadFailed(false);
        } else {
            mSwipeRecyclerView.onLoadFailed(true);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(priority = 1)
    public void onCancelEvent(CancelEvent event) {
        // Each cancel reloads from page 1, so the cancelled order's new status shows in the list.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
