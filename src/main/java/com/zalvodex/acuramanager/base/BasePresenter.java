/*
 * Base presenter that holds its view between attach and dettach, plus a Context that is set only
 * by the one-argument constructor.
 */
package com.zalvodex.acuramanager.base;

import android.content.Context;

/**
 * Mvp的框架Presenter基类
 */
public abstract class BasePresenter<V> {

    /**
     * 上下文
     */
    public Context mContext;

    /**
     * View
     */
    public V mView;

    /**
     * 初始化View
     */
    public void attach(V view) {
        this.mView = view;
    }

    /**
     * 释放View
     */
    public void dettach() {
        this.mView = null;
    }

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    public BasePresenter() {
    }
}
