/*
 * Assigns the number text, content text and button of a mirror-info row to
 * MirrorInfoAdapter.ViewHolder when ButterKnife.bind calls this constructor. The lookup throws
 * with the quoted field name if a view is missing or is not of the expected class.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MirrorInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MirrorInfoAdapter$ViewHolder_ViewBinding(MirrorInfoAdapter.ViewHolder target, View source) {
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field \'mTvNumber\'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_mirror_info, "field \'mTvContent\'", TextView.class);
        target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn, "field \'mBtn\'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
