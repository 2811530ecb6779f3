/*
 * Builds the form maps for the login-area requests: registration, verification codes, phone
 * checks, profile updates, user lookup, login, password reset and two parameterless reads. Each
 * map is posted through XUtils.Post to a UrlConstants address. Replies pass through a callback
 * with the same logic as in the home module: a parsed ResBean with code 40000 gives
 * _onSuccess(resobj), any other outcome gives _onError, and the finish event gives _onFinished.
 * One callback instance serves all methods, so the hooks do not say which request answered.
 * Optional fields are skipped when a string is null or empty or an int is -1, and several
 * arguments are renamed on the way to match server keys.
 */
package com.brivavik.zhiyuanxing.model.impl;

import android.text.TextUtils;

import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.http.ResBean;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.http.XUtils;
import com.brivavik.zhiyuanxing.model.ILogin;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 登录模块请求实现
 */
public abstract class LoginImpl implements ILogin {

    /**
     * Created once per instance and shared by every request method below.
     */
    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            // An unparsed body becomes _onError(null, null) and a code other than 40000 becomes
            // _onError(null, code). A null code also ends there, because equals is called on the
            // literal.
            ResBean resBean = FastJsonUtils.getResult(result, ResBean.class);
            if (resBean != null) {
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
            // A transport failure passes its Throwable with a null code.
            _onError(ex, null);
        }

