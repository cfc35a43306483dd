/*
 * Binds PopupDialog's two ButterKnife-annotated image views and wires their clicks: the close
 * button calls closeActivity and the image calls turnDetailPage. Each view is looked up as
 * required, so a layout lacking either id fails at bind time. The views are also kept in fields on
 * this binding.
 */
package com.zalvodex.acuramanager.widget;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PopupDialog_ViewBinding implements Unbinder {

    @UiThread
    public PopupDialog_ViewBinding(final PopupDialog target, View source) {
        super();
        View view = Utils.findRequiredView(source, R.id.notes_close, "field 'notes_close' and method 'closeActivity'");
        target.notes_close = Utils.castView(view, R.id.notes_close, "field 'notes_close'", ImageView.class);
        notesCloseView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // does not run the target method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_url, "field 'image_url' and method 'turnDetailPage'");
        target.image_url = Utils.castView(view, R.id.image_url, "field 'image_url'", ImageView.class);
        imageUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.turnDetailPage();
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing is released here.
    }

    public View imageUrlView;

    public View notesCloseView;
}
