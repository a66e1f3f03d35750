/*
 * An RxJava Observer whose onSubscribe, onError and onComplete default to no-ops, so
 * implementations supply only onNext; errors are ignored unless onError is overridden.
 */
package com.quarero.fawvw_after_sale.thridwrapper;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Description：RxJava监听封闭
 */
public interface ObserverWrapper<T> extends Observer<T> {

    @Override
    default void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    void onNext(@NonNull T t);

    @Override
    default void onError(@NonNull Throwable e) {
    }

    @Override
    default void onComplete() {
    }
}
