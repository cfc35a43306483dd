/*
 * Base activity for an MVP screen. onCreate registers the activity with AppManager, creates and
 * attaches the presenter, then runs the subclass's initView, and runs initData only when a
 * logged-in user is found or none is required. onResume and onPause bracket each visit with
 * MobclickAgent page start and end events keyed by the title bar text. If isUpAnayticsData is
 * overridden to true, each visit also sends a page-view report with a fresh UUID and its start and
 * end times. onDestroy detaches the presenter and removes the activity from AppManager, and
 * touches on a screen with a focused view hide the soft keyboard.
 */
package com.zalvodex.acuramanager.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.AppManager;
import app.util.ToastUtils;
import app.util.ActivityLabels;
import app.util.PermissionManager;
import app.util.ReportUtils;
import app.util.UuidGenerator;

import java.util.Arrays;

/**
 * 基于Mvp的框架的Activity基类
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends RxAppCompatActivity {

    public static final String TAG = "ZALVODEX";
    private TitleBar mTitleBar;
    /**
     * Simple class names for which the MobclickAgent start and end calls in onResume and onPause
     * are skipped.
     */
    private String[] ignorClazz = new String[]{"SASelectActivity"};

    /**
     * 设置全屏的透明状态栏
     */
    public static void setTranslucent(Activity actiivty) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = actiivty.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Must run after setContentView, because it takes the first child of the content
            // frame, which exists only once a layout is set.
            ViewGroup contentViewGroup = (ViewGroup) ((ViewGroup) actiivty.findViewById(android.R.id.content)).getChildAt(0);
            //make fit the system
            contentViewGroup.setFitsSystemWindows(true);
            //make contentview clip the top
            contentViewGroup.setClipToPadding(true);
        }
    }

    /**
     * 供子类使用的Activity,如果泄露会影响内存释放
     */
    public Activity mActivity;
    /**
     * presenter上下文
     */
    public T mPresenter;

    /**
     * StartTime
     */
    private long startTime;

    /**
     * EndTime
     */
    private long endTime;

    /**
     * PageToken UUID前缀，标识页面浏览唯一值
     */
    private String mAnalyticsUuid;

    /**
     * RouterUrl 数据埋点参数，其中一个
     */
    private String mParentName;

    /**
     * Who 数据埋点参数，其中一个
     */
    private String mAppSource;

    /**
     * 自定义Window的Label
     */
    private String mSubName;


    /**
     * 关闭所有Activity
     */
    public void closeAllActivity() {
        AppManager.getInstance().finishAllActivities();
    }

    /**
     * Activity跳转
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    /**
     * 获取控件
     *
     * @param id 控件ID
     */
    @SuppressWarnings("unchecked")
    public <M extends View> M findView(int id) {
        return (M) findViewById(id);
    }

    /**
     * 创建Presenter
     */
    public abstract T initPresenter();

    /**
     * 初始化View
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getInstance().addActivity(this);

        // The presenter is created and attached before initView so subclasses can use it while
        // building views; if initPresenter returns null, no presenter is attached or detached.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach((V) this);
        }

        mActivity = this;

        initView(savedInstanceState);
        // Looked up after initView because that is where subclasses set the layout; it stays null
        // when the layout has no view with this id, which turns off title-based tracking.
        mTitleBar = (TitleBar) findViewById(R.id.titleBar);

        //获取当前用户信息
        if (isRetrieveUserInfo()) {
            Userinfo userinfo = LoginManager.getInstance().getUserinfo();
            // With no user info the activity shows a long toast and finishes without ever calling
            // initData, so initData can rely on a logged-in user unless isRetrieveUserInfo is
            // overridden to false.
            if (userinfo == null) {
                Toast.makeText(mActivity, "\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff01\u8bf7\u5148\u767b\u5f55", Toast.LENGTH_LONG).show();
                finish();
            } else {
                initData();
            }
        } else {
            initData();
        }

        // The source values come from the "parent" and "who" intent extras and the window label
        // from ActivityLabels; sourceName and subName read them when onPause reports.
        if (isUpAnayticsData()) {
            Intent intent = getIntent();
            mParentName = getIntent().getStringExtra("parent");
            mAppSource = intent.getStringExtra("who");
            mSubName = ActivityLabels.getActivityLabel(mActivity, getClass().getName()).toString();
        }
    }

    /**
     * 是否需要获取当前用户信息
     */
    public boolean isRetrieveUserInfo() {
        // Defaults to true; override it to return false for screens that can be opened without
        // login.
        return true;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.dettach();
        }
        // Cancels any toast shown through ToastUtils so it does not outlive the screen.
        ToastUtils.cancelToast();

        AppManager.getInstance().removeActivity(this);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTitleBar != null && !Arrays.asList(ignorClazz).contains(this.getClass().getSimpleName())) {
            MobclickAgent.onPageEnd(mTitleBar.getTitle());
        }
        if (isUpAnayticsData()) {
            // The UUID and start time were set by the matching onResume, so each report covers one
            // resume-to-pause visit.
            endTime = System.currentTimeMillis();
            ReportUtils.reportPageView(mActivity, mAnalyticsUuid, subName(), sourceName(), startTime, endTime);
        }
    }

    /**
     * 动态申请权限回调入口
     *
     * @param requestCode  请求码
     * @param permissions  所需权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is handed on to the shared PermissionManager, which dispatches
        // it by request code.
        PermissionManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTitleBar != null && !Arrays.asList(ignorClazz).contains(this.getClass().getSimpleName())) {
            MobclickAgent.onPageStart(mTitleBar.getTitle());
        }
        if (isUpAnayticsData()) {
            // A new UUID on every resume makes each visit a distinct page-view token.
            mAnalyticsUuid = UuidGenerator.generateUuid();
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, the touch is used only to hide the keyboard, and the result of
        // hideSoftInputFromWindow is returned; super.onTouchEvent runs only when nothing has
        // focus.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 数据埋点开关控制，默认是关闭状态，
     * 调试期需要每个页面实现进行数据跟踪请将状态改为true即可。
     */
    public boolean isUpAnayticsData() {
        // Defaults to false, so the intent extras are not read and no page views are reported
        // unless a subclass returns true.
        return false;
    }

    /**
     * PageEnter 数据埋点参数，prePage
     *
     * @return page htmlpath ，父级
     */
    public String sourceName() {
        // Prefers a non-empty "parent" extra, then "who", then "none". For example, parent null
        // and who "push" gives "push"; an empty who string is returned as it is, since only null
        // is replaced.
        if (!TextUtils.isEmpty(mParentName)) {
            return mParentName;
        } else {
            return mAppSource == null ? "none" : mAppSource;
        }
    }

    /**
     * PageEnter 数据埋点参数，subname
     *
     * @return window title ，窗口名称
     */
    public String subName() {
        // Prefers non-empty title bar text, then the label captured in onCreate, then "none".
        if (mTitleBar != null && !TextUtils.isEmpty(mTitleBar.getTitle())) {
            return mTitleBar.getTitle();
        } else {
            return mSubName == null ? "none" : mSubName;
        }
    }
}
