// Stand-in for AndroidPicker's address entities (cn.qqtheme.framework), not the library itself.
package cn.qqtheme.framework.entity;

/** A named administrative area. */
public abstract class Area {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
