/*
 * Turns each home-screen query into a map of form fields and posts it through XUtils.Post to a
 * fixed UrlConstants address, with every reply going to one shared callback. That callback parses
 * the body into a ResBean and either hands the resobj string to the subclass through _onSuccess or
 * reports a failure through _onError, and it relays the library's finish event as _onFinished.
 * Because one callback object serves all methods of an instance, the hooks carry nothing that says
 * which request produced a reply, so a subclass that starts several requests on one instance has
 * to track that itself. Optional arguments are left out of the map when a string is null or empty
 * or an int equals -1.
 */
package com.brivavik.zhiyuanxing.model.impl;

import android.text.TextUtils;

import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.http.ResBean;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.http.XUtils;
import com.brivavik.zhiyuanxing.model.IHome;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 首页请求实现
 */
public abstract class HomeImpl implements IHome {

    /**
     * Created once per instance and passed to every XUtils.Post call below.
     */
    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            ResBean resBean = FastJsonUtils.getResult(result, ResBean.class);
            if (resBean != null) {
                // Only the exact code string 40000 reaches _onSuccess, and only its resobj is
                // passed on. Because equals is called on the literal, a null code does not throw;
                // it goes to the else branch as _onError(null, null), which is the same call an
                // unparsed body produces.
                if ("40000".equals(resBean.getCode())) {
                    _onSuccess(resBean.getResobj());
                } else {
                    _onError(null, resBean.getCode());
                }
            } else {
                _onError(null, null);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Transport failures keep the Throwable and pass a null code, which is how a subclass
            // tells them from a server reply with another code.
            _onError(ex, null);
        }

