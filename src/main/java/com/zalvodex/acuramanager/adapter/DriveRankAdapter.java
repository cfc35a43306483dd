/*
 * Binds driver ranking entries into list rows, filling rank, medal, avatar, name, score, vehicle
 * model and a like checkbox for each. The base adapter supplies items and context, inflates rows
 * from getLayoutId, builds holders through createViewHolder and calls bindItem per row. rankType
 * is fixed at construction and decides whether medals appear. Like taps go to the listener set
 * through setOnPariseListener; the adapter reports them but changes none of its own data.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.CircleImageView;

import app.ui.adapter.base.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;

public class DriveRankAdapter extends BaseRecyclerAdapter<GetDriveRankResponse.UsertriprankinfosBean, DriveRankAdapter.MyViewHolder> {
    /**
     * When 1, medals are hidden on every row; any other value shows medals for the first three
     * positions.
     */
    private int rankType;
    /**
     * Null until setOnPariseListener is called; taps are ignored while it is null.
     */
    private OnPraiseListener praiseListener;

    public DriveRankAdapter(Context context, int rankType) {
        super(context);
        this.rankType = rankType;
    }

    @NonNull
    @Override
    public MyViewHolder createViewHolder(View root) {
        return new MyViewHolder(root);
    }

    @Override
    public void bindItem(MyViewHolder holder, int position) {
        final GetDriveRankResponse.UsertriprankinfosBean rankInfo = items.get(position);
        if (rankType == 1) {
            holder.mIvMedal.setVisibility(View.GONE);
        } else {
            // Positions 0 to 2 select drawable levels 0 to 2 of the medal image. Later rows use
            // INVISIBLE rather than GONE, so the medal keeps its space and the row layout does not
            // shift.
            if (position >= 0 && position <= 2) {
                holder.mIvMedal.setVisibility(View.VISIBLE);
                holder.mIvMedal.getDrawable().setLevel(position);
            } else {
                holder.mIvMedal.setVisibility(View.INVISIBLE);
            }
        }
        // The displayed rank is one-based: position 0 shows 1, position 9 shows 10.
        holder.mTvRank.setText(position + 1 + "");

        // A null or empty nickname falls back to a fixed placeholder name.
        if (!TextUtils.isEmpty(rankInfo.getNickname())) {
            holder.mTvName.setText(rankInfo.getNickname());
        } else {
            holder.mTvName.setText("匿名");
        }

        if (TextUtils.isEmpty(rankInfo.getIconurl())) {
            // Clearing the tag makes an avatar load still running for an earlier binding of this
            // recycled view fail the url check below. That load then cannot overwrite the default
            // image.
            holder.mIvHead.setTag(R.id.iv_head, null);
            holder.mIvHead.setImageResource(R.drawable.icon_default_headimg);
        } else {
            // The url is stored as a tag keyed by the view's own id and records which avatar this
            // row currently expects.
            holder.mIvHead.setTag(R.id.iv_head, rankInfo.getIconurl());
            // The avatar is loaded into a custom target that sets the drawable on the holder's
            // view when it arrives, only if the view is still bound to the same avatar url.
            Glide.with(context).load(rankInfo.getIconurl()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(@NonNull GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                    // The tag is read when the image arrives, not when it was requested. A result
                    // for a row since rebound to another user therefore does not match and is
                    // dropped.
                    if (rankInfo.getIconurl().equals(holder.mIvHead.getTag(R.id.iv_head))) {
                        holder.mIvHead.setImageDrawable(resource);
                    }
                }
            });
        }
        // The score is truncated to a whole number before the unit string is appended; for
        // example, 87.9 shows as 87 followed by the score label.
        holder.mTvScore.setText((int) rankInfo.getScore() + context.getString(R.string.score));
        holder.mTvCartype.setText(rankInfo.getVehiclemode());
        // The like count becomes the checkbox label, and the checked state mirrors whether the
        // current user already liked this entry.
        holder.mCbLike.setText("" + rankInfo.getPraisenum());
        holder.mCbLike.setChecked(rankInfo.isIspraise());

        // The logged-in user cannot like their own entry, so that checkbox is disabled and greyed.
        // This line requires LoginManager to hold user info with a user id whenever the list is
        // bound.
        if (LoginManager.getInstance().getUserinfo().getUserid().equals(rankInfo.getAppUserId())) {
            holder.mCbLike.setEnabled(false);
            holder.mCbLike.setTextColor(context.getResources().getColor(R.color.rank_like_disabled));
        } else {
            holder.mCbLike.setEnabled(true);
            holder.mCbLike.setTextColor(context.getResources().getColor(R.color.sa_slot_text));
            holder.mCbLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked here
                    // is the new state the user asked for. The reported count is the number before
                    // the tap, taken from the data.
                    boolean isPraise = holder.mCbLike.isChecked();
                    if (praiseListener != null) {
                        praiseListener.onPraise(position, rankInfo.getAppUserId(), rankInfo.getPraisenum(), isPraise);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drive_rank;
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_medal)
        public ImageView mIvMedal;
        @BindView(R.id.txt_rank)
        public TextView mTvRank;
        @BindView(R.id.iv_head)
        public CircleImageView mIvHead;
        @BindView(R.id.txt_name)
        public TextView mTvName;
        @BindView(R.id.txt_score)
        public TextView mTvScore;
        @BindView(R.id.cb_like)
        public CheckBox mCbLike;
        @BindView(R.id.txt_cartype)
        public TextView mTvCartype;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any previous listener; passing null stops like events.
     */
    public void setOnPariseListener(OnPraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    public interface OnPraiseListener {
        /**
         * position is the adapter row, ownerId is the liked entry's user id, num is the like count
         * before the tap and isPraise is the checkbox state after it.
         */
        void onPraise(int position, String ownerId, int num, boolean isPraise);
    }
}
