/*
 * Shows a single-choice gender picker that is built and styled once and then reused. The first
 * showGender call creates it with two options and the first one preselected; later calls only show
 * it again.
 */
package com.brivavik.zhiyuanxing.controller;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;

import cn.qqtheme.framework.picker.SinglePicker;

import java.util.ArrayList;
import java.util.List;

public class PerfectInfoController {
    private FragmentActivity mActivity;
    private SinglePicker<String> genderPicker;

    public PerfectInfoController(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 显示性别
     */
    public void showGender(SinglePicker.OnItemPickListener<String> onItemPickListener) {
        // Only the listener passed on the first call is attached, and listeners passed on later
        // calls are not used.
        if (genderPicker == null) {
            List<String> list = new ArrayList<>();
            list.add("男");
            list.add("女");
            genderPicker = new SinglePicker<>(mActivity, list);
            genderPicker.setUseWeight(true);
            genderPicker.setCanceledOnTouchOutside(true);
            genderPicker.setSelectedIndex(0);
            // Disabling cycling stops the wheel from wrapping from the last option back to the
            // first.
            genderPicker.setCycleDisable(true);
            genderPicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
            genderPicker.setTextSize(18);
            genderPicker.setDividerVisible(false);

            genderPicker.setTopLineColor(Color.parseColor("#4682b4"));
            genderPicker.setCancelTextColor(Color.parseColor("#4682b4"));
            genderPicker.setCancelTextSize(16);
            genderPicker.setSubmitTextColor(Color.parseColor("#4682b4"));
            genderPicker.setSubmitTextSize(16);
            genderPicker.setTitleText("选择性别");
            genderPicker.setTitleTextColor(Color.parseColor("#333333"));
            genderPicker.setTitleTextSize(16);

            genderPicker.setOnItemPickListener(onItemPickListener);
        }
        genderPicker.show();
    }
}
