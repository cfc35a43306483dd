/*
 * Lists a vehicle's repair and maintenance records page by page under three type tabs, and
 * replaces the list with a two-tab chart view when a record is tapped. A tab change, the first
 * load and an evaluation event all restart paging through loadFirstPage. A scroll to the bottom
 * asks the presenter for the next page. The presenter answers through showRepairs or showError,
 * which clear the loading flag that the paging fields typeIndex, pageNumber, loading and hasMore
 * depend on. The EventBus registration made in initView is undone in onDestroy.
 */
package com.zalvodex.acuramanager.page.repair;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuraapisdk.entity.Repair;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.RepairHomeRecycleAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.event.CommentCountEvent;
import app.event.ServiceEvaluatedEvent;
import app.repair.chart.RepairChartFragment;
import app.repair.presenter.RepairListPresenter;
import app.repair.view.RepairListView;
import app.ui.adapter.base.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 维保履历：按类型（全部、保养、维修）分页列出维修保养记录；点一条记录显示它的配件和项目图表。
 */
public class RepairListActivity extends BaseActivity<RepairListView, RepairListPresenter> implements RepairListView {

    /**
     * Repair type sent for each tab: all, maintenance, repair (the codes RepairHomeRecycleAdapter
     * names 保养 and 维修).
     */
    public static final String[] REPAIR_TYPES = {"", "40041001", "40041002"};
    /**
     * Chart types of RepairChartFragment, in the order of the detail tabs.
     */
    public static final String[] CHART_TYPES = {"fittings", "project"};
    /**
     * RepairListPresenter loads twenty records per page.
     */
    public static final int PAGE_SIZE = 20;

    public TabLayout mTypeTabs;
    public RecyclerView mRecyclerView;
    public TextView mTvNoData;
    public TextView mTvCommentCount;
    /**
     * Holds the chart tabs and the chart frame; onBackPressed uses its visibility to decide
     * whether back closes the detail or the screen.
     */
    public View mDetailLayout;
    public TabLayout mChartTabs;
    public RepairHomeRecycleAdapter adapter;

    /**
     * Index into REPAIR_TYPES, set to the selected type tab's position; it also picks the empty
     * message.
     */
    public int typeIndex = 0;
    /**
     * One-based number of the page last requested; showRepairs replaces the list when it is 1 and
     * appends otherwise.
     */
    public int pageNumber = 1;
    /**
     * True while a request is out, so further scrolling does not ask for the same page again.
     */
    public boolean loading;
    /**
     * Turns false once a page comes back shorter than PAGE_SIZE, for example 13 records, and stays
     * false until loadFirstPage resets it.
     */
    public boolean hasMore = true;
    /**
     * The record open in the detail view; null while the list is shown, which makes showChart
     * return at once.
     */
    public Repair selectedRepair;

    @Override
    public RepairListPresenter initPresenter() {
        return new RepairListPresenter(this);
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_list);
        mTypeTabs = findView(R.id.tab_repair_type);
        mRecyclerView = findView(R.id.recyclerView);
        mTvNoData = findView(R.id.tv_no_data);
        mTvCommentCount = findView(R.id.tv_comment_count);
        mDetailLayout = findView(R.id.ll_repair_detail);
        mChartTabs = findView(R.id.tab_repair_chart);

