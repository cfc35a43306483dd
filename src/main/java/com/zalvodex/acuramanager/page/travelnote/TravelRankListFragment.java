/*
 * Shows a paged ranking list and marks the signed-in user's place in it. initData takes activity
 * ids and an awards flag from the DataBean in the arguments and starts a refresh. onRefresh and
 * onLoadMore pass both to the presenter, which answers through showRanking or onRankingError.
 * Paging follows the SwipeRecyclerView's page number, tourists cannot load past the first page,
 * and becoming visible in the pager starts another refresh.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.Ranking;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.TravelRankListAdapter;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.DataBean;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.tour.view.TourRankingView;
import app.tour.presenter.TravelRankPresenter;
import app.util.DensityUtils;
import app.ui.decoration.SpaceItemDecoration;
import app.event.OrderListRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 排行榜列表
 */

public class TravelRankListFragment extends BaseFragment<TourRankingView, TravelRankPresenter> implements TourRankingView,
        SwipeRecyclerView.OnPullListener, View.OnClickListener {
    @BindView(R.id.tv_userrank_num)
    public TextView tvUserRankNum;
    @BindView(R.id.ll_myrank_num)
    public LinearLayout llMyRankNum;
    @BindView(R.id.mSwipeRecyclerView)
    public SwipeRecyclerView mSwipeRecyclerView;
    public Unbinder unbinder;
    public RecyclerView recyclerView;
    public TravelRankListAdapter adapter;

    /**
     * Starts at 1 and is never assigned in this class; onLoadMore declares a local of the same
     * name, so onRefresh always asks for page 1.
     */
    public int pageNum = 1;
    public List<String> activityIds;
    public LinearLayoutManager layoutManager;
    /**
     * Stays 0 unless the bean's awards list has an entry.
     */
    public int awardsFlag;
    /**
     * 1-based place of the user among the rows of the latest response, or -1 when not found.
     */
    public int myRank;

    @Override
    public void onLoadMore() {
        if (ResourcesBeans.isTourist) {
            return;
        }
        // Asks for one past the page the swipe view holds; if it holds 2, this asks for 3.
        int pageNum = mSwipeRecyclerView.getPagenumber() + 1;
        mPresenter.loadRankList(pageNum, activityIds, awardsFlag);
    }

    @Override
    public void onRankingError() {
        // On failure, rows already shown stay; with none, a status view with the error text takes
        // their place.
        if (adapter.getData().size() > 0) {
            mSwipeRecyclerView.showEmptyView(false);
        } else {
            mSwipeRecyclerView.showStatusView(true, "获取数据失败", 0);
        }
    }

    @Override
    public void showRanking(int page, int totalPage, List<Ranking> ranking) {
        // The place is counted within this response's rows only: the third row of any page gives
        // 3.
        myRank = findMyRank(ranking);
        if (myRank == -1) {
            llMyRankNum.setVisibility(View.GONE);
        } else {
            llMyRankNum.setVisibility(View.VISIBLE);
            // Places below 10 get a leading zero: 7 shows as "07", 12 as "12".
            tvUserRankNum.setText((myRank < 10 ? "0" : "") + myRank);
        }
        mSwipeRecyclerView.setPageData(page, totalPage, ranking, adapter);
        // When page is 1 and the list has rows, it scrolls back to the top and posts
        // OrderListRefreshEvent.
        if (page == 1) {
            if (adapter.getData().size() > 0) {
                layoutManager.scrollToPosition(0);
                EventBus.getDefault().post(new OrderListRefreshEvent());
            }

        }

        // The no-data message appears only when both the response and the adapter are empty.
        if ((ranking == null || ranking.size() == 0) && adapter.getData().size() == 0) {
            mSwipeRecyclerView.showStatusView(true, getString(R.string.no_data_default), 0);
        }
    }

    /**
     * Arguments carry the rank type under "msgType" and the bean under "param"; initData reads
     * only "param".
     */
    public static TravelRankListFragment newInstance(String rankType, DataBean paramData) {
        TravelRankListFragment fragment = new TravelRankListFragment();
        Bundle args = new Bundle();
        args.putString("msgType", rankType);
        args.putSerializable("param", paramData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; without them getArguments returns null.
        DataBean paramData = (DataBean) getArguments().get("param");

        ArrayList<String> ids = paramData.getActivityIdsParamsByUrl();
        if (ids != null) {
            activityIds = ids;
        }
        ArrayList<String> awardsFlagArr = paramData.getIsAwardsParamsByUrl();
        if (awardsFlagArr != null && awardsFlagArr.size() >= 1) {
            // Integer.valueOf throws NumberFormatException if the first entry is not a decimal
            // integer.
            awardsFlag = Integer.valueOf(awardsFlagArr.get(0));
        }

        adapter = new TravelRankListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        mSwipeRecyclerView.autoRefresh();

        // A tap opens the detail screen by tour id, passing 1 as the second argument and the row
        // position.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {

                //跳转踏行详情
                TravelDetailActivity.startWithTourId(mContext, 1, adapter.getItem(position).getTourId(), position);

            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated without a parent; after binding against mView, the view fields exist when this
        // returns.
        mView = inflater.inflate(R.layout.tour_fragment_rank_list, null);
        unbinder = ButterKnife.bind(this, mView);

        recyclerView = mSwipeRecyclerView.getRecyclerView();
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10)));
        // The 10dp spacing is given to the swipe view as well as to the decoration, so both use
        // the same height.
        mSwipeRecyclerView.setItemDecorationHeight(DensityUtils.dp2px(mContext, 10));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRecyclerView.setOnPullListener(this);
        mSwipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.REFRESH_MODE);

        return mView;
    }

    @Override
    public TravelRankPresenter initPresenter() {
        return new TravelRankPresenter(mContext);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_click:
                resetAdapter();
                break;
        }
    }

    public final void resetAdapter() {
        if (adapter == null) {
            return;
        }
    }

    @Override
    public void onRefresh() {
        // Sets the swipe view's page counter back to 1 before the first page is requested.
        mSwipeRecyclerView.setPagenumber(1);
        mPresenter.loadRankList(pageNum, activityIds, awardsFlag);
    }

    /**
     * 可见时刷新列表
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before initView, so mSwipeRecyclerView can still be null here.
        if (!isVisibleToUser) {
            resetAdapter();
        } else {
            if (mSwipeRecyclerView != null) {
                mSwipeRecyclerView.autoRefresh();
            }
        }
    }
    /**
     * Compares the user id with each row's userId without stopping, so with duplicates the last
     * match wins. Returns -1 for an empty or null id, a null list, or no match.
     */
    public final int findMyRank(List<Ranking> ranking) {
        String id = LoginManager.getInstance().getUserinfo().getUserid();
        if ("".equals(id) || id == null || ranking == null) {
            return -1;
        }
        int rank = -1;
        for (int i = 0; i < ranking.size(); i++) {
            String mId = ranking.get(i).getUserId();
            if (id.equals(mId)) {
                rank = i + 1;
            }
        }
        return rank;
    }
}
