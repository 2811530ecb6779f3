// Stand-in for AndroidPicker's address entities (cn.qqtheme.framework), not the library itself.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** A province and its cities. */
public class Province extends Area {

    private List<City> cities = new ArrayList<>();

    public Province() {
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