        // Cancellation calls neither _onSuccess nor _onError.
        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {
            _onFinished();
        }
    };

    /**
     * phone, pwd, parentPhone, birthplace and isNewGaokao are always sent, while every score or
     * tuition string is dropped when empty. subjects goes out as examinationSubject, and each
     * score gets a Score-suffixed key: for example, physical becomes physicsScore, forecast
     * becomes forecastTotalScore and total becomes totalScore.
     */
    @Override
    public void register(String phone, String pwd, String parentPhone, String subjects, String birthplace, int isLiberal, int isNewGaokao,
                         String chinese, String math, String english, String physical, String chemistry, String biology, String history,
                         String geography, String politics, String forecast, String total, String domesticTuition, String foreignTuition) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("parentPhone", parentPhone);

        if (!TextUtils.isEmpty(subjects)) {
            map.put("examinationSubject", subjects);
        }
        map.put("birthplace", birthplace);
        // isLiberal treats -1 as not given, but isNewGaokao has no such check and is sent even
        // when it is -1.
        if (isLiberal != -1) {
            map.put("isLiberal", isLiberal);
        }
        map.put("isNewGaokao", isNewGaokao);
        if (!TextUtils.isEmpty(chinese)) {
            map.put("chineseScore", chinese);
        }
        if (!TextUtils.isEmpty(math)) {
            map.put("mathScore", math);
        }
        if (!TextUtils.isEmpty(english)) {
            map.put("englishScore", english);
        }
        if (!TextUtils.isEmpty(physical)) {
            map.put("physicsScore", physical);
        }
        if (!TextUtils.isEmpty(chemistry)) {
            map.put("chemistryScore", chemistry);
        }
        if (!TextUtils.isEmpty(biology)) {
            map.put("biologyScore", biology);
        }
        if (!TextUtils.isEmpty(history)) {
            map.put("historyScore", history);
        }
        if (!TextUtils.isEmpty(geography)) {
            map.put("geographyScore", geography);
        }
        if (!TextUtils.isEmpty(politics)) {
            map.put("politicsScore", politics);
        }
        if (!TextUtils.isEmpty(forecast)) {
            map.put("forecastTotalScore", forecast);
        }
        if (!TextUtils.isEmpty(total)) {
            map.put("totalScore", total);
        }
        if (!TextUtils.isEmpty(domesticTuition)) {
            map.put("domesticTuition", domesticTuition);
        }
        if (!TextUtils.isEmpty(foreignTuition)) {
            map.put("foreignTuition", foreignTuition);
        }
        XUtils.Post(UrlConstants.register, map, myCallback);

    }

    @Override
    public void sendCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        XUtils.Post(UrlConstants.sendCode, map, myCallback);
    }

    @Override
    public void codeSearch(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        XUtils.Post(UrlConstants.codeSearch, map, myCallback);
    }

    @Override
    public void isExistPhone(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        XUtils.Post(UrlConstants.isExistPhone, map, myCallback);
    }

    /**
     * Only pid is required, and the other fields follow the same empty-string and -1 rules, except
     * isNewGaokao and userTypeNum, which are always sent (the latter under the key type). Example:
     * with pid u1, sex 1, every string empty, isLiberal -1, isNewGaokao 0 and userTypeNum 2, the
     * map is {pid=u1, sex=1, isNewGaokao=0, type=2}.
     */
    @Override
    public void updateUser(String pid, String name, int sex, String parent, String school, String hometown, String chinese,
                           String math, String english, String integrated, String physics, String chemistry, String biology,
                           String history, String geography, String political, String score, String total, String subjects,
                           String location, String gaokaoTime, int isLiberal, int isNewGaokao, String clazz, int userTypeNum,
                           String domesticTuition, String foreignTuition) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (sex != -1) {
            map.put("sex", sex);
        }
        if (!TextUtils.isEmpty(parent)) {
            map.put("parentPhone", parent);
        }
        if (!TextUtils.isEmpty(school)) {
            map.put("school", school);
        }
        // hometown is stored under birthplace, the same key that register uses.
        if (!TextUtils.isEmpty(hometown)) {
            map.put("birthplace", hometown);
        }
        if (!TextUtils.isEmpty(chinese)) {
            map.put("chineseScore", chinese);
        }
        if (!TextUtils.isEmpty(math)) {
            map.put("mathScore", math);
        }
        if (!TextUtils.isEmpty(english)) {
            map.put("englishScore", english);
        }
        // The integrated score is sent under the key reserve1 rather than a Score-suffixed key.
        if (!TextUtils.isEmpty(integrated)) {
            map.put("reserve1", integrated);
        }
        if (!TextUtils.isEmpty(physics)) {
            map.put("physicsScore", physics);
        }
        if (!TextUtils.isEmpty(chemistry)) {
            map.put("chemistryScore", chemistry);
        }
        if (!TextUtils.isEmpty(biology)) {
            map.put("biologyScore", biology);
        }
        if (!TextUtils.isEmpty(history)) {
            map.put("historyScore", history);
        }
        if (!TextUtils.isEmpty(geography)) {
            map.put("geographyScore", geography);
        }
        if (!TextUtils.isEmpty(political)) {
            map.put("politicsScore", political);
        }
        if (!TextUtils.isEmpty(score)) {
            map.put("forecastTotalScore", score);
        }
        if (!TextUtils.isEmpty(total)) {
            map.put("totalScore", total);
        }
        // location is renamed to locationArea here, and gaokaoTime is renamed to gaokaoYear just
        // below.
        if (!TextUtils.isEmpty(location)) {
            map.put("locationArea", location);
        }
        if (!TextUtils.isEmpty(gaokaoTime)) {
            map.put("gaokaoYear", gaokaoTime);
        }
        if (!TextUtils.isEmpty(subjects)) {
            map.put("examinationSubject", subjects);
        }
        if (isLiberal != -1) {
            map.put("isLiberal", isLiberal);
        }
        map.put("isNewGaokao", isNewGaokao);
        if (!TextUtils.isEmpty(clazz)) {
            map.put("clazz", clazz);
        }
        map.put("type", userTypeNum);
        if (!TextUtils.isEmpty(domesticTuition)) {
            map.put("domesticTuition", domesticTuition);
        }
        if (!TextUtils.isEmpty(foreignTuition)) {
            map.put("foreignTuition", foreignTuition);
        }
        XUtils.Post(UrlConstants.updateUser, map, myCallback);
    }

    @Override
    public void selectUserByPid(String pid) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        XUtils.Post(UrlConstants.selectUserByPid, map, myCallback);
    }

    /**
     * 登录
     */
    @Override
    public void login(String phone, String password) {
        // The key is password here, whereas register posts the key pwd.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        XUtils.Post(UrlConstants.login, map, myCallback);
    }

    /**
     * 忘记密码
     */
    @Override
    public void forgetPwd(String phone, String password) {
        // Uses the same two keys as login but posts to the forgetPwd address.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        XUtils.Post(UrlConstants.forgetPwd, map, myCallback);
    }

    /**
     * This method and selectUserProtocol both post an empty map.
     */
    @Override
    public void searchBean() {
        Map<String, Object> map = new HashMap<>();
        XUtils.Post(UrlConstants.searchBean, map, myCallback);
    }

    @Override
    public void selectUserProtocol() {
        Map<String, Object> map = new HashMap<>();
        XUtils.Post(UrlConstants.selectUserProtocol, map, myCallback);
    }

    /**
     * Receives only the resobj string of a reply whose code is 40000.
     */
    protected abstract void _onSuccess(String result);

    /**
     * ex is non-null only for transport failures; otherwise code is the server's code, or null
     * when the body did not parse.
     */
    protected abstract void _onError(Throwable ex, String code);

    protected abstract void _onFinished();
}
