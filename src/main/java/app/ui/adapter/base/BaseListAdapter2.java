/*
 * Adds one optional header at adapter position 0 to the recycler base adapter. When a header is
 * set, every item moves down one place: getItemCount adds one, and getItemViewType and
 * onBindViewHolder subtract the header count before calling the base class. The base class then
 * binds and reports clicks with the item-only position. With a header and three items the count is
 * 4, and adapter position 2 binds item 1.
 */
package app.ui.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseRecyclerAdapter with an optional header view above the items. Holders, clicks and
 * bindItem use item positions (the header not counted); in a grid the header spans the full
 * width.
 */
public abstract class BaseListAdapter2<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Negative, so it stays apart from the default view type 0 that RecyclerView.Adapter returns
     * for items.
     */
    public static final int TYPE_HEADER = -1;

    protected View headerView;

    public BaseListAdapter2(Context context) {
        super(context);
    }

    /** Sets the one header view, replacing any earlier one. */
    public void addHeaderView(View view) {
        this.headerView = view;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so the header is detached from any earlier parent
            // before it is wrapped. The holder is an anonymous subclass because
            // RecyclerView.ViewHolder is abstract.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header has nothing to bind, so the base class never gets its position and sets
            // no click listeners on it.
            return;
        }
        super.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only when a GridLayoutManager is already set at attach time. It
        // checks the view type on each call, so a header added later still spans the grid.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
