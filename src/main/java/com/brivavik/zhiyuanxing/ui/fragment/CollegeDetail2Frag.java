/*
 * Lists a college's enrollment plan, filtered by year and province. initData reads the bean, and
 * initView sets the defaults: year "2017" and the stored local area. doBusiness attaches the
 * adapter and makes the first request. Picking from either lazily built wheel picker updates its
 * label and repeats the request with the school pid, year and province. Each successful response
 * replaces the adapter's data.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.CollegeDetailBean;
import com.brivavik.zhiyuanxing.bean.SchoolPlanBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.CollegeDetail2FragAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 招生计划
 */

public class CollegeDetail2Frag extends BaseLazyFragment {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_area)
  RoundTextView tvArea;
  @BindView(R.id.tv_year)
  RoundTextView tvYear;

  /**
   * Both pickers are built on first use and reused afterwards.
   */
  private SinglePicker<String> provincePicker;
  private CollegeDetailBean bean;
  /**
   * The two selected values are the query filters; each picker updates one of them and reloads.
   */
  private String selectedYear;
  private String selectedProvince;
  private CollegeDetail2FragAdapter mAdapter;
  private SinglePicker<String> yearPicker;

  public CollegeDetail2Frag() {
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    if (getArguments() != null) {
      bean = (CollegeDetailBean) getArguments().getSerializable("CollegeDetailBean");
    }
  }

  @Override
  public void initView(Bundle savedInstanceState, View view) {
    // The year picker opens at index 0 of year_list, whatever this default is.
    selectedYear = "2017";
    tvYear.setText(selectedYear);
    selectedProvince = SPUtils.getLocalArea();
    tvArea.setText(selectedProvince);
  }

  public static CollegeDetail2Frag newInstance(Bundle bundle) {
    CollegeDetail2Frag frag = new CollegeDetail2Frag();
    frag.setArguments(bundle);
    return frag;
  }

  @Override
  public void doBusiness() {
    initRecyclerView();
  }

  private void initRecyclerView() {
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    // Created once with no data; a later doBusiness reuses the same adapter.
    if (mAdapter == null) {
      mAdapter = new CollegeDetail2FragAdapter(null);
    }
    recyclerView.setAdapter(mAdapter);
    // The success callback writes into mAdapter, so the adapter is set before the first request.
    getData();
  }

  @Override
  public int bindLayout() {
    return R.layout.frag_college_detail2;
  }

  /**
   * tv_arts is bound here but has no case, so clicking it does nothing.
   */
  @OnClick({R.id.tv_year, R.id.tv_area, R.id.tv_arts})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_year:
        showYear();
        break;
      case R.id.tv_area:
        showProvince();
        break;
    }
  }

  private void showYear() {
    if (yearPicker == null) {
      // Items come from the year_list array resource, in the order they appear there.
      String[] years = getResources().getStringArray(R.array.year_list);
      List<String> yearList = new ArrayList<>();
      Collections.addAll(yearList, years);
      yearPicker = new SinglePicker<>(mActivity, yearList);
      yearPicker.setUseWeight(true);
      yearPicker.setCanceledOnTouchOutside(true);
      yearPicker.setSelectedIndex(0);
      yearPicker.setCycleDisable(true);
      yearPicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
      yearPicker.setTextSize(18);
      yearPicker.setDividerVisible(false);
      yearPicker.setTopLineColor(Color.parseColor("#4682b4"));
      yearPicker.setCancelTextColor(Color.parseColor("#4682b4"));
      yearPicker.setCancelTextSize(16);
      yearPicker.setSubmitTextColor(Color.parseColor("#4682b4"));
      yearPicker.setSubmitTextSize(16);
      yearPicker.setTitleTextColor(Color.parseColor("#333333"));
      yearPicker.setTitleTextSize(16);
    }
    // The listener is attached on each show, replacing the previous one with the same behavior.
    yearPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
      @Override
      public void onItemPicked(int index, String item) {
        selectedYear = item;
        tvYear.setText(selectedYear);
        getData();
      }
    });
    yearPicker.show();
  }

  public void showProvince() {
    if (provincePicker == null) {
      String[] provinceName = getResources().getStringArray(R.array.find_college_area);
      List<String> provinceList = new ArrayList<>();
      Collections.addAll(provinceList, provinceName);
      provincePicker = new SinglePicker<>(mActivity, provinceList);
      provincePicker.setUseWeight(true);
      provincePicker.setCanceledOnTouchOutside(true);
      provincePicker.setSelectedIndex(0);
      provincePicker.setCycleDisable(true);
      provincePicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
      provincePicker.setTextSize(18);
      provincePicker.setDividerVisible(false);
      provincePicker.setTopLineColor(Color.parseColor("#4682b4"));
      provincePicker.setCancelTextColor(Color.parseColor("#4682b4"));
      provincePicker.setCancelTextSize(16);
      provincePicker.setSubmitTextColor(Color.parseColor("#4682b4"));
      provincePicker.setSubmitTextSize(16);
      provincePicker.setTitleTextColor(Color.parseColor("#333333"));
      provincePicker.setTitleTextSize(16);
    }
    provincePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
      @Override
      public void onItemPicked(int index, String item) {
        selectedProvince = item;
        tvArea.setText(selectedProvince);
        getData();
      }
    });
    provincePicker.show();
  }

  private void getData() {
    // A fresh request object is made per call; errors and completion are ignored, so a failed
    // request leaves the previous list shown.
    new HomeImpl() {
      @Override
      protected void _onError(Throwable e, String msg) {

      }

      @Override
      protected void _onSuccess(String result) {
        List<SchoolPlanBean> resultList = FastJsonUtils.getResultList(result, SchoolPlanBean.class);
        // The parsed list replaces all rows rather than adding to them.
        mAdapter.setNewData(resultList);
      }

      @Override
      protected void _onFinished() {

      }
    }.selectSchoolEnrolmentPlan(bean.getPid(), selectedYear, selectedProvince);
  }
}