        // A cancelled request calls neither _onSuccess nor _onError.
        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {
            _onFinished();
        }
    };

    /**
     * provinceType is sent under the key types and is dropped when it is -1. forecastScore, type,
     * birthplace and page are always put, and null strings are not filtered here.
     */
    @Override
    public void searchRecommendCollegeOrdinaryForPage(String forecastScore, int type, int provinceType, String birthPlace, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("forecastScore", forecastScore);
        map.put("type", type);
        if (provinceType != -1) {
            map.put("types", provinceType);
        }
        map.put("birthplace", birthPlace);
        map.put("page", page);
        XUtils.Post(UrlConstants.searchRecommendCollegeOrdinaryForPage, map, myCallback);
    }

    /**
     * All four values go in unfiltered, and the totalscore argument is sent under the camel-case
     * key totalScore.
     */
    @Override
    public void searchRecommendCollegeNewForPage(String subjects, String birthPlace, String totalscore, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("subjects", subjects);
        map.put("birthplace", birthPlace);
        map.put("totalScore", totalscore);
        map.put("page", page);
        XUtils.Post(UrlConstants.searchRecommendCollegeNewForPage, map, myCallback);
    }

    /**
     * Example: searchListByPage(null, -1, 2, -1, "", "science", "X", 1) builds {level=2,
     * category=science, birthplace=X, page=1}. name, type, property and area are left out because
     * they are empty or -1, while birthplace and page are always sent.
     */
    @Override
    public void searchListByPage(String name, int type, int level, int property, String area, String category, String birthplace, int page) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (type != -1) {
            map.put("type", type);
        }
        if (level != -1) {
            map.put("level", level);
        }
        if (property != -1) {
            map.put("property", property);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("area", area);
        }
        if (!TextUtils.isEmpty(category)) {
            map.put("category", category);
        }
        map.put("birthplace", birthplace);
        map.put("page", page);
        XUtils.Post(UrlConstants.searchListByPage, map, myCallback);
    }

    /**
     * type and page are always sent, so an empty name yields a request with no name key rather
     * than an empty one.
     */
    @Override
    public void searchForPage(int type, String name, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        map.put("page", page);
        XUtils.Post(UrlConstants.searchForPage, map, myCallback);
    }

    /**
     * userId is optional, and without it only pid is posted.
     */
    @Override
    public void searchBeanByPid(String pid, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        XUtils.Post(UrlConstants.searchBeanByPid, map, myCallback);
    }

    @Override
    public void selectSchoolEnrolmentPlan(String schoolPid, String year, String province) {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolPid", schoolPid);
        map.put("year", year);
        map.put("province", province);
        XUtils.Post(UrlConstants.selectSchoolEnrolmentPlan, map, myCallback);
    }

    /**
     * Both overloads send the id as schoolPid but target different addresses: with a province the
     * call posts to selectBeanListBySchoolPid, and without one it posts to
     * selectBeanListBySchoolPidMajor.
     */
    @Override
    public void selectBeanListBySchoolPid(String pid, String province) {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolPid", pid);
        map.put("province", province);
        XUtils.Post(UrlConstants.selectBeanListBySchoolPid, map, myCallback);
    }

    @Override
    public void selectBeanListBySchoolPid(String pid) {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolPid", pid);
        XUtils.Post(UrlConstants.selectBeanListBySchoolPidMajor, map, myCallback);
    }

    /**
     * types is sent as given, with no -1 check here, unlike the recommendation queries.
     */
    @Override
    public void insertSelective(int types, String userPid, String schoolPid) {
        Map<String, Object> map = new HashMap<>();
        map.put("types", types);
        map.put("userPid", userPid);
        map.put("schoolPid", schoolPid);
        XUtils.Post(UrlConstants.insertSelective, map, myCallback);
    }

    @Override
    public void selectBeanByPid(String pid) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        XUtils.Post(UrlConstants.selectBeanByPid, map, myCallback);
    }


    @Override
    public void selectBeanListByMajorPid(String majorPid, String province, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("majorPid", majorPid);
        map.put("province", province);
        map.put("page", page);
        XUtils.Post(UrlConstants.selectBeanListByMajorPid, map, myCallback);

    }

    /**
     * The user id goes out under the key pid, not userId.
     */
    @Override
    public void selectUserInfoByComplete(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", userId);
        XUtils.Post(UrlConstants.selectUserInfoByComplete, map, myCallback);
    }

    @Override
    public void judgeIsExist(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        XUtils.Post(UrlConstants.judgeIsExist, map, myCallback);
    }

    /**
     * name is optional, while totalScore and province are always put.
     */
    @Override
    public void selectBeanList(String name, String totalscore, String province) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        map.put("totalScore", totalscore);
        map.put("province", province);
        XUtils.Post(UrlConstants.selectBeanList, map, myCallback);
    }

    @Override
    public void insertBean(String userId, String schoolPids, String totalScore, String province) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("schoolPids", schoolPids);
        map.put("totalScore", totalScore);
        map.put("province", province);
        XUtils.Post(UrlConstants.insertBean, map, myCallback);
    }

    /**
     * This page-only overload posts to searchPolicyForPage, not to the searchForPage address used
     * by the three-argument overload.
     */
    @Override
    public void searchForPage(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        XUtils.Post(UrlConstants.searchPolicyForPage, map, myCallback);
    }

    @Override
    public void selectDetail(String pid) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        XUtils.Post(UrlConstants.selectDetail, map, myCallback);
    }

    /**
     * types follows the same -1 omission rule as in searchRecommendCollegeOrdinaryForPage.
     */
    @Override
    public void searchRecommendSchoolNumber(String forecastScore, int types, String birthplace) {
        Map<String, Object> map = new HashMap<>();
        map.put("forecastScore", forecastScore);
        if (types != -1) {
            map.put("types", types);
        }
        map.put("birthplace", birthplace);
        XUtils.Post(UrlConstants.searchRecommendSchoolNumber, map, myCallback);
    }

    /**
     * Posts an empty map, because this query takes no parameters.
     */
    @Override
    public void searchTopAll() {
        Map<String, Object> map = new HashMap<>();
        XUtils.Post(UrlConstants.searchTopAll, map, myCallback);
    }

    @Override
    public void selectTopDetail(String pid) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        XUtils.Post(UrlConstants.selectTopDetail, map, myCallback);
    }

    @Override
    public void selectByProvince(String province) {
        Map<String, Object> map = new HashMap<>();
        map.put("province", province);
        XUtils.Post(UrlConstants.selectByProvince, map, myCallback);
    }

    /**
     * Receives only the resobj string of a ResBean whose code is 40000.
     */
    protected abstract void _onSuccess(String result);

    /**
     * ex is set for transport failures and code for server replies with any other code; both are
     * null when the body did not parse or the code itself was null.
     */
    protected abstract void _onError(Throwable ex, String code);

    protected abstract void _onFinished();
}
