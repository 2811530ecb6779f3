/*
 * Base fragment that defers doBusiness until its view exists and it has been reported visible,
 * then runs it only once per instance. onCreateView binds the layout and marks the fragment
 * prepared, and setUserVisibleHint(true) or onHiddenChanged(false) marks it visible. Those two
 * callbacks and onActivityCreated each call lazyLoad, which checks all three flags. initData and
 * initView run on every view creation, as in BaseFragment.
 */
package com.brivavik.zhiyuanxing.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseLazyFragment extends Fragment implements IBaseView {

    protected FragmentActivity mActivity;
    protected View mContentView;
    private Unbinder unbinder;

    /**
     * Never reset, so doBusiness does not run again even if the view is destroyed and recreated.
     */
    private boolean isFirstLoad = true;
    /**
     * Only ever set to true; a fragment that gets neither a visible hint nor an unhide never runs
     * doBusiness.
     */
    private boolean isVisible;//fragment当前状态是否可见
    private boolean isPrepared;
    protected String TAG;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setBaseView(inflater, bindLayout());//绑定布局
        unbinder = ButterKnife.bind(this, mContentView);
        isPrepared = true;

        TAG = this.getClass().getSimpleName();
        return mContentView;
    }

    /** 设置对应layout */
    @SuppressLint("ResourceType")
    protected void setBaseView(@NonNull LayoutInflater inflater, @LayoutRes int layoutId) {
        if (layoutId <= 0) return;

        mContentView = inflater.inflate(layoutId, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(getArguments());//初始化数据
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();//重新指向新的activity
        initView(savedInstanceState, mContentView);

        lazyLoad();//懒加载
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager the hint can arrive before onCreateView; isPrepared is then false, and the
        // later call from onActivityCreated does the load.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            lazyLoad();
        }
    }

    /** 懒加载 */
    protected void lazyLoad() {
        if (isPrepared && isVisible && isFirstLoad) {
            isFirstLoad = false;
            doBusiness();//业务
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        unbinder.unbind();//解绑定
    }

    /** 隐藏软键盘 */
    public void hideSoftInput() {
        // Requires the host activity to be a BaseActivity; any other host makes the cast fail.
        if (getActivity() != null)
            ((BaseActivity) getActivity()).hideSoftInput();
    }

}
