/*
 * Binds a list of labelled checkboxes from CheckBoxBean items, copying each item's text and
 * checked flag.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.CheckBoxBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FirstCheckboxAdapter extends BaseQuickAdapter<CheckBoxBean, BaseViewHolder> {

    public FirstCheckboxAdapter(@Nullable List<CheckBoxBean> data) {
        super(R.layout.item_first_checkbox, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBoxBean item) {
        // The checked state is set on every bind, in both directions, so a recycled checkbox does
        // not keep the previous item's tick.
        CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setText(item.getData());
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
