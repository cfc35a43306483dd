package com.zalvodex.acuramanager.page.home;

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
    fragment.mTitleBar = Utils.findRequiredViewAsType(view, 2131297150, "field \'mTitleBar\'", TitleBar.class);
    fragment.mRlMsgHint = Utils.findRequiredViewAsType(view, 2131296997, "field \'mRlMsgHint\'", RelativeLayout.class);
    fragment.mRecyclerImageView = Utils.findRequiredViewAsType(view, 2131296978, "field \'mRecyclerImageView\'", RecyclerImageView.class);
    fragment.mRivad = Utils.findRequiredViewAsType(view, 2131296979, "field \'mRivad\'", ImageView.class);
    fragment.mTvWeather = Utils.findRequiredViewAsType(view, 2131297379, "field \'mTvWeather\'", TextView.class);
    fragment.mTvLimit = Utils.findRequiredViewAsType(view, 2131297259, "field \'mTvLimit\'", TextView.class);
    fragment.mLlWeatherLimit = Utils.findRequiredViewAsType(view, 2131297011, "field \'mLlWeatherLimit\'", LinearLayout.class);
    fragment.mCallService = Utils.findRequiredViewAsType(view, 2131296415, "field \'mCallService\'", CallServiceView.class);
    fragment.mBtnMoreAct = Utils.findRequiredViewAsType(view, 2131296388, "field \'mBtnMoreAct\'", TextView.class);
    fragment.mRlAct = Utils.findRequiredViewAsType(view, 2131296981, "field \'mRlAct\'", RelativeLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(view, 2131296959, "field \'mRecyclerView\'", RecyclerView.class);
    fragment.mTvBottome = Utils.findRequiredViewAsType(view, 2131297185, "field \'mTvBottome\'", TextView.class);
    fragment.refreshLayouts = Utils.findRequiredViewAsType(view, 2131296960, "field \'refreshLayouts\'", RefreshLayout.class);
    fragment.recyclergridview = Utils.findRequiredViewAsType(view, 2131296958, "field \'recyclergridview\'", RecyclerView.class);
    fragment.hIndicator = Utils.findRequiredViewAsType(view, 2131296569, "field \'hIndicator\'", JIndicator.class);
  }

  @Override
  public void unbind() {
  }
}
