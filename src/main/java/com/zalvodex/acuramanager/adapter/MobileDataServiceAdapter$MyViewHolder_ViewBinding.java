/*
 * Connects the four view fields of MobileDataServiceAdapter.MyViewHolder to the children of a
 * package row by id. ButterKnife.bind, called in the holder's constructor, locates this class by
 * the holder's binary name and calls its constructor.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class MobileDataServiceAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * A missing or wrongly typed child makes the lookup throw, naming the quoted field.
     */
    @UiThread
    public MobileDataServiceAdapter$MyViewHolder_ViewBinding(MobileDataServiceAdapter.MyViewHolder target, View source) {
        target.mTvMobileData = Utils.findRequiredViewAsType(source, R.id.tv_mobile_data, "field 'mTvMobileData'", TextView.class);
        target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
        target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
