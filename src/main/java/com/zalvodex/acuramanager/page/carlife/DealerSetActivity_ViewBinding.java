/*
 * Binds the layout's list view to mListView; the lookup fails with a message naming the field if
 * the view is missing or is not a ListView.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class DealerSetActivity_ViewBinding implements Unbinder {

    @UiThread
    public DealerSetActivity_ViewBinding(DealerSetActivity target, View source) {
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
    }
}
