package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuramanager.R;

import java.util.List;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.ui.decoration.SpaceItemDecoration;
import app.util.DensityUtils;

/**
 * A RecyclerView with pull-to-refresh, an empty view and a "no more" line. Pulling the list down
 * from its top (or autoRefresh) calls OnPullListener.onRefresh; scrolling to the last row calls
 * onLoadMore while more pages remain. The page number of the last page shown is kept here.
 */
public class SwipeRecyclerView extends FrameLayout {

    public enum RefreshMode {
        /** pull to refresh and load more */
        BOTH,
        /** pull to refresh only */
        REFRESH_MODE,
        /** neither */
        DISABLE
    }

    public TextView refreshHeader;
    public RecyclerView recyclerView;
    public View emptyView;
    public ImageView emptyImage;
    public TextView emptyText;
    public TextView noMoreView;

    public OnPullListener pullListener;
    public OnShowListener showListener;
    public RefreshMode refreshMode = RefreshMode.BOTH;
    /**
     * Page of the last setPageData call. It is 1 before any data arrives.
     */
    public int pagenumber = 1;
    public boolean noMore;
    public boolean loading;
    public boolean refreshing;
    public boolean pulling;
    public float downY;
    public final int touchSlop;
    public final int refreshHeight;
    /**
     * -1 matches neither reported value, so the first scroll always reaches onShow.
     */
    public int lastShow = -1;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.swipe_recyclerview, this);
        refreshHeader = findViewById(R.id.refresh_header);
        recyclerView = findViewById(R.id.swipe_inner_list);
        emptyView = findViewById(R.id.empty_view);
        emptyImage = findViewById(R.id.iv_empty);
        emptyText = findViewById(R.id.tv_empty);
        noMoreView = findViewById(R.id.tv_no_more);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = DensityUtils.dp2px(context, 48);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Calls with dy 0, such as after a layout pass or a purely sideways scroll, change
                // neither the direction nor loading.
                if (dy == 0) {
                    return;
                }
                int show = dy > 0 ? 1 : 0;
                if (showListener != null && show != lastShow) {
                    showListener.onShow(show);
                }
                lastShow = show;
                // Load more fires only when a downward scroll reaches the bottom. The loading flag
                // blocks repeats until stopLoading runs, from setPageData, setNoloadHint,
                // showEmptyView or setLoadMoreEnabled. A list too short to scroll never asks for
                // more.
                if (dy > 0 && !view.canScrollVertically(1) && refreshMode == RefreshMode.BOTH
                        && !noMore && !loading && pullListener != null) {
                    loading = true;
                    pullListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.pullListener = listener;
    }

    public void setOnShowListener(OnShowListener listener) {
        this.showListener = listener;
    }

    public void setRefreshMode(RefreshMode mode) {
        this.refreshMode = mode;
    }

    public void setItemDecorationHeight(int height) {
        recyclerView.addItemDecoration(new SpaceItemDecoration(height));
    }

    public int getPagenumber() {
        return pagenumber;
    }

    public void setPagenumber(int pagenumber) {
        this.pagenumber = pagenumber;
    }

    /**
     * Shows the refreshing header (when pulling is on) and asks the listener for the first page,
     * also when pulling is off.
     */
    public void autoRefresh() {
        // With DISABLE the header stays hidden and refreshing stays false, yet onRefresh is still
        // called.
        if (refreshMode != RefreshMode.DISABLE) {
            refreshing = true;
            setHeader(refreshHeight, R.string.widget_refreshing);
        }
        if (pullListener != null) {
            pullListener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a downward drag past touch slop is taken, with the list at its top and no refresh
        // running. The rest of that gesture then comes to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && refreshMode != RefreshMode.DISABLE && !refreshing
                && ev.getY() - downY > touchSlop && !recyclerView.canScrollVertically(-1)) {
            pulling = true;
        }
        return pulling;
    }

    /** While pulled, the header grows with half the drag; released past its full height it refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While refreshing, or with pulling off, touches get FrameLayout's default handling and
        // the header does not move.
        if (refreshMode == RefreshMode.DISABLE || refreshing) {
            return super.onTouchEvent(event);
        }
        // Header height is half the drag from downY, never below 0. A 200 px drag gives a 100 px
        // header, so a refresh needs a drag of twice refreshHeight.
        int height = (int) Math.max(0, (event.getY() - downY) / 2);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downY is reset here only when the down itself reaches this view; otherwise the
                // value from onInterceptTouchEvent is used.
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && event.getY() - downY > touchSlop && !recyclerView.canScrollVertically(-1)) {
                    pulling = true;
                }
                if (pulling) {
                    setHeader(height, height >= refreshHeight ? R.string.widget_release_refresh : R.string.widget_pull_refresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel, or a release short of refreshHeight, folds the header back without
                // calling onRefresh.
                if (pulling && event.getAction() == MotionEvent.ACTION_UP && height >= refreshHeight) {
                    refreshing = true;
                    setHeader(refreshHeight, R.string.widget_refreshing);
                    if (pullListener != null) {
                        pullListener.onRefresh();
                    }
                } else if (pulling) {
                    setHeader(0, R.string.widget_pull_refresh);
                }
                pulling = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Height 0 hides the header. The text changes with every call, including each move of a pull.
     */
    public final void setHeader(int height, int textRes) {
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        params.height = height;
        refreshHeader.setLayoutParams(params);
        refreshHeader.setText(textRes);
    }

    public void startRefresh() {
        autoRefresh();
    }

    public void reload() {
        autoRefresh();
    }

    /**
     * Puts one page into the adapter: page 1 replaces the rows, later pages are added. Loading
     * stops at totalPage, and the empty view shows while the adapter has no rows.
     */
    public <T> void setPageData(int page, int totalPage, List<T> list, BaseRecyclerAdapter<T, ?> adapter) {
        // Page 0 or below is treated as the first page and replaces all rows.
        if (page <= 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        pagenumber = page;
        // This runs before showEmptyView, so it sees the empty view's previous visibility.
        // showEmptyView then hides the no-more line when the list is empty.
        setNoloadHint(page >= totalPage);
        showEmptyView(adapter.getData().size() == 0);
    }

    public <T> void loadData(int page, int totalPage, List<T> list, BaseRecyclerAdapter<T, ?> adapter) {
        setPageData(page, totalPage, list, adapter);
    }

    public <T> void bindPageData(int page, int totalPage, List<T> list, BaseRecyclerAdapter<T, ?> adapter) {
        setPageData(page, totalPage, list, adapter);
    }

    /** Ends loading; no further page is asked for until setPageData finds one. */
    public void setLoadMoreEnabled(boolean enabled) {
        // This also ends a running refresh, through stopLoading.
        stopLoading();
        noMore = !enabled;
    }

    /** Ends loading and shows the "no more" line under the list. */
    public void setNoloadHint(boolean noMore) {
        stopLoading();
        this.noMore = noMore;
        noMoreView.setVisibility(noMore && emptyView.getVisibility() != VISIBLE ? VISIBLE : GONE);
    }

    /**
     * Ends refreshing and loading, then shows or hides the empty view; a non-null hint replaces its
     * text and a non-zero image its picture.
     */
    public void showEmptyView(boolean show, String hint, int imageRes) {
        stopLoading();
        if (hint != null) {
            emptyText.setText(hint);
        }
        if (imageRes != 0) {
            emptyImage.setImageResource(imageRes);
        }
        emptyView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            noMoreView.setVisibility(GONE);
        }
    }

    public void showEmptyView(boolean show) {
        showEmptyView(show, null, 0);
    }

    public void showEmptyView(boolean show, String hint) {
        showEmptyView(show, hint, 0);
    }

    public void showEmpty(boolean show) {
        showEmptyView(show);
    }

    public void showEmpty(boolean show, String hint, int imageRes) {
        showEmptyView(show, hint, imageRes);
    }

    public void showEmptyWithHint(boolean show, String hint, int imageRes) {
        showEmptyView(show, hint, imageRes);
    }

    public void showStatusView(boolean show, String hint, int imageRes) {
        showEmptyView(show, hint, imageRes);
    }

    public void setEmptyViewVisible(boolean show) {
        showEmptyView(show);
    }

    public void setEmptyState(boolean show) {
        showEmptyView(show);
    }

    /** After a failed request: ends refreshing and loading, with the empty view when asked. */
    public void loadFailed(boolean showEmpty) {
        showEmptyView(showEmpty);
    }

    public void onLoadFailed(boolean showEmpty) {
        showEmptyView(showEmpty);
    }

    public void showLoadError(boolean showEmpty) {
        showEmptyView(showEmpty);
    }

    public void finishRefresh(boolean showEmpty) {
        showEmptyView(showEmpty);
    }

    public void finishLoading(boolean showEmpty) {
        showEmptyView(showEmpty);
    }

    /**
     * The loading flag is always cleared. The header folds only if a refresh was shown, so calling
     * this twice is harmless.
     */
    public void stopLoading() {
        loading = false;
        if (refreshing) {
            refreshing = false;
            setHeader(0, R.string.widget_pull_refresh);
        }
    }

    public interface OnPullListener {
        void onRefresh();

        /** Asked for the next page; lists that only refresh leave it out. */
        default void onLoadMore() {
        }
    }

    public interface OnShowListener {
        /**
         * Called when the scroll direction changes: 1 while scrolling down the list, 0 while
         * scrolling back up.
         */
        void onShow(int direction);
    }
}
