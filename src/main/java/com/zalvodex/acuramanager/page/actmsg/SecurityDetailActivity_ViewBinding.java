/*
 * Binds the title bar, address, time, media list and push-time views of the security detail
 * screen; each lookup throws at once if its id is absent or the view has another type.
 */
package com.zalvodex.acuramanager.page.actmsg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class SecurityDetailActivity_ViewBinding implements Unbinder {
   @UiThread
   public SecurityDetailActivity_ViewBinding(SecurityDetailActivity target, View view) {
      target.mTitlebar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
      target.mTvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
      target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mRecyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.mTvPushTime = Utils.findRequiredViewAsType(view, R.id.tv_push_time, "field 'mTvPushTime'", TextView.class);
   }

   /**
    * The constructor attaches no listeners, so there is nothing here for unbind to remove.
    */
   @Override
   public void unbind() {
   }
}
