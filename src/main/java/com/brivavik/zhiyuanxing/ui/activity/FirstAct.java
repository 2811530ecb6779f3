/*
 * Home screen that keeps two fragments in one container and shows one of them depending on the
 * chosen province. doBusiness publishes the activity through a static instance, adds FirstOldFrag
 * at index 0 and FirstNewFrag at index 1, and shows the first. Tapping the area label opens
 * ProvinceListAct for a result. The returned province updates the label, the stored gaokao mode
 * and the visible fragment. The back key is swallowed.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.ui.fragment.FirstNewFrag;
import com.brivavik.zhiyuanxing.ui.fragment.FirstOldFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;

/**
 * @desc: 首页
 */
public class FirstAct extends BaseActivity {
    @BindView(R.id.tv_local_area)
    TextView tvLocalArea;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Set in doBusiness and returned by getInstance, so it is null until doBusiness runs.
     */
    private static FirstAct instance;
    private FirstNewFrag newFrag;
    private Fragment[] mFragments = new Fragment[2];

    public static FirstAct getInstance() {
        return instance;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_first;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void doBusiness() {
        instance = this;
        Bundle bundle = new Bundle();
        newFrag = FirstNewFrag.newInstance(bundle);
        // Both fragments receive the same Bundle object.
        mFragments[0] = FirstOldFrag.newInstance(bundle);
        mFragments[1] = newFrag;
        // All fragments are added up front with index 0 shown, so a later switch only toggles
        // visibility through showHide.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.frameLayout, 0);
        showCurrentFragment(0);
    }

    private void showCurrentFragment(int index) {
        FragmentUtils.showHide(index, mFragments);
    }

    @OnClick(R.id.tv_local_area)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_local_area:
                startActivityForResult(new Intent(mContext, ProvinceListAct.class), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 上海浙江为新高考地区
         * 1 新高考 2 老高考
         */
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                    String province = data.getStringExtra("province");
                    tvLocalArea.setText(province);
                    // Only these two provinces select mode 1, reset the wenke setting to -1 and
                    // rebuild the new fragment's list through initRv. Any other value, including
                    // null, selects mode 2 and leaves the wenke setting as it was.
                    if ("上海".equals(province) || "浙江".equals(province)) {
                        SPUtils.setIsWenKe(-1);
                        SPUtils.setIsNewGaokao(1);
                        showCurrentFragment(1);
                        newFrag.initRv();
                    } else {
                        SPUtils.setIsNewGaokao(2);
                        showCurrentFragment(0);
                    }
                    break;
            }
        }
    }

    public String getLocalArea() {
        // Returns whatever the label currently shows: the last province picked, or the layout's
        // initial text.
        return tvLocalArea.getText().toString();
    }

    /**
     * 屏蔽掉返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 屏蔽返回键
            return true;
        }
        // Keys other than back report not handled, without calling the superclass onKeyDown.
        return false;
    }
}
