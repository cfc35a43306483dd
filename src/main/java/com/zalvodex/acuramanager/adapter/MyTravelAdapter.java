/*
 * Displays travel entries (TourBaseInfo) as rows with a title, the update time, a status label and
 * a rounded cover image loaded with Glide. Status 0 enables the label and shows the edit and
 * publish actions. Status 1 shows the published text, disables the label and hides both actions.
 * Edit, publish and delete presses pass the row position to the single OnPublishListener set
 * through setOnPublishListener.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.dialog.RoundedCornerTransformation;
import app.util.DensityUtils;

public class MyTravelAdapter extends BaseRecyclerAdapter<TourBaseInfo, MyTravelAdapter.MyViewHolder> {

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title) public TextView mTvTitle;
        @BindView(R.id.tv_status) public TextView mTvStatus;
        @BindView(R.id.iv_cover) public ImageView mIvCover;
        @BindView(R.id.tv_date) public TextView mTvDate;
        @BindView(R.id.tv_edit) public TextView mTvEdit;
        @BindView(R.id.tv_delete) public TextView mTvDelete;
        @BindView(R.id.tv_publish) public TextView mTvPublish;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MyTravelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_travel;
    }

    @Override
    public void bindItem(MyViewHolder holder, final int position) {
        TourBaseInfo tour = items.get(position);
        holder.mTvTitle.setText(tour.getTitle());
        holder.mTvDate.setText(String.format(context.getString(R.string.str_edit_date), tour.getUpdateTime()));

        int status = tour.getStatus();
        // Any status other than 0 or 1 changes neither the label nor the action visibility, so a
        // recycled row keeps what its last binding set.
        if (status == 0) {
            holder.mTvStatus.setText(R.string.str_edit_after_publish);
            holder.mTvStatus.setEnabled(true);
            holder.mTvEdit.setVisibility(View.VISIBLE);
            holder.mTvPublish.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            holder.mTvStatus.setText(R.string.str_has_publish);
            holder.mTvStatus.setEnabled(false);
            holder.mTvEdit.setVisibility(View.GONE);
            holder.mTvPublish.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind and report the position captured at that bind.
        // Without a listener set, presses do nothing.
        holder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publishListener != null) {
                    publishListener.onEdit(position);
                }
            }
        });

        holder.mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publishListener != null) {
                    publishListener.onPublish(position);
                }
            }
        });

        // Delete is wired for every status, since its visibility is never changed here.
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publishListener != null) {
                    publishListener.onDelete(position);
                }
            }
        });

        // The builder is configured step by step, and the load starts only at into. The same
        // default image serves as the placeholder and as the error image. Corners are rounded with
        // the radius that DensityUtils.dp2px(context, 5) returns.
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(tour.getCoveUrl());
        requestBuilder.placeholder(R.drawable.default_travel_img);
        requestBuilder.error(R.drawable.default_travel_img);
        requestBuilder.transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 5)));
        requestBuilder.into(holder.mIvCover);
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    //编辑发布回调
    public interface OnPublishListener {
        /**
         * Each callback receives the adapter position of the row whose action was pressed.
         */
        void onEdit(int position);
        void onPublish(int position);
        void onDelete(int position);
    }

    public OnPublishListener publishListener;

    public void setOnPublishListener(OnPublishListener l) {
        publishListener = l;
    }
}
