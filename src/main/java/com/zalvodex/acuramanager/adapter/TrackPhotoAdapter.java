/*
 * Lists the photos of a track with their time and description, and opens a zoomable gallery when a
 * photo is tapped. addData removes the "?x-oss-process=style/thumb" suffix from each url before
 * storing the bean, so the list and the gallery both load the url without it. A tap gathers every
 * item's url in list order and starts PhotoGallaryActivity at the tapped position.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.dto.Response.GetTrackResponse;
import com.zalvodex.acuramanager.page.drive.PhotoGallaryActivity;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.ui.adapter.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrackPhotoAdapter extends BaseRecyclerAdapter<GetTrackResponse.PhotosBean, TrackPhotoAdapter.MyViewHolder> {

    public TrackPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public void addData(List<GetTrackResponse.PhotosBean> list) {
        for (int i = 0; i < list.size(); i++) {
            GetTrackResponse.PhotosBean bean = list.get(i);
            String photourl = bean.getPhotourl();
            if (photourl.endsWith("?x-oss-process=style/thumb")) {
                // 26 is the length of the suffix, so "a.jpg?x-oss-process=style/thumb" becomes
                // "a.jpg"; urls without the suffix are kept as they are.
                bean.setPhotourl(photourl.substring(0, photourl.length() - 26));
            }
            items.add(bean);
        }
    }

    @Override
    public void bindItem(MyViewHolder holder, final int position) {
        final GetTrackResponse.PhotosBean bean = items.get(position);
        holder.mTvTime.setText(bean.getAddtime());
        holder.mTvAddress.setText(bean.getDescription());
        DrawableRequestBuilder<String> requestBuilder =
                Glide.with(context).load(bean.getPhotourl());
        // icon_default shows until the photo arrives. Loading into the ImageView also cancels the
        // load that a recycled row started for its previous item.
        requestBuilder.placeholder(R.drawable.icon_default);
        requestBuilder.into(holder.mIvPhoto);
        holder.mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The urls are rebuilt from items on every tap, so their indexes match item
                // positions and the gallery opens at the tapped photo.
                ArrayList<String> photoUrls = new ArrayList<>();
                for (GetTrackResponse.PhotosBean photo : items) {
                    photoUrls.add(photo.getPhotourl());
                }
                // The cast requires the adapter's Context to be an Activity; any other Context
                // throws ClassCastException here.
                PhotoGallaryActivity.startWithZoom((Activity) context, holder.mIvPhoto, photoUrls, position);
            }
        });
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_track_photo;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mIvPhoto)
        public ImageView mIvPhoto;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_address)
        public TextView mTvAddress;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
