/*
 * One major row under a school in an expandable list; getItemType returns 1 to mark it as a child
 * item.
 */
package com.brivavik.zhiyuanxing.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReCollegeNewChildBean implements MultiItemEntity {
    public String majorName;
    public String majorPid;
    public String subjects;

    @Override
    public int getItemType() {
        return 1;
    }
}