        // Tab positions must match REPAIR_TYPES: 0 is all, 1 is maintenance, 2 is repair.
        mTypeTabs.addTab(mTypeTabs.newTab().setText(R.string.repair_tab_all));
        mTypeTabs.addTab(mTypeTabs.newTab().setText(R.string.repair_tab_maintain));
        mTypeTabs.addTab(mTypeTabs.newTab().setText(R.string.repair_tab_repair));
        mTypeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab reloads; reselecting the current tab does nothing.
                typeIndex = tab.getPosition();
                loadFirstPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Tab order must match CHART_TYPES: position 0 is fittings, position 1 is project.
        mChartTabs.addTab(mChartTabs.newTab().setText(R.string.repair_fittings_title));
        mChartTabs.addTab(mChartTabs.newTab().setText(R.string.repair_project_title));
        mChartTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showChart(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RepairHomeRecycleAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showDetail(adapter.getItem(position));
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The next page is requested when the list cannot scroll further down.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The dy check limits this to downward scrolls, the loading flag blocks a second
                // request while one is pending, and hasMore stops requests after a short page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && hasMore) {
                    loading = true;
                    // The page number moves ahead before the request so that showRepairs appends
                    // the reply; showError steps it back if the request fails.
                    pageNumber++;
                    mPresenter.loadRepairs(pageNumber, REPAIR_TYPES[typeIndex]);
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        loadFirstPage();
    }

    /**
     * Sets loading so that a scroll during the first request does not also ask for page 2.
     */
    public final void loadFirstPage() {
        pageNumber = 1;
        hasMore = true;
        loading = true;
        mPresenter.loadRepairs(pageNumber, REPAIR_TYPES[typeIndex]);
    }

    @Override
    public void showRepairs(List<Repair> repairList) {
        loading = false;
        // A full page may have more behind it: with PAGE_SIZE 20, a page of 20 keeps paging on,
        // while a page of 19, an empty page or null stops it.
        hasMore = repairList != null && repairList.size() >= PAGE_SIZE;
        if (pageNumber == 1) {
            adapter.setData(repairList);
        } else {
            adapter.addData(repairList);
        }
        // The empty text follows the current type tab: maintenance and repair have their own
        // messages, and the all tab uses the general one.
        if (adapter.getItemCount() == 0) {
            mTvNoData.setText(typeIndex == 1 ? R.string.repair_empty_maintain
                    : typeIndex == 2 ? R.string.repair_empty_repair : R.string.repair_empty);
            mTvNoData.setVisibility(View.VISIBLE);
        } else {
            mTvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        loading = false;
        // A failed next page is asked for again on the next scroll.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    /**
     * Shows the parts and labour charts of one record in place of the list.
     */
    public final void showDetail(Repair repair) {
        selectedRepair = repair;
        mRecyclerView.setVisibility(View.GONE);
        mTvNoData.setVisibility(View.GONE);
        mTypeTabs.setVisibility(View.GONE);
        mDetailLayout.setVisibility(View.VISIBLE);
        // Selecting a tab that is already selected does not fire onTabSelected, so in that case
        // the first chart is shown directly; otherwise select() reaches showChart(0) through the
        // listener.
        TabLayout.Tab first = mChartTabs.getTabAt(0);
        if (first.isSelected()) {
            showChart(0);
        } else {
            first.select();
        }
    }

    public final void showChart(int position) {
        // Tab events can arrive while no record is open; there is nothing to chart then.
        if (selectedRepair == null) {
            return;
        }
        // replace removes the chart fragment that was in the frame, so one chart shows at a time
        // and switching tabs builds a fresh fragment for the same record.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_repair_chart, RepairChartFragment.newInstance(CHART_TYPES[position], selectedRepair))
                .commit();
    }

    public final void hideDetail() {
        selectedRepair = null;
        mDetailLayout.setVisibility(View.GONE);
        mTypeTabs.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The empty text comes back only if the list itself is empty.
        mTvNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open record and returns to the list; only from the list does it
        // leave the screen.
        if (mDetailLayout.getVisibility() == View.VISIBLE) {
            hideDetail();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An evaluation changes the records' evaluation state, so the list is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvaluated(ServiceEvaluatedEvent event) {
        loadFirstPage();
    }

    /**
     * Each loaded page tells how many records still wait for a service rating.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCount(CommentCountEvent event) {
        mTvCommentCount.setText(getString(R.string.current_count_evaluation, event.getCount()));
        // Hidden when the count is zero.
        mTvCommentCount.setVisibility(event.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the activity is torn down, so EventBus holds no reference to it
        // afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
