/*
 * Feeds a ListView with college names, reusing the province row layout, and shows a letter header
 * above the first row of each letter. A row gets the header only when getPositionForSection
 * returns its own position. The list must therefore be sorted by letter for each header to appear
 * once.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.AllCollegeListBean;

import java.util.List;

/**
 * 院校 A-Z 列表，每个字母的第一行显示字母标题
 */
public class AllCollegeListAdapter extends BaseAdapter {

    private Context mContext;
    private List<AllCollegeListBean> list;

    public AllCollegeListAdapter(Context mContext, List<AllCollegeListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /** 替换数据（搜索过滤后） */
    public void setList(List<AllCollegeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated and its holder cached in the tag only when no recycled convertView is
        // passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_province_list, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllCollegeListBean bean = list.get(position);
        String letter = bean.getSortLetters();
        //该字母第一次出现的位置显示字母标题
        if (letter != null && position == getPositionForSection(letter.charAt(0))) {
            // With sort letters A, A, B, headers show at positions 0 and 2 and are hidden at 1.
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(letter);
        } else {
            // Hidden explicitly because a recycled row may still show a header from its previous
            // position.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(bean.getSchoolName());
        return convertView;
    }

    /**
     * 首字母为 section 的第一行，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first match, so each call is linear in the list size.
        // The stored letter is upper-cased before the comparison.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            if (sortStr != null && sortStr.length() > 0 && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }
}
