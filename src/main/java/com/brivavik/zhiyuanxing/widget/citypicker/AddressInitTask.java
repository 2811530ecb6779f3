/*
 * Reads the asset on a background thread and turns it into a Province, City and County tree. Then,
 * on the main thread, it builds a LinkagePicker fed from that tree. The names passed to execute
 * are stored in doInBackground and become the starting indexes in onPostExecute. Any read or parse
 * failure gives an empty list, which ends in a toast instead of a picker. When the user confirms,
 * the picked names are matched back to the objects by name and passed to the listener.
 */
package com.brivavik.zhiyuanxing.widget.citypicker;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.LinkagePicker;

/**
 * 省市区选择：后台读取 assets/city.json（省 → 市 → 区县），读完后弹出三级选择器，
 * 默认选中 execute 传入的省、市、区县名称，确定后回调 OnAddressPickListener
 */
public class AddressInitTask extends AsyncTask<String, Void, List<Province>> {

    private static final String ADDRESS_FILE = "city.json";

    private Activity activity;
    private OnAddressPickListener listener;
    /**
     * These are filled from execute's arguments; a name with no argument keeps this default.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public AddressInitTask(Activity activity) {
        this.activity = activity;
    }

    /** 在 execute 之后设置，选中时才读取 */
    public void setListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        // Fields written here are read in onPostExecute, which AsyncTask runs after doInBackground
        // has returned.
        if (params != null) {
            if (params.length > 0) selectedProvince = params[0];
            if (params.length > 1) selectedCity = params[1];
            if (params.length > 2) selectedCounty = params[2];
        }
        List<Province> data = new ArrayList<>();
        try {
            // Expected shape: an array of objects with name and cities, each city having a name
            // and counties, where counties are plain strings.
            JSONArray provinces = JSON.parseArray(readAsset());
            for (int i = 0; i < provinces.size(); i++) {
                JSONObject p = provinces.getJSONObject(i);
                Province province = new Province();
                province.setAreaName(p.getString("name"));
                List<City> cities = new ArrayList<>();
                JSONArray cityArr = p.getJSONArray("cities");
                for (int j = 0; j < cityArr.size(); j++) {
                    JSONObject c = cityArr.getJSONObject(j);
                    City city = new City();
                    city.setAreaName(c.getString("name"));
                    List<County> counties = new ArrayList<>();
                    JSONArray countyArr = c.getJSONArray("counties");
                    for (int k = 0; k < countyArr.size(); k++) {
                        County county = new County();
                        county.setAreaName(countyArr.getString(k));
                        counties.add(county);
                    }
                    city.setCounties(counties);
                    cities.add(city);
                }
                province.setCities(cities);
                data.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing key that leaves a null array, discards the
            // partial tree, so the picker never opens on half-read data.
            data.clear();
        }
        return data;
    }

    private String readAsset() throws IOException {
        // The stream is closed in finally even if reading fails; the exception then reaches the
        // catch in doInBackground.
        InputStream is = activity.getAssets().open(ADDRESS_FILE);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole buffer is decoded at once, so multi-byte characters split across reads
            // stay whole.
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }

    @Override
    protected void onPostExecute(final List<Province> data) {
        // No picker is shown for an activity that is already finishing.
        if (activity.isFinishing()) return;
        if (data.size() == 0) {
            ToastUtils.showShort("数据初始化失败");
            return;
        }
        // The provider lists names for the chosen first and second indexes, and false from
        // isOnlyTwo keeps the county column.
        LinkagePicker picker = new LinkagePicker(activity, new LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                return false;
            }

            @Override
            public List<String> provideFirstData() {
                List<String> names = new ArrayList<>();
                for (Province province : data) {
                    names.add(province.getAreaName());
                }
                return names;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                List<String> names = new ArrayList<>();
                for (City city : data.get(firstIndex).getCities()) {
                    names.add(city.getAreaName());
                }
                return names;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                List<String> names = new ArrayList<>();
                for (County county : data.get(firstIndex).getCities().get(secondIndex).getCounties()) {
                    names.add(county.getAreaName());
                }
                return names;
            }
        });
        // 默认选中传入的地址，找不到的一级取第一项
        int provinceIndex = Math.max(indexOf(data, selectedProvince), 0);
        List<City> cities = data.get(provinceIndex).getCities();
        int cityIndex = Math.max(indexOf(cities, selectedCity), 0);
        int countyIndex = Math.max(indexOf(cities.get(cityIndex).getCounties(), selectedCounty), 0);
        picker.setSelectedIndex(provinceIndex, cityIndex, countyIndex);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // The picked names are matched back to objects; any name not found falls back to
                // the first entry at its level.
                Province province = data.get(Math.max(indexOf(data, first), 0));
                City city = province.getCities().get(Math.max(indexOf(province.getCities(), second), 0));
                County county = city.getCounties().get(Math.max(indexOf(city.getCounties(), third), 0));
                if (listener != null) {
                    listener.onAddressPicked(province, city, county);
                }
            }
        });
        picker.show();
    }

    /** 按名称查找下标，没有返回 -1 */
    private static int indexOf(List<? extends Area> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            String areaName = list.get(i).getAreaName();
            // Null names are skipped, and when names repeat the first match wins.
            if (areaName != null && areaName.equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
