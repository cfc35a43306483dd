/*
 * Shows a ranking list in which the first three entries use a different row type from the rest.
 * getItemViewType maps positions 0 to 2 to ITEM1 and the others to ITEM2, and onCreateViewHolder
 * turns those types into MyViewHolderDiffrent or MyViewHolder. bindItem checks the holder's class
 * and fills the medal, head icon, nickname, dealer name and praise rate. Head icons load into
 * SimpleTarget callbacks that apply the picture only while the view's tag still holds the url of
 * that bind. Item clicks go to the base class's itemClickListener with the bound position.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuraapisdk.entity.Ranking;
import com.zalvodex.acuramanager.widget.BGAProgressBar;
import com.zalvodex.acuramanager.widget.CircleImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import app.util.SpanUtils;
import app.ui.adapter.base.BaseRecyclerAdapter;

/*
 * 排行榜适配器，前三名使用单独的布局
 */
public class TravelRankListAdapter extends BaseRecyclerAdapter<Ranking, RecyclerView.ViewHolder> {

    /**
     * Holds the Context passed to the constructor; the Glide loads in bindItem use it.
     */
    public Context context;

    public TravelRankListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The ordinals serve as the view type ints: ITEM1 is 0 and ITEM2 is 1.
     */
    public enum ViewType {
        ITEM1, ITEM2
    }

    @Override
    public int getItemViewType(int position) {
        ViewType viewType;
        // Position 2 gives ITEM1 (0) and position 3 gives ITEM2 (1), so exactly the first three
        // rows get the podium type.
        if (position < 3) {
            viewType = ViewType.ITEM1;
        } else {
            viewType = ViewType.ITEM2;
        }
        return viewType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bypasses the base class binding and goes straight to bindItem, which handles both holder
        // types.
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The podium holder is built from item_travelrank and the other holder from
        // item_travelrank_diffrent. Each layout must hold the ids its holder binds, or
        // ButterKnife.bind fails. Inflating with attachToRoot false leaves attaching the row to
        // the RecyclerView.
        if (viewType == ViewType.ITEM1.ordinal()) {
            return new MyViewHolderDiffrent(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travelrank, parent, false));
        }
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travelrank_diffrent, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        final Ranking ranking = items.get(position);
        final String iconUrl = ranking.getIconUrl();
        // The branch is chosen by holder class. Holders are reused only within their view type, so
        // a MyViewHolderDiffrent is bound only at positions 0 to 2.
        if (holder instanceof MyViewHolderDiffrent) {
            final MyViewHolderDiffrent diffHolder = (MyViewHolderDiffrent) holder;
            // There is no default case, because a podium holder only ever sees positions 0, 1 and
            // 2, and each of these sets a medal.
            switch (position) {
                case 0:
                    diffHolder.diff_img_tiprankimg.setImageResource(R.drawable.drive_rank_gold);
                    break;
                case 1:
                    diffHolder.diff_img_tiprankimg.setImageResource(R.drawable.drive_rank_silver);
                    break;
                case 2:
                    diffHolder.diff_img_tiprankimg.setImageResource(R.drawable.drive_rank_copper);
                    break;
            }
            if (TextUtils.isEmpty(iconUrl))
                diffHolder.diff_img_userheadpic.setImageResource(R.drawable.icon_default_headimg);
            else {
                // The tag records which url this view is waiting for, and a later bind of the same
                // view replaces it with its own string.
                diffHolder.diff_img_userheadpic.setTag(iconUrl);
                DrawableTypeRequest<String> drawableRequest =
                        Glide.with(context).load(iconUrl);
                drawableRequest.placeholder(R.drawable.icon_default_headimg);
                drawableRequest.into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        // The comparison is by reference: the picture is applied only if the tag
                        // is still the same String object stored by this bind, so a late result
                        // for an item the view no longer shows is dropped.
                        if (iconUrl == diffHolder.diff_img_userheadpic.getTag())
                            diffHolder.diff_img_userheadpic
                                    .setImageDrawable(resource);
                    }
                });
            }
            diffHolder.diff_tv_tipranknum.setText(SpanUtils.formatRank(position));
            diffHolder.diff_tv_usernickname.setText(ranking.getNickName());
            diffHolder.diff_tv_content.setText(ranking.getDealerName());
            // The praise rate becomes the bar's progress here, while ordinary rows show it as
            // text.
            diffHolder.diff_tv_likenum.setProgress(ranking.getPraiseRate());
        } else if (holder instanceof MyViewHolder) {
            final MyViewHolder normalHolder = (MyViewHolder) holder;
            if (TextUtils.isEmpty(iconUrl))
                normalHolder.img_userheadpic.setImageResource(R.drawable.icon_default_headimg);
            else {
                // Same tag check as the podium branch, for rows at position 3 and later.
                normalHolder.img_userheadpic.setTag(iconUrl);
                DrawableTypeRequest<String> drawableRequest =
                        Glide.with(context).load(iconUrl);
                drawableRequest.placeholder(R.drawable.icon_default_headimg);
                drawableRequest.into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        if (iconUrl == normalHolder.img_userheadpic.getTag())
                            normalHolder.img_userheadpic
                                    .setImageDrawable(resource);
                    }
                });
            }
            normalHolder.tv_tipranknum.setText(SpanUtils.formatRank(position));
            normalHolder.tv_usernickname.setText(ranking.getNickName());
            normalHolder.tv_content.setText(ranking.getDealerName());
            // A rate of 85, for example, shows as "85%".
            normalHolder.tv_likenum.setText(ranking.getPraiseRate() + "%");
        }
        // The listener is attached only if it is set when the row binds, so a row bound while it
        // was null has no click handler until it is rebound.
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
    }

    /**
     * onCreateViewHolder above inflates both layouts itself and calls neither this method nor
     * createViewHolder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_travelrank;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return null;
    }

    /**
     * Holder for rows at position 3 and later.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tipranknum)
        public TextView tv_tipranknum;
        @BindView(R.id.img_userheadpic)
        public com.zalvodex.acuramanager.widget.CircleImageView img_userheadpic;
        @BindView(R.id.tv_usernickname)
        public TextView tv_usernickname;
        @BindView(R.id.content)
        public TextView tv_content;
        @BindView(R.id.tv_likenum)
        public TextView tv_likenum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the three podium rows, positions 0 to 2.
     */
    public class MyViewHolderDiffrent extends RecyclerView.ViewHolder {
        @BindView(R.id.diff_tv_tipranknum)
        public TextView diff_tv_tipranknum;
        @BindView(R.id.diff_img_tiprankimg)
        public ImageView diff_img_tiprankimg;
        @BindView(R.id.diff_tv_likenum)
        public BGAProgressBar diff_tv_likenum;
        @BindView(R.id.diff_img_userheadpic)
        public com.zalvodex.acuramanager.widget.CircleImageView diff_img_userheadpic;
        @BindView(R.id.diff_tv_usernickname)
        public TextView diff_tv_usernickname;
        @BindView(R.id.diff_tv_content)
        public TextView diff_tv_content;

        public MyViewHolderDiffrent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
