package com.zalvodex.acuramanager.adapter;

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

import e.e.a.g_2;
import e.e.a.n.k.f.b_2;
import app.core.common.ui.adapter.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.core.common.widget.transform.RoundedCornersTransform;

/**
 * List of travel posts showing cover, author, date, likes and view count, with like clicks
 * reported through OnLikeListener.
 */
public class TravelAdapter extends BaseRecyclerAdapter<TourBaseInfo, TravelAdapter.MyViewHolder> {

    public OnLikeListener likeListener;

    public TravelAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(final MyViewHolder holder, final int position) {
        final TourBaseInfo bean = data.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvDate.setText(bean.getPublishTime());
        String userNickName = bean.getUserNickName();
        // An empty nickname falls back to a string resource so the author line is never blank.
        if (TextUtils.isEmpty(userNickName)){
            holder.mTvAuthor.setText(2131755187);
        }else {
            holder.mTvAuthor.setText(userNickName);
        }
        e.e.a.c_2 requestBuilder =
                g_2.v(context).x(bean.getCoveUrl());
        requestBuilder.M(2131231043);
        requestBuilder.H(2131231043);
        requestBuilder.R(new RoundedCornersTransform(context,
                DensityUtils.dp2px(context, 5.0F)));
        requestBuilder.o(holder.mIvCover);

        // With no icon URL the default avatar is set directly; otherwise it serves as the
        // placeholder while the icon loads.
        if (TextUtils.isEmpty(bean.getIconUrl())) {
            holder.mIvAuthor.setImageResource(2131231044);
        } else {
            e.e.a.d_2<String> drawableRequest = g_2.v(context).x(bean.getIconUrl());
            drawableRequest.M(2131231044);
            // The icon is set through a callback rather than loaded straight into the view; there
            // is no check that the holder still shows this item when it arrives.
            drawableRequest.p(new e.e.a.r.h.g_2<b_2>() {
                @Override
                public void b(b_2 resource, e.e.a.r.g.c_2<? super b_2> transition) {
                    holder.mIvAuthor.setImageDrawable(resource);
                }
            });
        }

        // The like box is checked only when the praise value is exactly 1.
        holder.mCbLike.setChecked(bean.getPraise() == 1);
        holder.mCbLike.setText(bean.getPraiseNum() + "");
        holder.mTvCount.setText(bean.getBrowseNum() + "");
        // Tourist mode disables liking; both branches are needed because recycled rows keep their
        // previous enabled state.
        if (ResourcesBeans.isTourist){
            holder.mCbLike.setEnabled(false);
        }else{
            holder.mCbLike.setEnabled(true);
        }
        // The listener receives the checkbox state after the click toggled it, so checked means
        // the user just liked the post.
        holder.mCbLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    likeListener.onLikeChanged(position, holder.mCbLike.isChecked());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131493147;
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131297360)
        public TextView mTvTitle;
        @BindView(2131297208)
        public TextView mTvCount;
        @BindView(2131296650)
        public ImageView mIvCover;
        @BindView(2131297180)
        public TextView mTvAuthor;
        @BindView(2131297215)
        public TextView mTvDate;
        @BindView(2131296429)
        public CheckBox mCbLike;
        @BindView(2131296641)
        public CircleImageView mIvAuthor;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only one listener is kept; setting a new one replaces the old, and null stops reporting.
     */
    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public interface OnLikeListener {
        void onLikeChanged(int position, boolean checked);
    }
}
