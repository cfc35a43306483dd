/*
 * Wires HkPopupDialog's views from its inflated layout. It looks up the close icon and the web
 * view by id, assigns them to the dialog's fields, and routes close-icon clicks to closeActivity.
 */
package com.zalvodex.acuramanager.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class HkPopupDialog_ViewBinding implements Unbinder {
    public View notesCloseView;

    @UiThread
    public HkPopupDialog_ViewBinding(final HkPopupDialog target, View source) {
        // Throws an exception naming the field and method if the layout lacks this id, so a
        // missing view shows up at bind time.
        View view = Utils.findRequiredView(source, R.id.notes_close, "field 'notes_close' and method 'closeActivity'");
        target.notes_close = Utils.castView(view,
                R.id.notes_close, "field 'notes_close'", ImageView.class);
        notesCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity();
            }
        });
        target.dialog_webview = Utils.findRequiredViewAsType(source,
                R.id.dialog_webview, "field 'dialog_webview'", MyX5WebView.class);
    }

    @Override
    public void unbind() {
    }
}
