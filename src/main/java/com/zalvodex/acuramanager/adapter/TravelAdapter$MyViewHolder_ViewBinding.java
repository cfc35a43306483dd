package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.CircleImageView;

/**
 * Fills all seven holder fields from the inflated item view, each by its view id and expected
 * class.
 */
public class TravelAdapter$MyViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public TravelAdapter$MyViewHolder_ViewBinding(TravelAdapter.MyViewHolder holder, View view) {
        holder.mTvTitle = Utils.findRequiredViewAsType(view, 2131297360, "field 'mTvTitle'", TextView.class);
        holder.mTvCount = Utils.findRequiredViewAsType(view, 2131297208, "field 'mTvCount'", TextView.class);
        holder.mIvCover = Utils.findRequiredViewAsType(view, 2131296650, "field 'mIvCover'", ImageView.class);
        holder.mTvAuthor = Utils.findRequiredViewAsType(view, 2131297180, "field 'mTvAuthor'", TextView.class);
        holder.mTvDate = Utils.findRequiredViewAsType(view, 2131297215, "field 'mTvDate'", TextView.class);
        holder.mCbLike = Utils.findRequiredViewAsType(view, 2131296429, "field 'mCbLike'", CheckBox.class);
        // The author avatar is bound as the custom circular view type, so the layout must use that
        // class for this id.
        holder.mIvAuthor = Utils.findRequiredViewAsType(view, 2131296641, "field 'mIvAuthor'", CircleImageView.class);
    }

    // Nothing is held here, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
