/*
 * Fetches the required ImageView iv_picture from the row and stores it in
 * MirrorMsgAdapter.PictureViewHolder.mIvPicture when ButterKnife.bind runs. It throws, naming the
 * field, if the view is absent. unbind clears nothing.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MirrorMsgAdapter$PictureViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MirrorMsgAdapter$PictureViewHolder_ViewBinding(MirrorMsgAdapter.PictureViewHolder target, View source) {
        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field \'mIvPicture\'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
