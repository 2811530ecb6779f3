/*
 * Builds a four-column grid of labels for one of four college-search categories and opens the
 * college list screen when a label is tapped. initRecyclerView picks a string-array resource by
 * type and wraps it in a FindCollegeAdapter. Its click listener turns the tapped position or label
 * into an Intent extra for CollegeListAct. The controller holds only the hosting activity, which
 * serves as the grid's context and starts the next screen.
 */
package com.brivavik.zhiyuanxing.controller;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivavik.zhiyuanxing.MyApp;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.ui.activity.CollegeListAct;
import com.brivavik.zhiyuanxing.ui.activity.FindCollegeAct;
import com.brivavik.zhiyuanxing.ui.adapter.FindCollegeAdapter;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindCollegeController {
    private FindCollegeAct mActivity;

    public FindCollegeController(FindCollegeAct mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 初始化查找
     */
    public void initRecyclerView(RecyclerView rv, final int type) {
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rv.addItemDecoration(new SpacesItemDecoration(2, 2));

        // Declared final because the click handler reads it later to send the tapped label for
        // types 3 and other values.
        final List<String> data = new ArrayList<>();
        String[] array;
        // Type 1 selects levels, 2 properties and 3 areas; any other value, including 0 or a
        // negative, falls through to the category array.
        if (type==1){
            array=MyApp.getInstance().getResources().getStringArray(R.array.find_college_level);
        }else if (type==2){
            array=MyApp.getInstance().getResources().getStringArray(R.array.find_college_property);
        }else if (type==3){
            array=MyApp.getInstance().getResources().getStringArray(R.array.find_college_area);
        }else{
            array=MyApp.getInstance().getResources().getStringArray(R.array.find_college_category);
        }

        Collections.addAll(data, array);
        FindCollegeAdapter rvAdapter = new FindCollegeAdapter(data);
        rv.setAdapter(rvAdapter);

        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Intent intent=new Intent(mActivity, CollegeListAct.class);
                // Levels and properties are sent as 1-based int positions, so tapping the third
                // level sends level=3. Area and category send the label text itself, so the
                // receiving screen must read the matching extra type.
                if (type==1) {
                    intent.putExtra("level", position + 1);
                }else if (type==2){
                    intent.putExtra("property",position+1);
                }
                else if (type==3){
                    intent.putExtra("area", data.get(position));
                }else{
                    intent.putExtra("category", data.get(position));
                }
                mActivity.startActivity(intent);
            }
        });
    }

}
