package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binding for MirrorMsgAdapter.PictureViewHolder: stores the picture ImageView found in the row.
 */
public class MirrorMsgAdapter$PictureViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MirrorMsgAdapter$PictureViewHolder_ViewBinding(MirrorMsgAdapter.PictureViewHolder target, View source) {
        target.mIvPicture = Utils.findRequiredViewAsType(source, 2131296676, "field \'mIvPicture\'", ImageView.class);
    }

    /**
     * Nothing is released here; the holder keeps its view reference.
     */
    @Override
    public void unbind() {
    }
}
