/*
 * Copies a TourSortAdapter row's checkbox and clickable layout into the holder's fields, so the
 * holder's click and check logic can use them as soon as ButterKnife.bind returns.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import com.zalvodex.acuramanager.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TourSortAdapter$MyViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public TourSortAdapter$MyViewHolder_ViewBinding(TourSortAdapter.MyViewHolder holder, View view) {
        // Each lookup fails with an error naming the quoted field if the row has no such id or the
        // view is not of the stated class.
        holder.mCheckBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        holder.mLlItem = Utils.findRequiredViewAsType(view, R.id.mLlItem, "field 'mLlItem'", LinearLayout.class);
    }

    // Nothing is held here, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
