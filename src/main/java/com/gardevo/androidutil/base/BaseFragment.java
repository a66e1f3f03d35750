/*
 * Base for fragments hosted by a BaseActivity. onCreateView inflates the layout, binds views,
 * caches the host activity, context and fragment manager, and then runs the same hooks as
 * BaseActivity. Unlike in the activity, every hook runs after the view exists and is bound.
 * onDestroy releases the binding, and the IBaseView calls forward to IBaseViewDefaults with the
 * fragment as the view.
 */
package com.gardevo.androidutil.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gardevo.androidutil.mvp.IBaseContract;
import com.gardevo.androidutil.mvp.IBaseViewDefaults;

public abstract class BaseFragment extends Fragment implements IBaseContract.IBaseView {
    /**
     * The host activity, cast to BaseActivity in init; a host of any other type makes init throw.
     */
    protected BaseActivity mActivity;
    protected Context mContext;
    protected FragmentManager mFragmentManager;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // init runs before the hooks, so mActivity, mContext and mFragmentManager are already set,
        // and views already bound, in initSetting and in every hook after it.
        init();
        initSetting();
        initData(savedInstanceState);
        initView();
        initEvent();
        initAfterViewInflated(savedInstanceState);
        return view;
    }

    private void init() {
        try {
            // A ClassCastException from a host that is not a BaseActivity is caught and rethrown
            // as a RuntimeException with a clearer message.
            mActivity = (BaseActivity) getActivity();
        } catch (Exception e) {
            throw new RuntimeException("BaseFragment just suit BaseActivity");
        }
        mContext = getContext();
        mFragmentManager = getFragmentManager();
    }

    /**
     * These lifecycle overrides only call super, which leaves subclasses an obvious place to
     * override.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * get this Fragment layout resource id
     *
     * @return R.layout.
     */
    protected abstract int getContentViewId();

    protected void initSetting() {

    }

    protected void initData(Bundle savedInstanceState) {

    }

    protected void initView() {

    }

    protected void initEvent() {

    }

    protected void initAfterViewInflated(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mUnbinder is still null if onCreateView never ran, so the check keeps onDestroy from
        // failing in that case.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    // region IBaseView, bodies from IBaseViewDefaults (getContext comes from Fragment)

    @Override
    public void showToast(String message) {
        IBaseViewDefaults.showToast(this, message);
    }

    @Override
    public Dialog getProgressDialog() {
        return IBaseViewDefaults.getProgressDialog(this);
    }

    @Override
    public void showProgressDialog() {
        IBaseViewDefaults.showProgressDialog(this);
    }

    @Override
    public void showProgressDialog(String content) {
        IBaseViewDefaults.showProgressDialog(this, content);
    }

    @Override
    public void dismissProgressDialog() {
        IBaseViewDefaults.dismissProgressDialog(this);
    }

    @Override
    public void showProgressLayout(String content) {
        IBaseViewDefaults.showProgressLayout(this, content);
    }

    @Override
    public void dismissProgressLayout() {
        IBaseViewDefaults.dismissProgressLayout(this);
    }

    @Override
    public void onException(@NonNull Object message) {
        IBaseViewDefaults.onException(this, message);
    }

    @Override
    public void onException(int code) {
        IBaseViewDefaults.onException(this, code);
    }

    // endregion

}
