/*
 * Lists archived mirror photos or videos in a RecyclerView, lets the user check rows in edit mode,
 * and downloads a batch of items. The base class owns the items list. bindItem fills each row, and
 * onBindViewHolder wires its clicks; both read the shared editMode flag and each item's check
 * flag. setEditMode, toggleSelectAll and getCheckedItems work only on those flags. enqueueAll
 * downloads a given list on an IO thread, saves each record and scans each file, then posts
 * ArchivalDownloadEvent on the main thread.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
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
import com.zalvodex.acuramanager.db.dao.ArchivalDao;
import com.zalvodex.acuramanager.page.mirror.MirrorDetailActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.dialog.LoadingManager;
import app.event.ArchivalDownloadEvent;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.MediaScanner;
import app.util.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Mirror archive (photos for type 0, videos otherwise) of one source (0 cloud, 1 local): cover, name, time and size.
 * In edit mode each row shows a check box and a tap checks or unchecks it; otherwise the cover opens MirrorDetailActivity.
 */
public class ArchivalInfoAdapter extends BaseRecyclerAdapter<ArchivalInfo, ArchivalInfoAdapter.ArchivalViewHolder> {

    /**
     * 0 hides the play icon in bindItem (photos); any other value shows it.
     */
    public int type;
    /**
     * Sent with ArchivalDownloadEvent so listeners know which source's list to reload.
     */
    public int source;
    /**
     * Read on every bind and click; change it through setEditMode so rows are redrawn and stale
     * checks are cleared.
     */
    public boolean editMode;

    public ArchivalInfoAdapter(Context context, int type, int source) {
        super(context);
        this.type = type;
        this.source = source;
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
        // Leaving edit mode clears every flag, so a later getCheckedItems returns an empty list.
        if (!editMode) {
            for (ArchivalInfo info : items) {
                info.setCheckFlag(false);
            }
        }
        // A full redraw is needed because every row's check box visibility depends on editMode.
        notifyDataSetChanged();
    }

    /** Checks every row, or unchecks them all when all are checked already. */
    public void toggleSelectAll() {
        // With three items and two checked, allChecked ends false and all three become checked; a
        // second call finds all checked and unchecks them. On an empty list allChecked stays true
        // and nothing changes.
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
        // A new list in item order, empty when nothing is checked.
        List<ArchivalInfo> checked = new ArrayList<>();
        for (ArchivalInfo info : items) {
            if (info.isCheckFlag()) {
                checked.add(info);
            }
        }
        return checked;
    }

    /**
     * The download queue (the confirm of the download dialog hands the items here): each file is
     * fetched into the archive folder and its record kept in ArchivalDao (status 2 while
     * downloading, 1 when done); then the other archive lists reload.
     */
    public void enqueueAll(final List<ArchivalInfo> list) {
        for (ArchivalInfo info : list) {
            // The status is set for the whole batch before any download starts, so rows bound
            // during the work already see 2.
            info.setStatus(2);
        }
        // Dismissed in the subscribe callback, which runs for both success and error.
        LoadingManager.getInstance().showLoading(context);
        // map handles the items one at a time, in list order, on the io thread. An exception from
        // download ends the stream, so later items are not fetched and the callback receives the
        // error.
        Observable.fromIterable(list)
                .map(new Function<ArchivalInfo, ArchivalInfo>() {
                    @Override
                    public ArchivalInfo apply(ArchivalInfo info) throws Exception {
                        download(info.getSourceUrl(), info.getArchivalFile());
                        info.setStatus(1);
                        // The record is saved only after its file is fully written and its status
                        // set to 1.
                        new ArchivalDao().saveArchivalInfo(info);
                        // The scan lets gallery apps see the new file.
                        MediaScanner.scanFile(context, info.getLocalFile());
                        return info;
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<List<ArchivalInfo>, Throwable>() {
                    @Override
                    public void accept(List<ArchivalInfo> done, Throwable e) {
                        LoadingManager.getInstance().dismissLoading();
                        if (e != null) {
                            ToastUtils.showToast(context, e.getMessage());
                        }
                        // Redraws rows to reflect the status changes made during the batch.
                        notifyDataSetChanged();
                        // Posted even after an error, so the other lists reload whatever was
                        // saved.
                        EventBus.getDefault().post(new ArchivalDownloadEvent(source, type));
                    }
                });
    }

    /**
     * Copies the response body in 8 KB chunks into file, replacing its contents.
     * try-with-resources closes both streams, and finally disconnects even when a read or write
     * fails.
     */
    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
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
        // The row click toggles the check only in edit mode. Outside it, no row listener is set
        // here.
        if (editMode) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound.
                    ArchivalInfo info = items.get(position);
                    info.setCheckFlag(!info.isCheckFlag());
                    // Sets the box directly instead of notifying the adapter, so only this row
                    // changes.
                    holder.checkBox.setChecked(info.isCheckFlag());
                }
            });
        }
        // The cover opens the picture or video, growing from the cover; in edit mode it checks the row.
        holder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // Routes the tap to the row listener set above, so a cover tap toggles the
                    // check like a row tap.
                    holder.itemView.performClick();
                } else {
                    MirrorDetailActivity.startWithZoom((Activity) context, holder.coverView, items.get(position));
                }
            }
        });
    }

    @Override
    public void bindItem(ArchivalViewHolder holder, int position) {
        ArchivalInfo info = items.get(position);
        holder.nameView.setText(info.getSourceName());
        holder.timeView.setText(info.getSourceAddTime());
        holder.sizeView.setText(info.getFilesize());
        // Photos (type 0) show no play overlay.
        holder.playView.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(info.isCheckFlag());
        // default_banner is shown while the cover loads and again if loading fails.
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
