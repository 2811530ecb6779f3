/*
 * Base fragment that spreads the IBaseView hooks over the fragment lifecycle: bindLayout and
 * ButterKnife binding in onCreateView, initData with the arguments in onViewCreated, then initView
 * and doBusiness in onActivityCreated. The binding is released in onDestroyView and made again
 * whenever onCreateView runs again.
 */
package com.brivavik.zhiyuanxing.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements IBaseView {

    protected Activity mActivity;
    protected View mContentView;
    private Unbinder unbinder;
    protected String TAG;

    /** 设置对应layout */
    @SuppressLint("ResourceType")
    protected void setBaseView(@NonNull LayoutInflater inflater, @LayoutRes int layoutId) {
        if (layoutId <= 0) return;

        // Inflated with no parent and not attached; the framework receives the view when
        // onCreateView returns it.
        mContentView = inflater.inflate(layoutId, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        setBaseView(inflater, bindLayout());//绑定布局
        unbinder = ButterKnife.bind(this, mContentView);


        TAG = this.getClass().getSimpleName();
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(getArguments());//初始化数据
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Refreshed here so mActivity points to the activity the fragment is currently attached
        // to, before initView and doBusiness use it.
        mActivity = getActivity();//重新指向新的activity
        initView(savedInstanceState, mContentView);

        doBusiness();//业务
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();//解绑定
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
