/*
 * Adds a presenter and a lazily built progress dialog to BaseActivity. The presenter is created
 * and given this view in initData and detached in onDestroy. A CompositeDisposable, created at the
 * same point, is disposed in onDestroy as well.
 */
package com.gardevo.androidutil.base;

import android.app.Dialog;
import android.os.Bundle;

import com.gardevo.androidutil.R;
import com.gardevo.androidutil.mvp.IBaseContract;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.base_util.ObjectUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * view activity base
 */
public abstract class BaseViewActivity<P extends PresenterWrapper> extends BaseActivity implements IBaseContract.IBaseView {

    protected P mPresenter;

    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // BaseActivity calls initData before setContentView, so getPresenter and attachView run
        // before the layout exists and before views are bound; getPresenter must not return null.
        this.mPresenter = getPresenter();
        mCompositeDisposable = new CompositeDisposable();
        mPresenter.attachView(this);
    }

    // region about progress dialog

    @Override
    public void showProgressDialog(String content) {
        // The dialog is built on first use and reused by later calls.
        if (ObjectUtil.checkNull(mProgressDialog)) {
            createProgressDialog();
        }

        mProgressDialog.show();
    }

    @Override
    public Dialog getProgressDialog() {
        if (ObjectUtil.checkNull(mProgressDialog)) {
            createProgressDialog();
        }

        return mProgressDialog;
    }

    private void createProgressDialog() {
        // A 100 by 80 dp dialog that neither the back key nor a touch outside can dismiss, so only
        // dismissProgressDialog closes it.
        mProgressDialog = new BaseDialog.Builder(this)
                .customView(R.layout.dialog_progress)
                .style(R.style.CustomDialogStyle)
                .widthDp(100)
                .heightDp(80)
                .cancelTouchOut(false)
                .cancelable(false)
                .build();
    }

    @Override
    public void dismissProgressDialog() {
        if (ObjectUtil.checkNotNull(mProgressDialog)) {
            mProgressDialog.dismiss();
        }
    }

    private Dialog mProgressDialog;

    // endregion

    protected abstract P getPresenter();

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, so views are already unbound and receivers unregistered by
        // the time the dialog is dismissed and the presenter detached.
        super.onDestroy();
        dismissProgressDialog();
        if (ObjectUtil.checkNotNull(mCompositeDisposable)) {
            mCompositeDisposable.dispose();
        }

        mPresenter.detachView();
    }
}
