/*
 * Fills a scrolling list of tour posts, one row per TourBaseInfo. Each row shows the title,
 * publish time, author name and icon, a rounded cover, the view count and a like box. bindItem
 * sets every view of a recycled row again, including resetting the author icon when the post has
 * none, so nothing from the previous item remains. A tap on the like box goes to the
 * OnLikeListener with the row position and the box's new state. The adapter does not change the
 * item's like fields itself, so the row keeps its bound counts until it is rebound. When
 * ResourcesBeans.isTourist is set, the like box is disabled.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.CircleImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.dialog.RoundedCornerTransformation;

public class TravelAdapter extends BaseRecyclerAdapter<TourBaseInfo, TravelAdapter.MyViewHolder> {

    /**
     * Null until setOnLikeListener is called; while it is null, like taps only toggle the box on
     * screen.
     */
    public OnLikeListener likeListener;

    public TravelAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(final MyViewHolder holder, final int position) {
        final TourBaseInfo bean = items.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvDate.setText(bean.getPublishTime());
        String userNickName = bean.getUserNickName();
        // TextUtils.isEmpty treats null and "" alike, and both show the cryptonym string instead
        // of a blank name.
        if (TextUtils.isEmpty(userNickName)){
            holder.mTvAuthor.setText(R.string.cryptonym);
        }else {
            holder.mTvAuthor.setText(userNickName);
        }
        DrawableRequestBuilder<String> requestBuilder =
                Glide.with(context).load(bean.getCoveUrl());
        requestBuilder.placeholder(R.drawable.icon_default);
        requestBuilder.error(R.drawable.icon_default);
        // Corners are rounded by 5 dp converted to pixels for the screen density, for example 15
        // px at a density of 3.
        requestBuilder.transform(new RoundedCornerTransformation(context,
                DensityUtils.dp2px(context, 5.0F)));
        requestBuilder.into(holder.mIvCover);

        if (TextUtils.isEmpty(bean.getIconUrl())) {
            // Clearing first cancels any icon load the recycled view still has pending, so that
            // load cannot later overwrite the default picture set next.
            Glide.clear(holder.mIvAuthor);
            holder.mIvAuthor.setImageResource(R.drawable.icon_default_headimg);
        } else {
            DrawableTypeRequest<String> drawableRequest = Glide.with(context).load(bean.getIconUrl());
            drawableRequest.placeholder(R.drawable.icon_default_headimg);
            drawableRequest.dontAnimate();
            // The icon is loaded straight into the view, so a recycled row drops the load it
            // started for its previous item.
            drawableRequest.into(holder.mIvAuthor);
        }

        // Only a praise value of exactly 1 counts as liked; any other value leaves the box
        // unchecked.
        holder.mCbLike.setChecked(bean.getPraise() == 1);
        // Appending "" turns the numbers into text, because an int passed to setText would be read
        // as a string resource id.
        holder.mCbLike.setText(bean.getPraiseNum() + "");
        holder.mTvCount.setText(bean.getBrowseNum() + "");
        // Both branches set the enabled state, so a recycled row never keeps the state of its
        // previous item.
        if (ResourcesBeans.isTourist){
            holder.mCbLike.setEnabled(false);
        }else{
            holder.mCbLike.setEnabled(true);
        }
        holder.mCbLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked() here is
                // the new state. The position is the one captured when this row was bound.
                if (likeListener != null) {
                    likeListener.onLikeChanged(position, holder.mCbLike.isChecked());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_travel;
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.mTvCount)
        public TextView mTvCount;
        @BindView(R.id.mIvCover)
        public ImageView mIvCover;
        @BindView(R.id.mTvAuthor)
        public TextView mTvAuthor;
        @BindView(R.id.tvDate)
        public TextView mTvDate;
        @BindView(R.id.cb_like)
        public CheckBox mCbLike;
        @BindView(R.id.mIvAuthorHead)
        public CircleImageView mIvAuthor;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Receives the row position and whether the like box is now checked.
     */
    public interface OnLikeListener {
        void onLikeChanged(int position, boolean checked);
    }
}
