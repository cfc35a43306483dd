/*
 * Renders the media entries of a push message in a RecyclerView, choosing a row type from each
 * entry's file type. getItemViewType maps the type string to a number, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then dispatches on the holder's class.
 * Text rows show the download URL and picture rows load it with Glide. Video rows hand the URL,
 * with the position and this adapter, to RecyclerItemNormalHolder. The list passed to the
 * constructor is used as is and read on every count and bind.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.video.RecyclerItemNormalHolder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MirrorMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<PushMsg.MediaBean> mediaList = new ArrayList<>();

    public MirrorMsgAdapter(Context context, List<PushMsg.MediaBean> mediaList) {
        this.context = context;
        // The argument replaces the default empty list, so it must be non-null before the adapter
        // is counted.
        this.mediaList = mediaList;
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    // View types: 1 = text, 2 = picture, 3 = video
    @Override
    public int getItemViewType(int position) {
        String filetype = mediaList.get(position).getFiletype();
        // Matching is exact and case-sensitive, and a null file type falls through to text, so
        // "Picture" and null both give 1.
        if ("picture".equals(filetype)) {
            return 2;
        } else if ("video".equals(filetype)) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PushMsg.MediaBean mediaBean = mediaList.get(position);
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder)holder).mTvTitle.setText(mediaBean.getDownloadurl());
        } else if (holder instanceof PictureViewHolder) {
            Glide.with(context).load(mediaBean.getDownloadurl()).into(((PictureViewHolder) holder).mIvPicture);
        } else if (holder instanceof RecyclerItemNormalHolder) {
            RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder)holder;
            recyclerItemNormalHolder.setAdapter(this);
            recyclerItemNormalHolder.setData(position, mediaBean.getDownloadurl());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is refreshed from the parent at each creation, so later Glide loads use the
        // RecyclerView's context rather than the constructor's.
        context = parent.getContext();
        if (viewType == 2) {
            // Inflating with a null root means the row gets no layout parameters from the parent
            // RecyclerView.
            PictureViewHolder pictureViewHolder = new PictureViewHolder(View.inflate(parent.getContext(), R.layout.list_item_mirror_msg_picture, null));
            return pictureViewHolder;
        } else if (viewType == 3) {
            return new RecyclerItemNormalHolder(parent.getContext(), View.inflate(parent.getContext(), R.layout.list_item_mirror_msg_video, null));
        }
        return new TextViewHolder(View.inflate(parent.getContext(), R.layout.list_item_mirror_msg_text, null));
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        public ImageView mIvPicture;

        public PictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
