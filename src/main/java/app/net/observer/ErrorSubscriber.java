/*
 * RxJava Observer base class that hands each item to onCustomNext and sends every error through
 * one shared step before the subclass sees it. An error that is a ResponseThrowable with the
 * UNAUTHORIZED code first logs the user out and opens the login screen. After that, onCustomError
 * always runs; its default dismisses the shared loading dialog and toasts the ResponseThrowable
 * message. Completion reaches onCustomComplete, which does nothing unless a subclass overrides it.
 * The Context given to the constructor is kept for the toasts and for starting the login screen.
 */
package app.net.observer;

import android.content.Context;
import android.content.Intent;

import com.zalvodex.acuraapisdk.networklib.http.ExceptionHandler;
import com.zalvodex.acuraapisdk.networklib.http.ResponseThrowable;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.LoginActivity;

import app.dialog.LoadingManager;
import app.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ErrorSubscriber<T> implements Observer<T> {

    private Context mContext;

    /**
     * 回调接口
     */
    public abstract void onCustomNext(T t);

    /**
     * 一般提供给子类实现
     */
    public void onCustomError(Throwable e) {
        LoadingManager.getInstance().dismissLoading();
        if (e instanceof ResponseThrowable) {
            ToastUtils.showToast(mContext,((ResponseThrowable) e).getMessage());
        }
    }

    public void onCustomComplete() {

    }

    /**
     * 私有化构造函数
     */
    private ErrorSubscriber() {
        throw new RuntimeException("为了绑定生命周期千万不能new啊");
    }

    public ErrorSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onCustomNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseThrowable) {
            if (((ResponseThrowable) e).getCode() == ExceptionHandler.APP_ERROR.UNAUTHORIZED) {
                tokenInvalid(mContext, e.getMessage());
            }
        }
        onCustomError(e);
    }

    @Override
    public void onComplete() {
        onCustomComplete();
    }



    /**
     * 授权失效
     */
    public void tokenInvalid(Context context, String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
        LoginManager.getInstance().logout(context);
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        // NEW_TASK lets the login screen start from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
