/*
 * Landing screen for an external app, with one button that downloads or launches that app and one
 * that closes the screen. launch starts the activity, then calls DvrConnectionUtils.prepare and
 * posts a DvrEvent on the default EventBus. The screen has no presenter, and initData does
 * nothing.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.event.DvrEvent;
import app.util.AppUtils;
import app.util.DvrConnectionUtils;
import app.util.PermissionManager;
import app.util.PermissionRequester;

import org.greenrobot.eventbus.EventBus;

public class DVRSplashActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    public TextView btn_back;
    @BindView(R.id.btn_download)
    public TextView btn_download;
    public static void launch(Context context){
        Intent intent = new Intent();
        intent.setClass(context, DVRSplashActivity.class);

        context.startActivity(intent);

        DvrConnectionUtils.prepare(context);
        EventBus.getDefault().post(new DvrEvent());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.dvr_splash);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
    }

    /**
     * The click wiring for this method and gotoBack lives in DVRSplashActivity_ViewBinding rather
     * than in annotation ids.
     */
    @OnClick
    public void gotoDownload() {
        // If the package is missing, the app is downloaded only after storage permission is
        // granted; otherwise the installed app is launched.
        if (!AppUtils.AppInstallChecker.isAppInstalled(this, "com.titletech.acuradvr")) {
            PermissionRequester.requestStoragePermission(this, new PermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    DvrConnectionUtils.downloadDvrApp(DVRSplashActivity.this);
                }
            });
        } else {
            DvrConnectionUtils.launchDvrApp(this);
        }
    }

    @OnClick
    public void gotoBack(){
        finish();
    }

}
