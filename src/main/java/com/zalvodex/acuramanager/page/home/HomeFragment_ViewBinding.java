/*
 * Looks up each view field of HomeFragment by resource id under the given root view and assigns
 * it, so the constructor must run after the layout is inflated and before the fragment uses any of
 * these fields. Every lookup is required. A missing id, or a view that is not of the requested
 * class, fails right here with an error naming the quoted field, instead of surfacing later as a
 * null field. The binding object keeps no state of its own.
 */
package com.zalvodex.acuramanager.page.home;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.CallServiceView;
import com.zalvodex.acuramanager.widget.RecyclerImageView;
import com.zalvodex.acuramanager.widget.TitleBar;
import com.zalvodex.acuramanager.widget.indicator.JIndicator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
    super();
    // The quoted field description is used only in the error message when a lookup fails.
    fragment.mTitleBar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field \'mTitleBar\'", TitleBar.class);
    fragment.mRlMsgHint = Utils.findRequiredViewAsType(view, R.id.rl_msg_hint, "field \'mRlMsgHint\'", RelativeLayout.class);
    fragment.mRecyclerImageView = Utils.findRequiredViewAsType(view, R.id.bannerContainer, "field \'mRecyclerImageView\'", RecyclerImageView.class);
    fragment.mRivad = Utils.findRequiredViewAsType(view, R.id.iv_ad, "field \'mRivad\'", ImageView.class);
    fragment.mTvWeather = Utils.findRequiredViewAsType(view, R.id.weather, "field \'mTvWeather\'", TextView.class);
    fragment.mTvLimit = Utils.findRequiredViewAsType(view, R.id.limit, "field \'mTvLimit\'", TextView.class);
    fragment.mLlWeatherLimit = Utils.findRequiredViewAsType(view, R.id.ll_weather_limit, "field \'mLlWeatherLimit\'", LinearLayout.class);
    fragment.mCallService = Utils.findRequiredViewAsType(view, R.id.callService, "field \'mCallService\'", CallServiceView.class);
    fragment.mBtnMoreAct = Utils.findRequiredViewAsType(view, R.id.btn_more_act, "field \'mBtnMoreAct\'", TextView.class);
    fragment.mRlAct = Utils.findRequiredViewAsType(view, R.id.rl_act, "field \'mRlAct\'", RelativeLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field \'mRecyclerView\'", RecyclerView.class);
    fragment.mTvBottome = Utils.findRequiredViewAsType(view, R.id.tv_bottom, "field \'mTvBottome\'", TextView.class);
    // RefreshLayout is an interface type, so the cast succeeds for any view class that implements
    // it, not just one concrete layout.
    fragment.refreshLayouts = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field \'refreshLayouts\'", RefreshLayout.class);
    fragment.recyclergridview = Utils.findRequiredViewAsType(view, R.id.recyclergridview, "field \'recyclergridview\'", RecyclerView.class);
    fragment.hIndicator = Utils.findRequiredViewAsType(view, R.id.hIndicator, "field \'hIndicator\'", JIndicator.class);
  }

  @Override
  public void unbind() {
  }
}
