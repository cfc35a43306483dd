/*
 * Shared base for the app's RecyclerView adapters. A subclass supplies a row layout id, a holder
 * factory and bindItem. onBindViewHolder wires the optional click and long-click listeners to the
 * bound position before calling bindItem. The items list is the single store that setData,
 * addData, clear, removeItem and getItem work on, and subclasses read it directly. Every change
 * except removeItem redraws the whole list.
 */
package app.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: a subclass names its row layout, makes its holder
 * from the inflated row and binds one item; clicks and long clicks report the item position.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items = new ArrayList<>();
    protected Context context;
    protected ItemClickListener itemClickListener;
    protected OnLongItemClickListener longItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract VH createViewHolder(View view);

    public abstract void bindItem(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false takes the row's layout params from
        // the RecyclerView without adding the view to it; RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // A listener is attached only if one is registered at bind time. A listener registered
        // later reaches a row only once that row is bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
        if (longItemClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true marks the long press as handled, so no ordinary click follows
                    // when the finger is lifted.
                    return longItemClickListener.onItemLongClick(position);
                }
            });
        }
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Replaces the items with the given list (null clears them). */
    public void setData(List<T> list) {
        items.clear();
        addData(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Later rows are rebound too, because each one captured its position when it was bound.
        // Removing item 2 of 5 rebinds positions 2 and 3, so their listeners report their new
        // positions.
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        this.longItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLongItemClickListener {
        boolean onItemLongClick(int position);
    }
}
