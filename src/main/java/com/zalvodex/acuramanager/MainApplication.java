/*
 * Sets up process-wide state when the app starts. attachBaseContext installs MultiDex and an
 * instrumentation hook. onCreate then stores the application context in static fields and
 * initializes ServiceManager. Outside the LeakCanary analyzer process, it also configures crash
 * handling, logging and the shared ApiClient. Static getters expose the context and instance to
 * code that has no Context.
 */
package com.zalvodex.acuramanager;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.zalvodex.acuramanager.bean.LoginManager;

import com.squareup.leakcanary.LeakCanary;
import app.api.ApiClient;
import app.api.ServiceManager;
import app.ui.ActivityForegroundTracker;
import app.crash.CrashHandler;
import app.hook.InstrumentationInstaller;
import app.util.AppUtils;
import app.util.PermissionManager;
import app.util.LogLevel;
import app.util.LogPrinter;
import app.util.LoggerConfig;

public class MainApplication extends Application {
    public static MainApplication instance;

    /**
     * 获取全局上下文
     */
    public static Context getAppContext() {
        return appContext;
    }
    public static Context appContext;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // A failure to install instrumentation is printed and ignored, so startup continues
        // without it.
        try {
            InstrumentationInstaller.installInstrumentation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
        ServiceManager.init(this);
        // instance is assigned after ServiceManager.init, so getInstance returns null during that
        // call.
        instance = this;

        // The analyzer process stops here. It gets the context, ServiceManager and instance, but
        // no crash handler, logger or ApiClient setup.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        CrashHandler.getInstance().init(getApplicationContext());

        AppUtils.init(this);
        PermissionManager.setAppContext(this);

        //init log
        LoggerConfig config = LogPrinter.create("zalvodex");
        config.setMethodCount(3);
        config.setThreadEnabled();
        config.setMethodOffset(0);
        config.setLogLevel(LogLevel.FULL);
        ApiClient.getInstance().setBaseUrl("");
        ApiClient.getInstance().setDeviceId(AppUtils.getDeviceId(getApplicationContext()));
        // Token, user id and vin are read once at startup. This method does not push later login
        // changes to ApiClient.
        ApiClient.getInstance().setUserInfo(LoginManager.getInstance().getToken(), LoginManager.getInstance().getUserId(), LoginManager.getInstance().getVin());
        ApiClient.setChannel(AppUtils.getChannel(getApplicationContext()));
        new ActivityForegroundTracker()
                .register(this, new ActivityForegroundTracker.ForegroundListener() {
                    @Override
                    public void onForeground() {
                    }

                    @Override
                    public void onBack() {
                    }
                });
    }
    public int grayStatus = 0;
    public int getGrayStatus() {
        return grayStatus;
    }
    public void setGrayStatus(int grayStatus) {
        this.grayStatus = grayStatus;
    }

}
