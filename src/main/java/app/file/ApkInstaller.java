/*
 * Opens the system installer for an APK file by firing a view intent with the package-archive MIME
 * type. The intent is started as a new task, so a non-activity context can also launch it.
 */
package app.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * apk 安装工具类
 */
public class ApkInstaller {
    public static void installApk(Context context, File apk) {

        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        // From API 24 a plain file URI in an intent is refused, so a FileProvider content URI is
        // built; older versions get the raw file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context, "com.zalvodex.acuramanager.provider", apk);
        } else {
            apkUri = Uri.fromFile(apk);
        }
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加临时读取权
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }
}
