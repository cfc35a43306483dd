/*
 * Binds CarInfoActivity's four info rows from the layout and wires the plate row's click to
 * turnModify through a debouncing listener. The plate view is kept so that unbind can detach that
 * listener.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.InfoTextView;

public class CarInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can clear the click listener it set.
     */
    public View plateView;

    @UiThread
    public CarInfoActivity_ViewBinding(CarInfoActivity target, View source) {
        View view;
        // Fails at once if the layout has no view with this id; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.itvPlate, "field 'mItvPlate' and method 'turnModify'");
        target.mItvPlate = Utils.castView(view, R.id.itvPlate, "field 'mItvPlate'", InfoTextView.class);
        plateView = view;
        // Butter Knife's debouncing listener ignores clicks that arrive while one is still being
        // handled, on top of the ClickGuard check inside turnModify.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.turnModify();
            }
        });

        target.mItvType = Utils.findRequiredViewAsType(source, R.id.itvType, "field 'mItvType'", InfoTextView.class);

        target.mItvColor = Utils.findRequiredViewAsType(source, R.id.itvColor, "field 'mItvColor'", InfoTextView.class);

        target.mItvVin = Utils.findRequiredViewAsType(source, R.id.itvVin, "field 'mItvVin'", InfoTextView.class);
    }

    @Override
    public void unbind() {
        // Only the listener and this reference are cleared; the fields on the activity stay set.
        plateView.setOnClickListener(null);
        plateView = null;
    }

}
