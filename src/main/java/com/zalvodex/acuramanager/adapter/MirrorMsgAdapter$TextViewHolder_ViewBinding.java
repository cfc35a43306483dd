/*
 * Stores the row's tv_title TextView in MirrorMsgAdapter.TextViewHolder.mTvTitle when
 * ButterKnife.bind runs in the holder's constructor. It throws if the view is missing, and unbind
 * releases nothing.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MirrorMsgAdapter$TextViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MirrorMsgAdapter$TextViewHolder_ViewBinding(MirrorMsgAdapter.TextViewHolder target, View source) {
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'mTvTitle\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
