/*
 * Adds a detach signal to the presenter base. detachView emits on a subject, and any stream
 * composed with ioAndLife completes at that signal, after running on the io scheduler and
 * delivering on the main thread. composeShowProgressDialog ties a dialog to a stream, showing it
 * on subscription and dismissing it when the stream terminates.
 */
package com.gardevo.androidutil.base;

import android.app.Dialog;

import com.gardevo.androidutil.mvp.IBaseContract;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * presenter whose streams end when the view is detached
 */
public class LifeCyclePresenterWrapper<V extends IBaseContract.IBaseView> extends PresenterWrapper<V> {

    /**
     * A hot subject, so only streams already subscribed when detachView runs see the event.
     */
    private final PublishSubject<Object> mDetachEvent = PublishSubject.create();

    @Override
    public void detachView() {
        // Emitted before the view is cleared, so composed streams stop before mView becomes null.
        mDetachEvent.onNext(this);
        super.detachView();
    }

    /**
     * 在io线程请求，主线程回调，view销毁后不再回调
     */
    public <T> ObservableTransformer<T, T> ioAndLife() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(mDetachEvent);
    }

    /**
     * 订阅时显示对话框，结束(完成、出错或取消)时关闭
     */
    public <T> ObservableTransformer<T, T> composeShowProgressDialog(Dialog dialog) {
        return upstream -> upstream.doOnSubscribe(disposable -> dialog.show())
                .doFinally(dialog::dismiss);
    }
}
