package app.ui.adapter.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items: a subclass names its row layout, makes a plain holder
 * from the inflated row (kept as the row's tag for reuse) and binds one item.
 */
public abstract class BaseListAdapter3<T, VH> extends BaseAdapter {

    protected List<T> items = new ArrayList<>();
    protected Activity context;

    public BaseListAdapter3(Activity context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract VH createViewHolder(View view);

    public abstract void bindItem(VH holder, int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with an item across insert or clear.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // A new row stores its holder as its tag and a recycled row reuses it, so bindItem must
        // set every view.
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; parent only supplies
            // the layout params.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    /** Replaces the items with the given list (null clears them). */
    public void setData(List<T> list) {
        // list must not be the list from getData(), which clear() would empty before the copy.
        items.clear();
        addData(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        // Notifies even when list is null.
        notifyDataSetChanged();
    }

    public void insert(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * This is the live list; changes made through it show only after a notify call.
     */
    public List<T> getData() {
        return items;
    }
}
