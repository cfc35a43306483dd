package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zalvodex.acuraapisdk.entity.ArchivalInfo;
import com.zalvodex.acuramanager.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * Mirror archive (photos for type 0, videos otherwise) of one source (the source argument is not kept): cover, name, time and size.
 * In edit mode each row shows a check box and a tap checks or unchecks it.
 */
public class ArchivalInfoAdapter extends BaseRecyclerAdapter<ArchivalInfo, ArchivalInfoAdapter.ArchivalViewHolder> {

    public int type;
    public boolean editMode;

    public ArchivalInfoAdapter(Context context, int type, int source) {
        super(context);
        this.type = type;
    }

    public void clearItems() {
        clear();
    }

    public void appendItems(List<ArchivalInfo> list) {
        addData(list);
    }

    public List<ArchivalInfo> getItems() {
        return items;
    }

    /** Leaving edit mode unchecks every row. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            for (ArchivalInfo info : items) {
                info.setCheckFlag(false);
            }
        }
        notifyDataSetChanged();
    }

    /** Checks every row, or unchecks them all when all are checked already. */
    public void toggleSelectAll() {
        boolean allChecked = true;
        for (ArchivalInfo info : items) {
            if (!info.isCheckFlag()) {
                allChecked = false;
                break;
            }
        }
        for (ArchivalInfo info : items) {
            info.setCheckFlag(!allChecked);
        }
        notifyDataSetChanged();
    }

    public List<ArchivalInfo> getCheckedItems() {
        List<ArchivalInfo> checked = new ArrayList<>();
        for (ArchivalInfo info : items) {
            if (info.isCheckFlag()) {
                checked.add(info);
            }
        }
        return checked;
    }

    /** Marks the given items checked again, restoring a selection that was handed out. */
    public void enqueueAll(List<ArchivalInfo> list) {
        for (ArchivalInfo info : list) {
            info.setCheckFlag(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_archival;
    }

    @Override
    public ArchivalViewHolder createViewHolder(View view) {
        return new ArchivalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ArchivalViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (editMode) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArchivalInfo info = items.get(position);
                    info.setCheckFlag(!info.isCheckFlag());
                    holder.checkBox.setChecked(info.isCheckFlag());
                }
            });
        }
    }

    @Override
    public void bindItem(ArchivalViewHolder holder, int position) {
        ArchivalInfo info = items.get(position);
        holder.nameView.setText(info.getSourceName());
        holder.timeView.setText(info.getSourceAddTime());
        holder.sizeView.setText(info.getFilesize());
        holder.playView.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(info.isCheckFlag());
        DrawableRequestBuilder<String> request = Glide.with(context).load(info.getCoveryUrl());
        request.placeholder(R.drawable.default_banner);
        request.error(R.drawable.default_banner);
        request.into(holder.coverView);
    }

    public static class ArchivalViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public ImageView playView;
        public TextView nameView;
        public TextView timeView;
        public TextView sizeView;
        public CheckBox checkBox;

        public ArchivalViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_archival_cover);
            playView = itemView.findViewById(R.id.iv_archival_play);
            nameView = itemView.findViewById(R.id.tv_archival_name);
            timeView = itemView.findViewById(R.id.tv_archival_time);
            sizeView = itemView.findViewById(R.id.tv_archival_size);
            checkBox = itemView.findViewById(R.id.cb_select);
        }
    }
}
