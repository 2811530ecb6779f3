/*
 * Hosts two score-entry fragments, one for the traditional exam and one for the new exam, stacked
 * in one container where only one is visible at a time. doBusiness creates both, adds them, and
 * picks the visible one from the stored mode. Choosing a province through ProvinceListAct later
 * switches the form, with 上海 and 浙江 selecting the new-exam one. The toolbar's right-side action
 * goes to whichever fragment currFrag names, so currFrag must stay in step with what
 * showCurrentFragment displayed. The live activity is exposed through getInstance.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.ui.fragment.UpdateScoreNewFrag;
import com.brivavik.zhiyuanxing.ui.fragment.UpdateScoreOldFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;

public class UpdateScoreAct extends BaseActivity {

    /**
     * Null until doBusiness first runs; after that getInstance returns the activity that ran
     * doBusiness most recently.
     */
    private static UpdateScoreAct instance;

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_local_area)
    TextView tvLocalArea;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Must equal the index last passed to showCurrentFragment, because onViewClicked uses it to
     * route the right-hand action to a fragment.
     */
    private int currFrag;//当前显示的Fragment：0为传统高考，1为新高考

    /**
     * Index 0 holds oldFrag and index 1 holds newFrag, the same indices that currFrag and
     * showCurrentFragment use.
     */
    private Fragment mFragments[] = new Fragment[2];
    private UpdateScoreOldFrag oldFrag;
    private UpdateScoreNewFrag newFrag;

    public static UpdateScoreAct getInstance() {
        return instance;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Back navigation closes the screen and hides the soft keyboard.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                hideSoftInput();
            }
        });

        //setup toolbar status and text_color
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        BarUtils.setStatusBarLightMode(this, true);

        // The stored local area is only the starting label; getLocalArea later reads it back from
        // this view, not from storage.
        tvLocalArea.setText(SPUtils.getLocalArea());
    }

    @Override
    public void doBusiness() {
        instance = this;

        // Both fragments receive the same empty Bundle as arguments.
        Bundle bundle = new Bundle();
        oldFrag = UpdateScoreOldFrag.newInstance(bundle);
        newFrag = UpdateScoreNewFrag.newInstance(bundle);

        mFragments[0] = oldFrag;
        mFragments[1] = newFrag;

        // Adds both fragments to frameLayout in one step, with index 0 shown first;
        // showCurrentFragment below then settles which one stays visible.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.frameLayout, 0);

        // Only a stored value of 1 selects the new-exam form. Any other value, including the 2
        // a traditional save writes, selects the traditional one.
        if (1 == SPUtils.getIsNewGaokao()) {
            //新高考
            currFrag = 1;
        } else {
            currFrag = 0;
        }
        showCurrentFragment(currFrag);
    }

    private void showCurrentFragment(int index) {
        // Shows mFragments[index] and hides the other one, so index must be 0 or 1.
        FragmentUtils.showHide(index, mFragments);
    }

    @OnClick({R.id.tv_local_area, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_local_area:
                // Request code 0 is the code onActivityResult checks before reading the picked
                // province.
                startActivityForResult(new Intent(mContext, ProvinceListAct.class), 0);
                break;
            case R.id.tv_right:
                // Hands the action to the fragment on screen, which stores its mode (1 new, 2
                // traditional) once its checks pass.
                if (currFrag == 1) {
                    //新高考
                    newFrag.rightClick();
                } else {
                    oldFrag.rightClick();
                    //传统高考
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent change nothing.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == 0) {
                // A missing extra gives null, which fails both equals checks below and so selects
                // the traditional form.
                String province = data.getStringExtra("province");
                tvLocalArea.setText(province);
                if (!"上海".equals(province) && !"浙江".equals(province)) {
                    //传统高考
                    currFrag = 0;
                    showCurrentFragment(0);
                } else {
                    //新高考
                    currFrag = 1;
                    // Stores -1 through setIsWenKe before switching, then asks newFrag to rebuild
                    // its list through initRv.
                    SPUtils.setIsWenKe(-1);
                    showCurrentFragment(1);
                    newFrag.initRv();

                }
            }
        }
    }

    /**
     * 选择的所在地区
     */
    public String getLocalArea() {
        // Reads the label rather than SPUtils, so it reflects a province picked on this screen
        // even though nothing here saves it.
        return tvLocalArea.getText().toString();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_update_score;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


    }

}
