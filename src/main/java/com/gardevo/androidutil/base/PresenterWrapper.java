package com.gardevo.androidutil.base;

import android.content.Context;

import com.gardevo.androidutil.mvp.IBaseContract;

/**
 * presenter base: holds the attached view and its context between attachView and detachView
 */
public class PresenterWrapper<V extends IBaseContract.IBaseView> implements IBaseContract.IBasePresenter {

    protected V mView;

    /**
     * the view's context (the Activity for activities and fragments)
     */
    protected Context mContext;

    public void attachView(V view) {
        mView = view;
        mContext = view.getContext();
    }

    public void detachView() {
        mView = null;
        mContext = null;
    }
}
