package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binding for MirrorInfoAdapter.ViewHolder: looks up the number, content and button views in the
 * row.
 */
public class MirrorInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MirrorInfoAdapter$ViewHolder_ViewBinding(MirrorInfoAdapter.ViewHolder target, View source) {
        target.mTvNumber = Utils.findRequiredViewAsType(source, 2131297286, "field \'mTvNumber\'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, 2131297206, "field \'mTvContent\'", TextView.class);
        target.mBtn = Utils.findRequiredViewAsType(source, 2131296371, "field \'mBtn\'", Button.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
