// Stand-in for AndroidPicker's address entities (cn.qqtheme.framework), not the library itself.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** A city and its counties. */
public class City extends Area {

    private List<County> counties = new ArrayList<>();

    public City() {
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
