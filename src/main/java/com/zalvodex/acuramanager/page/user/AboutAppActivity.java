/*
 * Shows the about-app screen: the user's role, the installed version name, a new-version hint, and
 * entries for the clause page, the security page and the update check. initView must run before
 * initData, because initData writes into the views that initView looks up. Clicks go through one
 * network check and are then sent on by view id. The update check either starts the update from a
 * cached result or asks AppSettings to check and waits for onVersionChecked, which caches the
 * result in appClient for the next click.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zalvodex.acuraapisdk.entity.AppclientBean;
import com.zalvodex.acuraapisdk.entity.Province;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.ClauseActivity;
import com.zalvodex.acuramanager.page.common.UserSecurityActivity;
import com.zalvodex.acuramanager.widget.InfoTextView;
import com.zalvodex.lib_update.VersionUpdateService;

import app.dialog.LoadingManager;
import account.presenter.CityPresenter;
import app.ui.callback.ProvinceListener;
import app.util.AppUtils;
import app.util.ToastUtils;
import app.ui.update.AppSettings;

import java.util.List;

/**
 * desc:关于app
 */

public class AboutAppActivity extends BaseActivity<ProvinceListener, CityPresenter> implements ProvinceListener, View.OnClickListener, AppSettings.VersionListener {

    public InfoTextView itvVersion;
    public InfoTextView itvClause;
    public InfoTextView itvSecurity;


    /**
     * Stays 0 when no user is logged in, and then none of the role branches in initData matches.
     */
    public int userType;//用户角色 1。  车主     2.车商
    public TextView tvRole, tvVersionName;
    /**
     * Result of the last version check, or null if no check has run or no new version was found;
     * when it is non-null, checkForUpdate skips the check and starts the update.
     */
    public AppclientBean appClient;

    @Override
    public CityPresenter initPresenter() {
        return new CityPresenter();
    }

    @Override
    public void initData() {

        // A missing user leaves userType at 0, so tvRole keeps whatever text the layout gives it.
        Userinfo user = LoginManager.getInstance().getUserinfo();
        if (user != null) {
            userType = user.getUsertype();
        }

        // Types 1 and 3 get the same role text; type 2 gets the other one; any other value leaves
        // tvRole unchanged.
        if (userType == 1) {
            tvRole.setText(getString(R.string.my_car));
        } else if (userType == 3) {
            tvRole.setText(getString(R.string.my_car));
        } else if (userType == 2) {
            tvRole.setText(getString(R.string.business_driver));
        }

        // The tv_cache_size view shows the app version name.
        tvVersionName.setText(AppUtils.getAppVersion(this));

        // Reads the shared AppSettings flag, so a check made elsewhere in the app already shows
        // the hint here.
        if (AppSettings.hasNewVersion) {
            itvVersion.setValue(getString(R.string.have_new_version));
        } else {
            itvVersion.setValue("");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_product);
        itvVersion = findView(R.id.itvVersion);
        tvRole = findView(R.id.tv_role);
        itvClause = findView(R.id.itvClause);
        itvSecurity = findView(R.id.itvSecurity);
        tvVersionName = findView(R.id.tv_cache_size);

        itvSecurity.setOnClickListener(this);
        itvVersion.setOnClickListener(this);
        itvClause.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This check comes first, so with no network none of the three entries works, not even the
        // local clause and security pages.
        if (!NetworkUtils.isConnected(mActivity)) {
            ToastUtils.showToast(mActivity, getString(R.string.network_not_work));
            return;
        }
        int i = v.getId();
        if (i == R.id.itvVersion) {
            checkForUpdate();
        } else if (i == R.id.itvClause) {
            ClauseActivity.startWithFlag(mActivity, userType, 1);
        } else if (i == R.id.itvSecurity) {
            UserSecurityActivity.start(mActivity, userType);
        }
    }

    public final void checkForUpdate() {
        // Checked first, so tapping the entry while a download is running only shows a toast and
        // starts nothing.
        if (VersionUpdateService.downloading) {
            Toast.makeText(mActivity, "正在更新中...", Toast.LENGTH_LONG).show();
            return;
        }
        // If a check already found a new version, the update starts at once. Otherwise the loading
        // dialog is shown and this screen is added as a listener, so onVersionChecked gets the
        // result.
        if (appClient != null) {
            AppSettings.getInstance().startUpdate(this, appClient);
        } else {
            LoadingManager.getInstance().showLoadingWithMessage(this, getString(R.string.checking_version));
            AppSettings.getInstance().checkVersion(this, false);
            AppSettings.getInstance().addListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from AppSettings so the shared instance no longer calls back into this
        // finished screen.
        AppSettings.getInstance().removeListener();
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void showError() {
        Toast.makeText(mActivity, getString(R.string.get_failed), Toast.LENGTH_LONG).show();
    }

    /**
     * Required by ProvinceListener; this screen does not use province or city data, so both
     * callbacks are empty.
     */
    @Override
    public void onProvincesLoaded(List<Province> data) {

    }

    @Override
    public void onCityChanged(String cityCode, String cityName) {

    }

    @Override
    public void onVersionChecked(AppclientBean check) {
        // Cached even when null, so a check that found nothing makes the next click run a new
        // check.
        this.appClient = check;
        if (check != null) {
            itvVersion.setValue(getString(R.string.have_new_version));
        } else {
            itvVersion.setValue("");
        }
    }
}
