/*
 * Binds ten views of the travel detail screen into a TravelDetailActivity. The constructor finds
 * each by id under source and casts it to the field's type through ButterKnife's Utils, throwing
 * with the quoted field name if an id is missing or has the wrong type. No listeners are attached
 * here; the activity sets its click and scroll handlers itself.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.ObservableScrollView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class TravelDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public TravelDetailActivity_ViewBinding(TravelDetailActivity target, View source) {
    // Each lookup is independent, so their order only decides which missing id is reported first.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvAuthorHead = Utils.findRequiredViewAsType(source, R.id.iv_authorhead, "field 'mIvAuthorHead'", CircleImageView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvTravelTitle = Utils.findRequiredViewAsType(source, R.id.tv_travel_title, "field 'mTvTravelTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_travel_content, "field 'mWebView'", WebView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mIvCreate = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'mIvCreate'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
