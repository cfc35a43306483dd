/*
 * Shows a paged list of activities loaded by ActivityPresenter in a swipe list with
 * pull-to-refresh and load-more. initView sets up the list, initData attaches the adapter and
 * starts the first refresh, and results arrive in showActivities or showEmpty. pageNumber is the
 * shared page counter: onRefresh resets it to 1, onLoadMore advances it, and showActivities reads
 * it to choose between replacing and appending rows. Tapping an allowed row opens its detail
 * screen.
 */
package com.zalvodex.acuramanager.page.actmsg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.Activitys;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.ui.adapter.ActivityListAdapter;
import app.mvp.message.ActivityPresenter;
import app.push.view.ActivityView;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

public class RelationActListActivity extends BaseActivity<ActivityView, ActivityPresenter> implements ActivityView, SwipeRecyclerView.OnPullListener, ActivityListAdapter.OnItemClickListener {

    @BindView(R.id.swipe_view)
    public SwipeRecyclerView mSwipeRecyclerView;
    @BindView(R.id.titlebar)
    public TitleBar mTitleBar;

    public RecyclerView recyclerView;
    public ActivityListAdapter adapter;
    /**
     * Last requested page; showActivities reads it, so it must be set before each load starts.
     */
    public int pageNumber = 1;

    @Override
    public void onLoadMore() {
        // Pre-increments, so the field already holds the new page when showActivities runs, e.g. 1
        // becomes 2 and page 2 is requested.
        int pageNum = ++pageNumber;
        mPresenter.loadActivities(pageNum, mActivity);
    }

    @Override
    public ActivityPresenter initPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    public void initData() {
        adapter = new ActivityListAdapter(mActivity);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        mSwipeRecyclerView.autoRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_relation_actlist);
        ButterKnife.bind(this);
        recyclerView = mSwipeRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mSwipeRecyclerView.setOnPullListener(this);
        mSwipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.BOTH);
    }

    @Override
    public void onItemClick(View view, int position) {
        Activitys activity = adapter.getData().get(position);
        // Only rows with validlong 1, or with any status other than 1, open the detail; a row with
        // status 1 and validlong 0 ignores the tap.
        if (activity.getValidlong() == 1 || activity.getStatus() != 1) {
            MobclickAgent.onEvent(mActivity, "click_brand_care_detail");
            ActDetailActivity.start(mActivity, adapter.getData().get(position), "品牌关怀");
        }
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        mPresenter.loadActivities(pageNumber, mActivity);
    }

    @Override
    public void showEmpty() {
        // The empty view is hidden whenever rows are already shown, so a failed later page does
        // not cover the list.
        if (adapter.getData().size() > 0) {
            mSwipeRecyclerView.setEmptyViewVisible(false);
        } else {
            mSwipeRecyclerView.setEmptyViewVisible(true);
        }
    }

    @Override
    public void showActivities(List<Activitys> list) {
        // An empty page 1 shows the empty view; an empty later page only shows the no-more hint
        // and keeps the rows.
        if (list == null || list.size() == 0) {
            if (pageNumber == 1) {
                mSwipeRecyclerView.setEmptyViewVisible(true);
            } else {
                mSwipeRecyclerView.setNoloadHint(true);
            }
            return;
        }
        // Fewer than 20 rows marks the last page, e.g. 12 rows on page 1 are shown together with
        // the no-more hint.
        if (list.size() < 20) {
            mSwipeRecyclerView.setNoloadHint(true);
        }
        mSwipeRecyclerView.setEmptyViewVisible(false);
        // Page 1 replaces the list; later pages append to it.
        if (pageNumber == 1) adapter.clear();
        adapter.addData(list);
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }
}
