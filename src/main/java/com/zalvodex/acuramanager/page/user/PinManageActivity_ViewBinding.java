/*
 * Finds the two PIN entries under the root view, casts them into the PinManageActivity fields and
 * attaches click listeners that call turnPinModifyActivity and turnPinResetActivity. It keeps both
 * views so unbind can detach the listeners and drop the references.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.InfoTextView;

public class PinManageActivity_ViewBinding implements Unbinder {
    public View modifyView;

    public View resetView;

    @UiThread
    public PinManageActivity_ViewBinding(final PinManageActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source,
            R.id.pin_modify, "field 'mItvModify' and method 'turnPinModifyActivity'");
        target.mItvModify = Utils.castView(view,
            R.id.pin_modify, "field 'mItvModify'", InfoTextView.class);
        modifyView = view;
        // The debouncing listener drops a second click delivered before the first has been fully
        // handled. ClickGuard in the target method adds its own time check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.turnPinModifyActivity();
            }
        });
        view = Utils.findRequiredView(source,
            R.id.pin_reset, "field 'mItvRest' and method 'turnPinResetActivity'");
        target.mItvRest = Utils.castView(view,
            R.id.pin_reset, "field 'mItvRest'", InfoTextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.turnPinResetActivity();
            }
        });
    }

    @Override
    public void unbind() {
        // Removing the listeners releases the anonymous listeners that hold the activity. unbind
        // must be called only once, since a second call finds these fields null and throws
        // NullPointerException.
        modifyView.setOnClickListener(null);
        modifyView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
