/*
 * Binds ChangeHeadActivity's title bar and avatar image from the layout; no click listeners are
 * set here, since the activity adds its own in initView.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class ChangeHeadActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup fails at once if the id is missing or the view is of another type.
     */
    @UiThread
    public ChangeHeadActivity_ViewBinding(ChangeHeadActivity target, View source) {
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);

        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Only fields are bound; there are no listeners to release.
    }

}
