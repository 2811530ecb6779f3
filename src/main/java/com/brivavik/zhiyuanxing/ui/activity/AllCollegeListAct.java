/*
 * Shows a searchable, letter-indexed list of colleges and returns the picked one to the caller.
 * doBusiness binds the adapter and wires the side bar, item clicks and search box, then getData
 * requests the list. On success each bean is tagged with an initial letter taken from its name's
 * pinyin, sorted with PinyinComparator2 and pushed into the adapter. phoneBookList holds the
 * server list that search filters against, while contactList holds the tagged, sorted list first
 * shown. The position extra received at start is sent back in the result so the caller can tell
 * which slot the choice belongs to.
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
import com.brivavik.zhiyuanxing.bean.AllCollegeListBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.AllCollegeListAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.views.ClearEditText;
import com.brivavik.zhiyuanxing.widget.sidebar.PinyinComparator2;
import com.brivavik.zhiyuanxing.widget.sidebar.SideBarAll;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllCollegeListAct extends BaseTitleActivity {

    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_dialog)
    TextView tvDialog;
    @BindView(R.id.sideBar)
    SideBarAll sideBar;

    private AllCollegeListAdapter mAdapter;
    /**
     * Both lists hold the same bean objects: filledData tags them in place, so sort letters set
     * for contactList are also seen through phoneBookList.
     */
    private List<AllCollegeListBean>
            phoneBookList = new ArrayList<>(),
            contactList = new ArrayList<>();

    private PinyinComparator2 pinyinComparator;

    /**
     * Caller's slot index from the "position" extra, 0 when absent; it is only read back when
     * building the result.
     */
    private int pos;

    @Override
    public int bindLayout() {
        return R.layout.act_province_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        tvTitle.setText("选择院校");

        sideBar.setTextView(tvDialog);

        pinyinComparator = new PinyinComparator2();

        // Pinyin must be configured before filledData calls toPinyin; the city dictionary adds
        // lexicon entries used during conversion.
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(mContext)));

    }

    @Override
    public void initData(@Nullable Bundle bundle) {

        pos = getIntent().getIntExtra("position", 0);

    }

    @Override
    public void doBusiness() {

        if (mAdapter == null)
            mAdapter = new AllCollegeListAdapter(mContext, phoneBookList);
        listView.setAdapter(mAdapter);

        sideBar.setOnTouchingLetterChangedListener(new SideBarAll.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // This pos is a local that hides the field, so the caller's slot is untouched.
                // getPositionForSection returns -1 when no row has the letter, and then the list
                // stays where it is.
                int pos = mAdapter.getPositionForSection(s.charAt(0));
                if (pos != -1) {
                    listView.setSelection(pos);
                }
            }
        });

        listView.setOnItemClickListener(listener);

        edtSearch.addTextChangedListener(searchWatcher);

        getData();

    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // The item is read from the adapter, not from phoneBookList, so a click on a filtered
            // list still yields the row shown.
            AllCollegeListBean bean = (AllCollegeListBean) adapterView.getAdapter().getItem(i);

            if (bean != null) {
                // Reuses the launching intent, so its original extras go back along with the
                // school name, id and position.
                Intent intent = getIntent();
                intent.putExtra("schoolName", bean.getSchoolName());
                intent.putExtra("schoolPid", bean.getSchoolPid());
                intent.putExtra("position", pos);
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
            // Filtering runs on every keystroke, including deletion down to an empty box, which
            // shows the full list again.
            filterData(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * 为ListView填充数据
     */
    private List<AllCollegeListBean> filledData(List<AllCollegeListBean> list) {
        List<AllCollegeListBean> mSortList = new ArrayList<>();

        if (list == null || list.size() <= 0)
            return mSortList;

        for (AllCollegeListBean bean : list) {

            // Only the first pinyin character counts, upper-cased: a name whose pinyin starts with
            // "b" gets "B", while one starting with a digit or symbol falls to "#".
            String spell = Pinyin.toPinyin(bean.getSchoolName(), "").substring(0, 1).toUpperCase();

            if (spell.matches("[A-Z]")) {
                bean.setSortLetters(spell.toUpperCase());
            } else {
                bean.setSortLetters("#");
            }
            mSortList.add(bean);

        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<AllCollegeListBean> filterDateList = new ArrayList<AllCollegeListBean>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query shows phoneBookList itself, so the sort below reorders that shared
            // list in place rather than a copy.
            filterDateList = phoneBookList;
        } else {
            filterDateList.clear();
            for (AllCollegeListBean sortModel : phoneBookList) {
                String name = sortModel.getSchoolName();
                // Case-insensitive substring match: the query "ab" matches any name containing
                // "AB" anywhere.
                if (name.toUpperCase().contains(filterStr.toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // The comparator works on the sort letters set by filledData, which every bean in
        // phoneBookList has once data has arrived.
        Collections.sort(filterDateList, pinyinComparator);
        mAdapter.setList(filterDateList);
    }

    private void getData() {

        new HomeImpl() {
            @Override
            protected void _onSuccess(String result) {

                List<AllCollegeListBean> maps = FastJsonUtils.getResultList(result, AllCollegeListBean.class);

                // A null or empty result leaves both lists and the adapter as they were.
                if (maps != null && maps.size() > 0) {

                    phoneBookList.addAll(maps);

                    contactList.addAll(filledData(phoneBookList));

                    // 根据a-z进行排序源数据
                    Collections.sort(contactList, pinyinComparator);
                    // mAdapter is created in doBusiness before getData is called, so this check
                    // only guards a callback that arrives without it.
                    if (mAdapter != null)
                        mAdapter.setList(contactList);

                }
            }

            @Override
            protected void _onError(Throwable ex, String code) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectBeanList("", SPUtils.getTotalScore(), SPUtils.getLocalArea());

    }

}
