/*
 * Posts the "mine" requests (a user's saved list, a list by user id and version info) through
 * XUtils.Post with one shared callback. That callback turns a ResBean with code 40000 into
 * _onSuccess(resobj) and every other outcome into _onError. The hook contract matches the other
 * modules: ex is set for transport failures, code for other server codes, and both are null when
 * parsing fails; cancellation reaches no hook.
 */
package com.brivavik.zhiyuanxing.model.impl;

import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.http.ResBean;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.http.XUtils;
import com.brivavik.zhiyuanxing.model.IMine;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public abstract class MineImpl implements IMine {

    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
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
            _onError(ex, null);
        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {
            _onFinished();
        }
    };

    /**
     * Parameters are renamed on the way out: pid becomes userId, provice becomes province and type
     * becomes types. None of them is filtered for empty or -1.
     */
    @Override
    public void selectListByMy(String pid, String provice, int type, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", pid);
        map.put("province", provice);
        map.put("types", type);
        map.put("page", page);
        XUtils.Post(UrlConstants.selectListByMy, map, myCallback);
    }

    @Override
    public void selectBeanListByUserId(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        XUtils.Post(UrlConstants.selectBeanListByUserId, map, myCallback);
    }

    /**
     * Takes no id and posts an empty map to the versonUpdate address.
     */
    @Override
    public void selectDetail() {
        Map<String, Object> map = new HashMap<>();
        XUtils.Post(UrlConstants.versonUpdate, map, myCallback);
    }

    /**
     * 请求成功回调
     */
    protected abstract void _onSuccess(String result);

    /**
     * 请求失败回调
     */
    protected abstract void _onError(Throwable ex, String code);

    /**
     * 网络请求完成回调
     */
    protected abstract void _onFinished();
}
