/*
 * Settings screen with rows for cache size, restricted-traffic city, about, feedback, relation
 * invite and logout. Clicks go through one fast-click guard and then on by view id. Picking a city
 * is done in two steps: a click asks CityPresenter for provinces, and onProvincesLoaded fills a
 * two-level province/city picker. A pick is saved through saveLimitCity, and onCityChanged shows
 * the new name. Logout clears the session through LoginManager and opens the login screen.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.City;
import com.zalvodex.acuraapisdk.entity.Province;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.widget.InfoTextView;

import account.presenter.CityPresenter;
import app.ui.callback.ProvinceListener;
import app.util.CacheUtils;
import app.util.ClickGuard;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置activity
 */
public class SettingActivity extends BaseActivity<ProvinceListener, CityPresenter> implements ProvinceListener {

    @BindView(R.id.btn_logout)
    public Button mBtnLogout;
    @BindView(R.id.itv_cache)
    public InfoTextView mItvCache;
    @BindView(R.id.itv_limitcity)
    public InfoTextView mItvLimitcity;
    @BindView(R.id.itv_about)
    public InfoTextView mItvAbout;
    @BindView(R.id.itv_rr)
    public InfoTextView mItvrRelation;
    @BindView(R.id.itv_feedback)
    public InfoTextView mItvFeedback;
    /**
     * Holds a copy of the last loaded list so the picker's select listener can map indices back to
     * City objects.
     */
    public List<Province> provinceList = new ArrayList<>();//限行城市列表
    /**
     * Kept so a second load does not open a new picker while one is already showing.
     */
    public OptionsPickerView cityPicker;

    @Override
    public CityPresenter initPresenter() {//初始化presenter
        return new CityPresenter();
    }

    /**
     * 退出登录
     */
    public final void logout() {
        // Logs out through LoginManager before the login screen is opened.
        LoginManager.getInstance().logout(mActivity);
        LoginActivity.startLogin(SettingActivity.this);
    }

    @Override
    public void initData() {
        // Assumes LoginManager has a vehicle, and the row keeps its layout text when the name is
        // empty.
        String name = LoginManager.getInstance().getVehicle().getLimitcityname();//获取限行城市
        if (!TextUtils.isEmpty(name)) {
            mItvLimitcity.setValue(name);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_layout);
        ButterKnife.bind(this);
        // The size is read once here and again after each clear; it is not refreshed at other
        // times.
        mItvCache.setValue(CacheUtils.getCacheSize(SettingActivity.this));//获取缓存大小
    }

    /**
     * 显示汽车限行城市选择界面
     */
    public void showCityPicker(final List<Province> list) {
        // Returns without a picker while one is showing, so the list loaded by that click is
        // dropped.
        if (cityPicker != null && cityPicker.isShowing()) return;
        final List<String> provinces = new ArrayList<>();
        final List<List<String>> citys = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Province province = list.get(i);
            provinces.add(province.getName());//省份名称
            // The city names of each province go in at the same index as the province, so the
            // second wheel lines up with the first.
            citys.add(province.getCityNameList());
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(SettingActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {//弹窗监听，修改限行城市
                // Assumes getCityNameList and getCitylist list cities in the same order, since the
                // wheel index picks from the second list.
                City city = list.get(options1).getCitylist().get(option2);
                mPresenter.saveLimitCity(mActivity, LoginManager.getInstance().getVehicle().getVehicleid(), city.getCode(), city.getName());/*修改限行城市*/
            }
        });
        //选择器样式
        builder.setSubmitText(getString(R.string.text_determine));
        builder.setCancelText(getString(R.string.text_cancle));
        builder.setSubCalSize(14);
        builder.setSubmitColor(Color.BLACK);
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.parseColor("#EEEEEE"));
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        builder.setCyclic(false, false, false);
        builder.setSelectOptions(0, 0, 0);
        builder.setOutSideCancelable(true);
        cityPicker = builder.build();
        /*设置数据*/
        cityPicker.setPicker(provinces, citys);
        cityPicker.show();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.itv_cache, R.id.itv_limitcity, R.id.itv_about, R.id.btn_logout, R.id.itv_rr, R.id.itv_feedback})
    public void onViewClicked(View view) {
        // One guard covers every row here, so a quick second tap on any of them is ignored.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.itv_cache:  //清除缓存
                // Clears the cache first and then reads the size again, so the row shows what is
                // left.
                CacheUtils.clearCache(SettingActivity.this);
                mItvCache.setValue(CacheUtils.getCacheSize(SettingActivity.this));
                break;
            case R.id.itv_limitcity:
                // The picker opens later in onProvincesLoaded; an empty result shows a toast
                // instead.
                mPresenter.loadCities(SettingActivity.this);
                break;
            case R.id.itv_about:
                startActivity(new Intent(SettingActivity.this, AboutAppActivity.class));
                break;
            case R.id.itv_feedback:
                MobclickAgent.onEvent(mActivity, "click_feedback");
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                break;
            case R.id.itv_rr:
                startActivity(new Intent(SettingActivity.this, RelationInviteActivity.class));
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be requested before super.onCreate, because window features cannot be requested
        // once the content view exists.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // The Fade enter transition is set only on Lollipop and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onProvincesLoaded(List<Province> list) {
        if (null != list && list.size() > 0) {
            // Replaces the old contents instead of adding to them, so repeated loads do not
            // duplicate provinces.
            provinceList.clear();
            provinceList.addAll(list);
            showCityPicker(provinceList);//弹出城市选择框
        } else {
            ToastUtils.show(SettingActivity.this, "没有常用限行城市");
        }
    }

    @Override
    public void onCityChanged(String cityCode, String cityName) {
        //修改限行城市
        mItvLimitcity.setValue(cityName);
    }
}
