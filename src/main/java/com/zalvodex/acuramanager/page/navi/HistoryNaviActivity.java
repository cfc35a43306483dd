/*
 * Lists saved navigation destinations with pull-to-refresh and returns the one the user taps to
 * the caller. initView builds the list and registers the activity with DestinationManager.
 * initData attaches the adapter and starts a refresh, and onRefresh asks the presenter for
 * destinations. showDestinations and showEmpty render the results. Each Update notice from
 * DestinationManager triggers another refresh until onDestroy detaches the activity.
 */
package com.zalvodex.acuramanager.page.navi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.Destination;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.jpush.DestinationManager;
import com.zalvodex.acuramanager.jpush.DestinationObserver;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.navi.presenter.NaviListPresenter;
import app.navi.view.DestinationListView;
import app.ui.adapter.DestinationAdapter;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.ui.decoration.SpaceItemDecoration;

import java.util.List;

public class HistoryNaviActivity extends BaseActivity<DestinationListView, NaviListPresenter>
        implements DestinationListView, SwipeRecyclerView.OnPullListener, DestinationObserver {
    @BindView(R.id.swRecyclerView)
    public SwipeRecyclerView mSwipeRecyclerView;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    public DestinationAdapter destinationAdapter;
    /**
     * Inner list of mSwipeRecyclerView, set in initView and used by initData.
     */
    public RecyclerView recyclerView;

    public Unbinder unbinder;

    @Override
    public void initData() {
        destinationAdapter = new DestinationAdapter(this);
        recyclerView.setAdapter(destinationAdapter);
        destinationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The chosen Destination goes back under "dest" with RESULT_OK, and then the
                // screen closes.
                intent.putExtra("dest", destinationAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSwipeRecyclerView.autoRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_navi);
        unbinder = ButterKnife.bind(this);
        // Tourists get the title bar's login entry hidden; other users keep it.
        if (ResourcesBeans.isTourist) {
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }

        recyclerView = mSwipeRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10.f)));

        mSwipeRecyclerView.setOnPullListener(this);
        mSwipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.REFRESH_MODE);
        // Paired with Detach in onDestroy. Without that pairing, the manager would keep a
        // reference to a finished activity.
        DestinationManager.getInstance().Attach(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadDestinations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DestinationManager.getInstance().Detach(this);
    }

    @Override
    public void showDestinations(List<Destination> destinations) {
        // On empty results the adapter is not cleared; only the empty view is shown.
        if (destinations == null || destinations.size() == 0) {
            mSwipeRecyclerView.showEmptyView(true);
        } else {
            // Replaces the items rather than appending, so repeated refreshes do not duplicate
            // entries.
            destinationAdapter.clear();
            destinationAdapter.addData(destinations);
            mSwipeRecyclerView.showEmptyView(false);
        }
    }

    @Override
    public void showEmpty() {
        mSwipeRecyclerView.showEmptyView(true);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void Update(Destination data) {
        mSwipeRecyclerView.autoRefresh();
    }

    @Override
    public NaviListPresenter initPresenter() {
        return new NaviListPresenter(this);
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }
}
