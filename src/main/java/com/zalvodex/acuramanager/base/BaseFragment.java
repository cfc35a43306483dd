/*
 * Base fragment for an MVP screen. onCreate attaches the presenter, onCreateView takes the root
 * view from the subclass's initView, and onActivityCreated runs initData and then opens the
 * lazy-load gate. Visibility changes from a pager go through the private delayLoad, which asks the
 * subclass to load only once the view is ready. MobclickAgent page events follow the title bar
 * text on resume and pause.
 */
package com.zalvodex.acuramanager.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

/**
 * 基于Mvp的框架的Fragment基类
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    public static final String TAG = "ZALVODEX";
    private TitleBar mTitleBar;

    /**
     * presenter上下文
     */
    public T mPresenter;

    /**
     * 视图加载是否完成
     */
    public boolean initCompleteFlag = false;
    /**
     * 供子类使用的Activity,如果泄露会影响内存释放
     */
    public Activity mContext;

    /**
     * 获取控件
     *
     * @param id 控件ID
     */
    @SuppressWarnings("unchecked")
    public <M extends View> M findView(View view, int id) {

        return (M) view.findViewById(id);
    }

    /**
     * 创建Presenter
     */
    public abstract T initPresenter();

    /**
     * 初始化View
     */
    public abstract View initView(LayoutInflater inflater);

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * Holds the last result of delayLoad(). It starts true so the first visible call loads; the
     * default false stops later calls, while a subclass that returns true reloads each time the
     * page becomes visible.
     */
    public boolean refreshFlag = true;

    /**
     * 视图加载完成后，可见时加载数据，不可见时隐藏加载
     */
    private void delayLoad(Boolean isVisibleToUser) {
        // setUserVisibleHint can arrive before the view exists. Such calls are dropped, and
        // onActivityCreated replays the current hint once initData has run.
        if (!initCompleteFlag) {
            return;
        }

        if (isVisibleToUser) {
            //此处判断可以避免多次加载
            if (refreshFlag) refreshFlag = delayLoad();
        } else {
            // The hide path does not check refreshFlag, so hideLoad runs on every hide once the
            // view is ready.
            hideLoad();
        }
    }

    /**
     * 是否展示加载进度
     */
    public boolean delayLoad() {
        return false;
    }

    /**
     * 隐藏加载
     */
    public void hideLoad() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData(savedInstanceState);

        //视图加载完成标志，用来控制delayLoad
        initCompleteFlag = true;
        // The flag is set before this call so the gate lets the current visibility through right
        // after initData.
        delayLoad(getUserVisibleHint());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured once at creation for subclass use; it refers to whatever host activity is
        // attached at that moment.
        mContext = this.getActivity();

        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must return a non-null root view. The title bar in it is optional, and page
        // tracking is skipped when it is missing.
        mView = initView(inflater);

        mTitleBar = (TitleBar) mView.findViewById(R.id.titleBar);
        return mView;
    }

    @Override
    public void onDestroy() {

        if (mPresenter != null) {
            mPresenter.dettach();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mTitleBar != null) {
            MobclickAgent.onPageEnd(mTitleBar.getTitle());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTitleBar != null) {
            MobclickAgent.onPageStart(mTitleBar.getTitle());
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Hides the root view with GONE while the fragment's menu is not visible and shows it
        // again when it becomes visible.
        if (this.getView() != null)
            this.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 在viewpager里面，fragment切换的时候会调用的方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        delayLoad(isVisibleToUser);
    }

    public View mView;
}
