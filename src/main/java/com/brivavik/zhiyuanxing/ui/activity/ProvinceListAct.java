/*
 * Lets the user pick a region name from a list and returns it to the caller. doBusiness reads the
 * names from a string array resource and tags each with the upper-case first letter of its pinyin,
 * or "#" when that is not a letter. It then sorts them with PinyinComparator and hands them to the
 * adapter. Touching a side bar letter jumps to that letter's first row, and the search box narrows
 * the rows shown by a case-insensitive substring. Tapping a row puts the chosen name under the
 * "province" extra and finishes with RESULT_OK.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.ProvinceListBean;
import com.brivavik.zhiyuanxing.ui.adapter.ProvinceListAdapter;
import com.brivavik.zhiyuanxing.views.ClearEditText;
import com.brivavik.zhiyuanxing.widget.sidebar.PinyinComparator;
import com.brivavik.zhiyuanxing.widget.sidebar.SideBarAll;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择地址
 */
public class ProvinceListAct extends BaseTitleActivity {
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.sideBar)
    SideBarAll sideBar;
    @BindView(R.id.tv_dialog)
    TextView tvDialog;

    private ProvinceListAdapter mAdapter;

    /**
     * Full sorted list, which is shown at start and searched on every query; contactList holds the
     * unsorted beans read from resources.
     */
    private List<ProvinceListBean> provinceList = new ArrayList<>();
    private List<ProvinceListBean> contactList = new ArrayList<>();

    private PinyinComparator pinyinComparator;

    @Override
    public int bindLayout() {
        return R.layout.act_province_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("选择地址");
        sideBar.setTextView(tvDialog);
        pinyinComparator = new PinyinComparator();
        // Sets up TinyPinyin with its Chinese city-name lexicon, so that the toPinyin calls in
        // filledData convert place names with it.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(mContext)));
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void doBusiness() {
        String[] strs = getResources().getStringArray(R.array.find_college_area);
        for (int i = 0; i < strs.length; i++) {
            ProvinceListBean bean = new ProvinceListBean();
            bean.setName(strs[i]);
            contactList.add(bean);
        }
        // filledData returns the same bean objects with their sort letters set, so provinceList
        // and contactList share beans.
        provinceList.addAll(filledData(contactList));
        Collections.sort(provinceList, pinyinComparator);

        if (mAdapter == null) {
            mAdapter = new ProvinceListAdapter(mContext, provinceList);
        }

        listView.setAdapter(mAdapter);

        sideBar.setOnTouchingLetterChangedListener(new SideBarAll.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // A -1 result leaves the list where it is instead of scrolling.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        listView.setOnItemClickListener(listener);

        edtSearch.addTextChangedListener(searchWatcher);
    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the adapter's current list, so after a search the position
            // points into the filtered rows, not into provinceList.
            ProvinceListBean object = (ProvinceListBean) parent.getAdapter().getItem(position);
            if (object != null) {
                // The launching intent is reused as the result, so any extras the caller sent come
                // back together with "province".
                Intent intent = getIntent();
                intent.putExtra("province", object.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Filtering runs on every change, including deleting back to an empty box, which
            // brings back the full list.
            filterData(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private List<ProvinceListBean> filledData(List<ProvinceListBean> list) {
        List<ProvinceListBean> mSortList = new ArrayList<>();

        if (list != null) {
            if (list.size() > 0) {
                for (ProvinceListBean areaStatus : list) {
                    String pinyin = Pinyin.toPinyin(areaStatus.getName(), "");
                    // Example: a pinyin string starting with "s" or "S" gives "S"; anything that
                    // is not A-Z after upper-casing falls to "#" below.
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    if (sortString.matches("[A-Z]")) {
                        areaStatus.setSortLetters(sortString.toUpperCase());
                    } else {
                        areaStatus.setSortLetters("#");
                    }
                    mSortList.add(areaStatus);
                }
            }
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<ProvinceListBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty query shows provinceList itself, not a copy, so the sort below reorders the
            // master list in place.
            filterDateList = provinceList;
        } else {
            filterDateList.clear();
            for (ProvinceListBean contactBean : provinceList) {
                // Matching tests the raw name and not its pinyin, so typed Latin letters find only
                // names that literally contain them.
                String name = contactBean.getName().toUpperCase();
                if (name.contains(filterStr.toUpperCase())) {
                    filterDateList.add(contactBean);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter gets a new list each time, and provinceList is never shrunk by a search.
        mAdapter.setList(filterDateList);
    }
}
