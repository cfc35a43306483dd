/*
 * Shows the signed-in user's travel notes as a paged pull-to-refresh list and lets them open,
 * edit, publish or delete each one. Pull gestures ask the presenter for a page, and the presenter
 * answers through showTourList or showError, which share pageIndex to decide whether to replace or
 * append items and whether to undo a failed page step. Delete and publish results come back
 * through onTourDeleted and onSubmitted. initData uses the RecyclerView fetched in initView, so
 * initView must run first. In tourist mode every item action is blocked.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.MyTravelAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.event.MessageEvent;
import app.tour.view.TourListView;
import app.tour.presenter.TourListPresenter;
import app.dialog.MessageDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的游记
 */
public class MyTravelListActivity extends BaseActivity<TourListView, TourListPresenter> implements TourListView, SwipeRecyclerView.OnPullListener {
    @BindView(R.id.mSwipeRecyclerView)
    public SwipeRecyclerView mSwipeRecyclerView;
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    public Unbinder unbinder;
    /**
     * Stays 0 until the first refresh sets it to 1, so page numbers start at 1; onLoadMore raises
     * it and showError lowers it again after a failed load-more.
     */
    public int pageIndex = 0;
    public RecyclerView recyclerView;
    public MyTravelAdapter adapter;

    @Override
    public TourListPresenter initPresenter() {
        return new TourListPresenter(this);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MyTravelListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_travel_list);
        unbinder = ButterKnife.bind(this);
        // Tourists get the title bar's login view hidden.
        if (ResourcesBeans.isTourist) {
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }

        // Kept in a field because initData attaches the adapter to this same RecyclerView.
        recyclerView = mSwipeRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mSwipeRecyclerView.setOnPullListener(this);
    }

    @Override
    public void initData() {
        adapter = new MyTravelAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // For tourists a tap does nothing, with no toast, unlike the buttons below.
                if (ResourcesBeans.isTourist) {
                    return;
                }
                TravelDetailActivity.startWithTourInfo(MyTravelListActivity.this, 0, adapter.getItem(position), position);
            }
        });
        adapter.setOnPublishListener(new MyTravelAdapter.OnPublishListener() {
            @Override
            public void onPublish(int position) {
                if (ResourcesBeans.isTourist) {
                    ToastUtils.show(MyTravelListActivity.this, getString(R.string.basic_function_unavailability));
                    return;
                }
                // Only the tour id is sent; a successful submit comes back through onSubmitted,
                // which leaves this screen.
                mPresenter.submitEdit(adapter.getItem(position).getTourId());
            }

            @Override
            public void onEdit(int position) {
                if (ResourcesBeans.isTourist) {
                    ToastUtils.show(MyTravelListActivity.this, getString(R.string.basic_function_unavailability));
                    return;
                }
                TourBaseInfo item = adapter.getItem(position);
                TravelCreateActivity.launch(MyTravelListActivity.this, false, null, item);
            }

            @Override
            public void onDelete(int position) {
                if (ResourcesBeans.isTourist) {
                    ToastUtils.show(MyTravelListActivity.this, getString(R.string.basic_function_unavailability));
                    return;
                }
                // The negative button carries the delete action and the positive one only cancels.
                final MessageDialog dialog = new MessageDialog(mActivity);
                dialog.setTitleText(getString(R.string.warm_hint));
                dialog.setMessage(getString(R.string.delete_tour_hint));
                dialog.setNegativeButton(getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the dialog opens, and onTourDeleted later
                        // removes the item at that same position.
                        mPresenter.deleteTour(position, adapter.getItem(position).getTourId());
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // The first load starts only after the adapter is attached, because showTourList writes
        // into the adapter.
        mSwipeRecyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showTourList clear the old items before adding the new page.
        pageIndex = 1;
        mPresenter.loadMyTours(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The index moves before the request, so if page 3 fails, showError puts it back to 2 and
        // the next pull asks for page 3 again.
        pageIndex++;
        mPresenter.loadMyTours(pageIndex);
    }

    @Override
    public void showTourList(int total, int totalPage, int page, List<TourBaseInfo> list) {
        // an empty first page shows the empty view
        if (list == null || list.size() == 0) {
            if (pageIndex == 1) {
                mSwipeRecyclerView.showEmptyView(true);
                return;
            }
        }
        // The list is marked fully loaded once totalPage is no greater than the current page
        // index, so a totalPage of 3 stops paging after page 3 has arrived.
        if (totalPage <= pageIndex) {
            mSwipeRecyclerView.setNoloadHint(true);
        }
        mSwipeRecyclerView.showEmptyView(false);
        // Page 1 replaces the whole list and later pages append, so a refresh after three loaded
        // pages leaves just the fresh first page.
        if (pageIndex == 1) {
            adapter.clear();
        }
        adapter.addData(list);
    }

    @Override
    public void showError() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (pageIndex > 1) pageIndex--;
        // After a failure the empty view appears only when nothing is loaded, so earlier pages
        // stay visible.
        if (adapter.getData().size() > 0) {
            mSwipeRecyclerView.showEmptyView(false);
        } else {
            mSwipeRecyclerView.showEmptyView(true);
        }
    }

    @Override
    public void onTourDeleted(int position) {
        ToastUtils.show(this, getString(R.string.basic_get_success));
        // Removes by the position that onDelete passed to deleteTour.
        adapter.removeItem(position);
        if (adapter.getData().size() == 0) {
            mSwipeRecyclerView.showEmptyView(true);
        }
        // notify listeners that the tour list changed
        EventBus.getDefault().post(new MessageEvent(257));
    }

    @Override
    public void onSubmitted() {
        ToastUtils.show(this, getString(R.string.basic_submit_success));
        // The event is posted before this screen closes, and TravelListActivity opens in its
        // place.
        EventBus.getDefault().post(new MessageEvent(256));
        finish();
        Intent detailIntent = new Intent(mActivity, TravelListActivity.class);
        startActivity(detailIntent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this running instance reloads the list from the first page.
        System.out.println(getClass().getName() + ": onNewIntent");
        mSwipeRecyclerView.startRefresh();
    }
}
