/*
 * Downloads an update APK in a started service and hands the finished file to the installer.
 * launch packs the AppclientBean into the "appclient" extra, and onStartCommand reads it back and
 * calls downloadApk. downloadApk builds the target file, removes any old copy and streams the
 * download through OKClientManager. Progress is shown in notification 100 by the notifier made in
 * onCreate. The static downloading flag is shared by every instance and blocks a second download
 * until the success or failure callback clears it.
 */
package com.zalvodex.lib_update;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zalvodex.acuraapisdk.entity.AppclientBean;
import com.zalvodex.acuraapisdk.http.DownloadCallback;
import com.zalvodex.acuraapisdk.http.OKClientManager;

import app.util.ToastUtils;
import app.file.ApkInstaller;

import java.io.File;

//版本升级服务
public class VersionUpdateService extends Service {

    //是否正在升级
    public static boolean downloading;
    //上下文
    public Context context;
    public DownloadNotifier notifier;

    public static void launch(Activity activity, AppclientBean appclientBean) {
        Intent intent = new Intent(activity, VersionUpdateService.class);
        intent.putExtra("appclient", appclientBean);
        activity.startService(intent);
    }

    public final void downloadApk(final Context context, AppclientBean appclientBean) {
        if (downloading || appclientBean == null) {
            return;
        }
        String fileName = appclientBean.getAppname() + "_" + appclientBean.getVersion() + ".apk";
        //文件名不能包含路径
        if (!fileName.equals(new File(fileName).getName())) {
            // Example: appname "a/b" and version "2" give "a/b_2.apk", whose getName() is
            // "b_2.apk", so the download is refused.
            ToastUtils.show(context, "下载失败，请重试");
            return;
        }
        // The flag is set only after the name check, so a rejected name never leaves later
        // downloads blocked.
        downloading = true;
        //路径
        final File file = new File(DownloadPaths.getDownloadDir(context), fileName);
        //删除重新下载
        if (file.exists()) {
            file.delete();
        }
        OKClientManager.getInstance().download(appclientBean.getDownloadurl(), file, new DownloadCallback.OnDownloadListener() {
            @Override
            public void onDownloadStart() {
                // The same id 100 is used by updateProgress and cancel, so all three must change
                // together.
                notifier.showNotification(context, 100, "downlodacuramanagerapp", "Car_Manager_app",
                        R.drawable.ic_launcher, "");
            }

            //下载进度
            @Override
            public void onDownloading(int progress) {
                notifier.updateProgress(context, 100, progress);
            }

            //下载成功
            @Override
            public void onDownloadSuccess() {
                notifier.cancel(100);
                //退出前台状态并移除通知
                stopForeground(true);
                //点击安装软件
                ApkInstaller.installApk(context, file);
                downloading = false;
            }

            //下载异常
            @Override
            public void onDownloadFailed(Exception e) {
                e.printStackTrace();
                ToastUtils.show(context, "下载失败，请重试");
                downloading = false;
            }
        });

    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Created here, before any onStartCommand, so the download callbacks always find a
        // notifier.
        this.notifier = new DownloadNotifier(getApplicationContext());
    }

    //开始
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppclientBean appclientBean = intent.getParcelableExtra("appclient");
        downloadApk(context, appclientBean);
        // With START_NOT_STICKY, a service killed with no pending start is not recreated, so an
        // interrupted download is not resumed.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
