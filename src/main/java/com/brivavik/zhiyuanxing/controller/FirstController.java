/*
 * Collects the user's exam choices and reports the current combination after every change: arts or
 * science track, batch, and up to three subjects for the new exam. Each init method wires a
 * listener onto a view the caller supplies. Every change updates one field and then calls the
 * single onClickListener with all three current values, so the callback sees the full state, with
 * untouched fields still null. setClickListener must be called before the user can change any
 * selection, because the handlers call the listener without a null check.
 */
package com.brivavik.zhiyuanxing.controller;

import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.CheckBoxBean;
import com.brivavik.zhiyuanxing.ui.adapter.FirstCheckboxAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FirstController {
    //点击监听
    private onClickListener clickListener;

    //基本参数
    private Activity mActivity;
    /**
     * Holds 理科 or 文科 once a radio button is checked and is null until then.
     */
    private String userSubjectOld;
    private FirstCheckboxAdapter subjectAdapterNew;
    /**
     * All subject options shown in the grid. The adapter holds this same list, so it is cleared
     * and refilled, never replaced.
     */
    private List<CheckBoxBean> subjectListNew = new ArrayList<CheckBoxBean>();
    /**
     * Subjects currently checked, in the order they were tapped. They are the same CheckBoxBean
     * instances that subjectListNew holds.
     */
    private List<CheckBoxBean> userSubjectNew = new ArrayList<CheckBoxBean>();
    private String userBatchOld;

    public FirstController(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 初始化文理科选择
     */
    public void initSubjectOld(RadioGroup rgSubject) {
        rgSubject.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches neither button, such as the -1 sent when the group is
                // cleared, keeps the previous value but still notifies the listener.
                switch (checkedId) {
                    case R.id.rb_li_old:
                        userSubjectOld = "理科";
                        // The stored flag is 2 for science and 1 for arts.
                        SPUtils.setIsWenKe(2);
                        break;
                    case R.id.rb_wen_old:
                        userSubjectOld = "文科";
                        SPUtils.setIsWenKe(1);
                        break;
                }
                clickListener.onClick(userSubjectOld, userSubjectNew, userBatchOld);
            }
        });
    }

    /**
     * 初始化新高考科目选择
     */
    public void initSubjectNewRv(RecyclerView rvSubjectNew, String province) {
        // Clearing both lists drops earlier picks when the province changes, so no stale subject
        // stays selected.
        subjectListNew.clear();
        userSubjectNew.clear();
        String[] res;
        // Only 上海 selects the Shanghai subject array; any other province, including null, uses the
        // other array.
        if ("上海".equals(province)) {
            res = mActivity.getResources().getStringArray(R.array.first_subject_new_SH);
        } else {
            res = mActivity.getResources().getStringArray(R.array.first_subject_new_ZJ);
        }
        for (int i = 0; i < res.length; i++) {
            CheckBoxBean checkBoxBean = new CheckBoxBean();
            checkBoxBean.setData(res[i]);
            checkBoxBean.setChecked(false);
            // Ids are 1-based strings, so the first subject gets "1".
            checkBoxBean.setId(String.valueOf(i + 1));
            subjectListNew.add(checkBoxBean);
        }


        // The layout manager, decoration and adapter are set up only on the first call. Later
        // calls reuse the adapter, which sees the refilled subjectListNew, and do not add another
        // decoration.
        if (subjectAdapterNew == null) {
            rvSubjectNew.setItemAnimator(new DefaultItemAnimator());
            rvSubjectNew.setLayoutManager(new GridLayoutManager(mActivity, 3));
            rvSubjectNew.addItemDecoration(new SpacesItemDecoration(ConvertUtils.px2dp(18), 8));
            subjectAdapterNew = new FirstCheckboxAdapter(subjectListNew);
        }

        rvSubjectNew.setAdapter(subjectAdapterNew);
        // Toggles a subject with a limit of three. Tapping a checked subject unchecks it and
        // removes it from the picks. Tapping an unchecked one adds and checks it, unless three are
        // already picked.
        subjectAdapterNew.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int size = userSubjectNew.size();
                if (size < 4) {
                    if (subjectListNew.get(position).isChecked()) {
                        userSubjectNew.remove(subjectListNew.get(position));
                        subjectListNew.get(position).setChecked(false);
                    } else {
                        // With three subjects picked, tapping a fourth shows the toast and returns
                        // before the listener is called, so the picks stay unchanged.
                        if (size == 3) {
                            ToastUtils.showShort("科目最多选择3个");
                            subjectListNew.get(position).setChecked(false);
                            subjectAdapterNew.notifyDataSetChanged();
                            return;
                        }
                        userSubjectNew.add(subjectListNew.get(position));
                        subjectListNew.get(position).setChecked(true);
                    }
                    // Refreshing the whole grid redraws every checkbox from its bean's checked
                    // flag.
                    subjectAdapterNew.notifyDataSetChanged();
                    // The listener fires only after a real toggle, never after the limit toast.
                    clickListener.onClick(userSubjectOld, userSubjectNew, userBatchOld);
                } else {
                    ToastUtils.showShort("科目最多选择3个");
                }

            }
        });
    }

    /**
     * 初始化本专科选择
     */
    public void initBatchOld(RadioGroup rgBatch) {
        // Batch is 本科 or 专科; like the track, it stays null until the user checks a button.
        rgBatch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ben_old:
                        userBatchOld = "本科";
                        break;
                    case R.id.rb_zhuan_old:
                        userBatchOld = "专科";
                        break;
                }
                clickListener.onClick(userSubjectOld, userSubjectNew, userBatchOld);
            }
        });
    }

    /**
     * 选择变化监听
     */
    public void setClickListener(onClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the track, the picked subjects and the batch. The subject list is the controller's
     * live list, so its contents change after later taps.
     */
    public interface onClickListener {
        void onClick(String userSubjectOld, List<CheckBoxBean> userSubjectNew, String userBatchOld);
    }
}
