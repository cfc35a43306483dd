/*
 * One page of the history pager: a pull-to-refresh list of a single day's trips. The constructor
 * inflates the list layout into the frame, sets up the inner RecyclerView with spacing and an
 * adapter, and starts the refresh. bindData later replaces the items or shows the empty view.
 * Tapping a row opens the track of the trip at that position in the last bound response.
 */
package com.zalvodex.acuramanager.page.drive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zalvodex.acuraapisdk.dto.Response.GetTrackListResponse;
import com.zalvodex.acuraapisdk.entity.TripreportBean;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.HistoryTrackAdapter;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.ui.decoration.SpaceItemDecoration;

import java.util.List;

public class HistroyTrackPager extends FrameLayout implements SwipeRecyclerView.OnPullListener,
        BaseRecyclerAdapter.ItemClickListener{

    public final Context context;

    public SwipeRecyclerView swipeRecyclerView;
    public RecyclerView recyclerView;

    public HistoryTrackAdapter adapter;

    /**
     * The last bean passed to bindData, kept even when it is null or empty; onItemClick reads its
     * trip list by index.
     */
    public GetTrackListResponse.TrackListBean trackBean;

    public HistroyTrackPager(@NonNull Context context) {
        this(context, null);
    }

    public HistroyTrackPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistroyTrackPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as the parent attaches the layout directly under the frame.
        View view = View.inflate(context, R.layout.layout_recyclerview, this);
        swipeRecyclerView = (SwipeRecyclerView)view.findViewById(R.id.myRecyclerView);
        recyclerView = swipeRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 使得动画与其更新数据没有冲突
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Converts 10 dp to pixels for the device's screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(context, 10.0F)));
        swipeRecyclerView.setOnPullListener(this);
        swipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.REFRESH_MODE);

        adapter = new HistoryTrackAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Refresh starts when the page is built; a later bindData call that carries trips sets the
        // mode to DISABLE.
        swipeRecyclerView.startRefresh();
    }

    public void bindData(String date, GetTrackListResponse.TrackListBean bean) {
        trackBean = bean;
        // A null bean, a null list and an empty list all show the empty view and leave the items
        // and the refresh mode unchanged.
        if (bean == null || bean.getTripReports() == null
                || bean.getTripReports().size() == 0) {
            swipeRecyclerView.showEmptyView(true);
        } else {
            swipeRecyclerView.showEmptyView(false);
            List<TripreportBean> result = bean.getTripReports();
            // Clearing before adding makes each bind replace the list instead of appending to it,
            // so adapter positions match the indexes in trackBean's list.
            adapter.clear();
            adapter.addData(result);
            swipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.DISABLE);
        }
    }

    /**
     * Pulls trigger nothing; data arrives only through bindData.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(int position) {
        // position is an adapter position, and it is valid for trackBean's list because the
        // adapter was filled from that same list.
        TripreportBean bean = trackBean.getTripReports().get(position);
        ShowTrackActivity.start(context, bean);
    }

}
