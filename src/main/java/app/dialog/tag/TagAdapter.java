package app.dialog.tag;

import android.view.View;

import com.zalvodex.acuramanager.widget.flowlayout.FlowLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a TagFlowLayout: getView builds the view of each item, and setSelectedList gives the
 * positions checked when the layout takes the adapter.
 */
public abstract class TagAdapter<T> {
    public final List<T> datas;
    public final Set<Integer> selectedList = new HashSet<>();

    public TagAdapter(T[] datas) {
        // Arrays.asList is fixed-size and backed by the array. Writes to the array show up in
        // datas, and add or remove throws.
        this.datas = Arrays.asList(datas);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Replaces the selection rather than merging into it. A null argument clears all selections.
     */
    public void setSelectedList(Set<Integer> selected) {
        selectedList.clear();
        if (selected != null) {
            selectedList.addAll(selected);
        }
    }

    public Set<Integer> getSelectedList() {
        return selectedList;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }
}
