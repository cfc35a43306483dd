/*
 * Looks up a TourTagAdapter row's checkbox and clickable layout by id and stores them in the
 * holder; ButterKnife.bind in the holder's constructor finds this class by the holder's name and
 * runs this constructor.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import com.zalvodex.acuramanager.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TourTagAdapter$MyViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public TourTagAdapter$MyViewHolder_ViewBinding(TourTagAdapter.MyViewHolder holder, View view) {
        // The quoted field text is only used in the error raised when a required view is absent or
        // has the wrong type.
        holder.mCheckBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        holder.mLlItem = Utils.findRequiredViewAsType(view, R.id.mLlItem, "field 'mLlItem'", LinearLayout.class);
    }

    // Nothing is held here, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
