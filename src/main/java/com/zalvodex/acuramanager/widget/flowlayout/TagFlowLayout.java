/*
 * setAdapter rebuilds the children from the adapter and copies its initial selection. Each tap
 * goes through toggle, which edits selectedList and then repaints every child through
 * refreshChecked. Selection is kept as child indexes, so index i means the i-th view added by
 * setAdapter.
 */
package com.zalvodex.acuramanager.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

import app.dialog.tag.TagAdapter;

/**
 * FlowLayout of tags from a TagAdapter that the user checks and unchecks by tapping. Among the
 * indexes given to setMutexIndexArray at most one can be checked: checking one unchecks the others.
 */
public class TagFlowLayout extends FlowLayout {
    public TagAdapter<?> adapter;
    public final Set<Integer> selectedList = new HashSet<>();
    public int[] mutexIndexArray = new int[0];

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The array is kept as given, not copied. It must not be null, since toggle and isMutex loop
     * over it.
     */
    public void setMutexIndexArray(int[] mutexIndexArray) {
        this.mutexIndexArray = mutexIndexArray;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Clearing first keeps indexes from a previous adapter out of the new selection.
        selectedList.clear();
        selectedList.addAll(adapter.getSelectedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
        }
        refreshChecked();
    }

    public final void toggle(int position) {
        // Unchecking is allowed for any tag, mutex or not, so a mutex group can end up with none
        // checked.
        if (selectedList.contains(position)) {
            selectedList.remove(position);
        } else {
            // Only checking a mutex tag clears the others. Example: mutex {0,1} with selection
            // {1,3}; tapping 0 gives {0,3}, while tapping 2 instead gives {1,2,3}.
            if (isMutex(position)) {
                for (int index : mutexIndexArray) {
                    selectedList.remove(index);
                }
            }
            selectedList.add(position);
        }
        refreshChecked();
    }

    public final boolean isMutex(int position) {
        for (int index : mutexIndexArray) {
            if (index == position) {
                return true;
            }
        }
        return false;
    }

    public final void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Checkable children get setChecked and others setSelected, so tag views can show
            // their state either way.
            boolean checked = selectedList.contains(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else {
                child.setSelected(checked);
            }
        }
    }

    public Set<Integer> getSelectedList() {
        // Callers get a copy, so they cannot change the selection without a repaint.
        return new HashSet<>(selectedList);
    }
}
