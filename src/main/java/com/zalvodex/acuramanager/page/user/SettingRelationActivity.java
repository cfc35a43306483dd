/*
 * Shows a settings screen with a cache-size row, an about row and a logout button, and handles
 * their clicks. initView inflates the layout, binds the fields and shows the current cache size.
 * onViewClicked then clears the cache, opens AboutAppActivity, or logs out and opens the login
 * screen.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvodex.acuraapisdk.entity.Province;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.widget.InfoTextView;

import account.presenter.CityPresenter;
import app.ui.callback.ProvinceListener;
import app.util.ClickGuard;
import app.util.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingRelationActivity extends BaseActivity<ProvinceListener, CityPresenter> implements ProvinceListener {
    @BindView(R.id.btn_logout)
    public Button mBtnLogout;
    @BindView(R.id.itv_about)
    public InfoTextView mItvAbout;
    @BindView(R.id.itv_cache)
    public InfoTextView mItvCache;
    private List<Province> provinces = new ArrayList();

    @Override
    public CityPresenter initPresenter() {
        return new CityPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onProvincesLoaded(List<Province> provinces) {
    }

    @Override
    public void onCityChanged(String cityCode, String cityName) {
    }

    public final void logout() {
        // LoginManager.logout gets the mActivity reference from BaseActivity first; after that,
        // LoginActivity.startLogin opens the login screen from this activity.
        LoginManager.getInstance().logout(this.mActivity);
        LoginActivity.startLogin(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_relation);
        // Binding needs the views set by setContentView, and mItvCache stays null until it runs,
        // so the cache size can only be shown after this line.
        ButterKnife.bind(this);
        this.mItvCache.setValue(CacheUtils.getCacheSize(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, so this comes
        // ahead of super.onCreate. The enter transition is set only on Lollipop and later, where
        // setEnterTransition exists.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade());
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick
    public void onViewClicked(View view) {
        // When ClickGuard reports a fast click the event is dropped, on top of the debouncing done
        // by the binding's listener.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // btn_logout goes to logout(), and itv_about starts AboutAppActivity. itv_cache clears the
        // cache and then shows the new size, and any other id returns with no effect.
        int id = view.getId();
        if (id != R.id.btn_logout) {
            if (id != R.id.itv_about) {
                if (id == R.id.itv_cache) {
                    CacheUtils.clearCache(this);
                    this.mItvCache.setValue(CacheUtils.getCacheSize(this));
                    return;
                }
                return;
            }
            startActivity(new Intent(this, AboutAppActivity.class));
            return;
        }
        logout();
    }
}
