/*
 * Paged response whose rows are expandable school items for a multi-type list: each row reports
 * item type 0 and level 0 and holds its majors as ReCollegeNewChildBean entries of type 1.
 */
package com.brivavik.zhiyuanxing.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** List<MultiItemEntity> 暴分录取 */
public class ReCollegeNewParentBean {
    public String result;
    public String message;
    public int total;
    public int currentPageSize;
    public int page;
    public int records;

    public List<RowsBean> rows;

    public static class RowsBean
            extends AbstractExpandableItem<ReCollegeNewChildBean> implements MultiItemEntity {
        public String fractionalMinScore;
        public String fractionalYear;
        public String majorNumber;
        public String schoolCover;
        public int schoolIs211;
        public int schoolIs985;
        public String schoolName;
        public String schoolPid;
        /**
         * Kept apart from the sub-items held by AbstractExpandableItem; nothing in this class
         * copies one into the other.
         */
        public List<ReCollegeNewChildBean> majorList;
        public String schoolLocationCity;
        public String schoolLocation;
        public int schoolIsShuangyiliu;

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }
}
