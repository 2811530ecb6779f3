package com.brivavik.zhiyuanxing.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Callbacks driven by the base screens. initData may receive a null bundle, and doBusiness always
 * runs after initView.
 */
interface IBaseView {

    /** 绑定layout */
    @LayoutRes int bindLayout();

    /** 获取bundle */
    void initData(@Nullable Bundle bundle);

    /**
     * 初始化view
     *
     * @param savedInstanceState 保存的状态
     * @param view 绑定的全布局
     */
    void initView(Bundle savedInstanceState, View view);

    /** doBusiness */
    void doBusiness();

}
