/*
 * Installs itself as the default uncaught-exception handler for all threads once init supplies a
 * context, keeping the previous handler. On a crash it shows a toast from a separate looper
 * thread, gathers app version and Build fields into the shared info properties, and writes the
 * trace chain to a timestamped file in a logs folder. It then passes each .txt file in the app's
 * files directory to uploadFile and deletes it. Because handleException returns true on every
 * path, uncaughtException always takes the restart branch: a toast, a restart at the splash
 * screen, then killing the process. init must run before any crash, since every step reads the
 * stored context.
 */
package app.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.zalvodex.acuramanager.page.common.SplashActivity;

import app.util.AppUtils;
import app.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.TreeSet;

/**
 * 全局未捕获异常处理：记录崩溃日志并重启应用
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "ZALVODEX-CrashHandler";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static CrashHandler instance = null;

    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Filled by collectDeviceInfo and saveCrashInfo; a repeated key replaces the earlier value.
     */
    public Properties info = new Properties();

    public CrashHandler() {

    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    /**
     * 收集设备参数信息
     *
     * @param context 上下文信息
     */
    public void collectDeviceInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // A missing package is only logged, so the version entries are then absent.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                //应用版本名称和版本号
                info.put("versionName", packageInfo.versionName == null ? "not set" : packageInfo.versionName);
                info.put("versionCode", packageInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Error while collect package info" + e);
        }
        //获取build信息
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                info.put(field.getName(), field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "Error while collect crash info" + e);
            }
        }

    }

    /**
     * 获取所有未发送的错误报告的文件名称
     *
     * @param context 上下文
     * @return 崩溃日志文件列表
     */
    public final String[] listCrashFiles(Context context) {
        // Returns bare names, not paths, and null if the directory cannot be listed.
        return context.getFilesDir().list(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".txt");
            }
        });
    }

    /**
     * 捕获未获取异常
     *
     * @param ex 异常信息
     */
    public final boolean handleException(final Throwable ex) {
        // A null throwable still counts as handled, so the caller goes on to restart the app.
        if (ex == null) {
            return true;
        }

        // Toast needs a thread with a prepared Looper, so a fresh thread prepares one and loops to
        // keep the toast showing until the process ends.
        new Thread() {
            public void run() {
                Looper.prepare();
                Toast.makeText(context, "程序异常，请重启应用", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();

        //收集设备参数信息
        collectDeviceInfo(context);
        //保存日志文件
        saveCrashInfo(ex);
        // Handles only .txt files directly in the files directory; the log just written sits in a
        // folder named logs, so it is not among them.
        clearCrashFiles(context);

        return true;
    }

    /**
     * Stores the context that every later step uses and keeps the previous default handler before
     * replacing it with this one.
     */
    public void init(Context context) {
        this.context = context;

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 将异常堆栈信息保存到日志文件
     *
     * @param ex 异常
     * @return 文件名称
     */
    public final String saveCrashInfo(Throwable ex) {
        // The top trace goes first, then the loop appends the printStackTrace output of each cause
        // in turn, all into one string.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);

        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        String result = stringWriter.toString();
        printWriter.close();

        info.put("STACK_TRACE", result);
        try {
            // Names follow crash-yyyyMMddHHmmss.txt in local time; two crashes in the same second
            // get the same name, and the later write replaces the earlier file.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = format.format(new Date());
            String fileName = "crash-" + time + ".txt";

            File dir = new File(AppUtils.FileStorage.getRootDir(context), "logs");
            if (!dir.exists()) {
                // If the folder cannot be made, opening the stream throws, the exception is logged
                // and null is returned.
                dir.mkdirs();
            }

            File file = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            Log.e(TAG, new String(result.getBytes()));
            fos.write(result.getBytes());
            fos.flush();
            fos.close();
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        // Null means the file was not written; the trace is still stored in info under
        // STACK_TRACE.
        return null;
    }

    public final void clearCrashFiles(Context context) {
        String[] crFiles = listCrashFiles(context);
        if (crFiles != null && crFiles.length > 0) {
            // The TreeSet orders names alphabetically, which for crash-timestamp names is oldest
            // first.
            TreeSet<String> sortedFiles = new TreeSet<String>();
            sortedFiles.addAll(Arrays.asList(crFiles));

            for (String fileName : sortedFiles) {
                File cr = new File(context.getFilesDir(), fileName);
                // Each file is deleted right after uploadFile returns, whatever the upload did.
                uploadFile(cr);
                cr.delete();
            }
        }
    }

    /**
     * 上传错误报告，当前为空实现
     */
    public final void uploadFile(File file){
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            ToastUtils.showToast(context, "发生异常，已重启应用");
            // killProcess ends the crashed process once restartApp returns.
            AppUtils.restartApp(context, SplashActivity.class.getName());
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
