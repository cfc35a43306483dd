/*
 * Binds the seven views of a TravelAdapter row into the holder: title, view count, cover, author
 * name, date, like box and author icon. bindItem fills them afterwards.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.CircleImageView;

public class TravelAdapter$MyViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public TravelAdapter$MyViewHolder_ViewBinding(TravelAdapter.MyViewHolder holder, View view) {
        holder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        holder.mTvCount = Utils.findRequiredViewAsType(view, R.id.mTvCount, "field 'mTvCount'", TextView.class);
        holder.mIvCover = Utils.findRequiredViewAsType(view, R.id.mIvCover, "field 'mIvCover'", ImageView.class);
        holder.mTvAuthor = Utils.findRequiredViewAsType(view, R.id.mTvAuthor, "field 'mTvAuthor'", TextView.class);
        // Field names and ids differ here: mTvDate comes from tvDate and, below, mIvAuthor comes
        // from mIvAuthorHead. Renaming an id in the layout therefore means changing the matching
        // line here and the @BindView in the holder.
        holder.mTvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'mTvDate'", TextView.class);
        holder.mCbLike = Utils.findRequiredViewAsType(view, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
        // The view is cast to CircleImageView, so the mIvAuthorHead view in the layout must be
        // that class or a subclass of it.
        holder.mIvAuthor = Utils.findRequiredViewAsType(view, R.id.mIvAuthorHead, "field 'mIvAuthor'", CircleImageView.class);
    }

    // Nothing is held here, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
