/*
 * Static RxJava helpers: a click stream for a view, and a transformer that subscribes on the io
 * scheduler and delivers on the main thread.
 */
package com.gardevo.androidutil.base;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava帮助类
 */
public class RxUtil {

    /**
     * view的点击事件流
     */
    public static Observable<Object> click(View view) {
        // Each click on the view is emitted; subscribe on the main thread, because the binding
        // registers a click listener.
        return RxView.clicks(view);
    }

    /**
     * 在io线程执行，主线程回调
     */
    public static <T> ObservableTransformer<T, T> ioSchedulers() {
        // Unlike ioAndLife, this stream does not end when a view is detached.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
