/*
 * Supplies reusable RxJava 2 transformers for network streams. One pair subscribes on the io
 * scheduler and delivers on the Android main thread. The other pair turns in-band server errors
 * and transport failures into ResponseThrowable: HandleFuc runs as a map step, then
 * onErrorResumeNext passes every error, including HandleFuc's, through
 * ExceptionHandler.handleException. The Single variants repeat the same chains for Single sources.
 */
package com.zalvodex.acuraapisdk.networklib.http;

import androidx.annotation.NonNull;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.MessageHeader;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxAdapter {

    /**
     * Ties the stream to the provider's lifecycle so it is disposed at ActivityEvent.DESTROY. A
     * null provider is rejected with IllegalArgumentException despite the annotation.
     */
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull LifecycleProvider context) {
        if (context == null) {
            throw new IllegalArgumentException("context not the LifecycleProvider type");
        }
        return context.bindUntilEvent(ActivityEvent.DESTROY);
    }

    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    public static ObservableTransformer exceptionTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // map must come before onErrorResumeNext. That way the ResponseThrowable thrown
                // inside HandleFuc is caught by the resume step and keeps its code through
                // ExceptionHandler's ResponseThrowable branch.
                return upstream.map(new HandleFuc())
                        .onErrorResumeNext(new HttpResponseFunc());
            }
        };
    }

    /**
     * 异常处理
     */
    public static class HandleFuc implements Function<Object, Object> {
        private HandleFuc() {
        }

        @Override
        public Object apply(Object object) throws Exception {
            if (object instanceof BaseHeader) {
                BaseHeader baseHeader = (BaseHeader) object;
                MessageHeader messageHeader = baseHeader.getMessageheader();
                if (messageHeader != null) {
                    int code = messageHeader.getErrcode();
                    if (code != 0) {
                        throw new ResponseThrowable(code, messageHeader.getErrmsg());
                    }
                }
            }
            return object;
        }
    }

    /**
     * 异常处理
     */
    public static class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {

        private HttpResponseFunc() {
        }

        @Override
        public Observable<T> apply(Throwable throwable) {
            // Wrapping the result in Observable.error makes the stream still terminate with an
            // error instead of recovering.
            return Observable.error(ExceptionHandler.handleException(throwable));
        }
    }


    public static SingleTransformer singleSchedulersTransformer() {
        return new SingleTransformer() {
            @Override
            public SingleSource apply(Single upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    public static SingleTransformer singleExceptionTransformer() {
        return new SingleTransformer() {
            @Override
            public SingleSource apply(Single upstream) {
                return upstream.map(new HandleFuc())
                        .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                            @Override
                            public SingleSource apply(Throwable throwable) {
                                return Single.error(ExceptionHandler.handleException(throwable));
                            }
                        });
            }
        };
    }

}
