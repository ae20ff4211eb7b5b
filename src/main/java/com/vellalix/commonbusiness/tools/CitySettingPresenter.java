/*
 * Fetches city configuration values for a fixed set of codes, caches them in SPStorage, and reads
 * them back as strings, booleans or ints. getCitySetting posts the codes and, on a success reply,
 * replaces the cached map before notifying the listener. That map is null when the reply has no
 * data. A service exception notifies the listener without touching the cache. The getters read
 * only the cached map, so they see whatever was last stored there.
 */
package com.vellalix.commonbusiness.tools;

import android.content.Context;

import com.vellalix.common.callback.ModelCallBackTest;
import com.vellalix.common.rqbean.base.RQDatas;
import com.vellalix.common.rsbean.RSGetValueSetting;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.alvovo.tools.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CitySettingPresenter {
    private Context mContext;

    /**
     * Each constant's value is a configuration code that getCitySetting sends in the request.
     */
    public enum CitySettingValues {
        连锁标签显示位置("ChainShopTagDIsplayPosition"),
        购物车最大商品数量("ShoppingCartMaxSize");

        public String value;

        CitySettingValues(String value) {
            this.value = value;
        }
    }

    public interface UpdateSuccessCityListener {
        void updateSuccessCitySetting();
    }

    public CitySettingPresenter(Context context) {
        this.mContext = context;
    }

    public void getCitySetting(final UpdateSuccessCityListener listener) {
        List<String> datas = new ArrayList<>();
        datas.add(CitySettingValues.连锁标签显示位置.value);
        datas.add(CitySettingValues.购物车最大商品数量.value);
        RQDatas rqdatas = new RQDatas(mContext, datas);
        ModelCallBackTest modelCallBackTest = new ModelCallBackTest(mContext, false, false, false) {
            @Override
            protected Class<?> getModleClass() {
                return RSGetValueSetting.class;
            }

            @Override
            public void onSuccess(RSBase result) {
                // A reply that is not an RSGetValueSetting, or that has no data, clears the cached
                // settings to null, and the listener is still called.
                if (result != null && result instanceof RSGetValueSetting) {
                    RSGetValueSetting rsGetValueSetting = (RSGetValueSetting) result;
                    if (rsGetValueSetting == null || rsGetValueSetting.data == null) {
                        SPStorage.setCitySettingValue(mContext, null);
                        if (listener != null) {
                            listener.updateSuccessCitySetting();
                        }
                    } else {
                        //网络请求成功后，缓存起来
                        SPStorage.setCitySettingValue(mContext, rsGetValueSetting.data);
                        if (listener != null) {
                            listener.updateSuccessCitySetting();
                        }
                    }
                } else {
                    SPStorage.setCitySettingValue(mContext, null);
                    if (listener != null) {
                        listener.updateSuccessCitySetting();
                    }
                }

            }

            @Override
            public void onSericeExp(Exception e) {
                if (listener != null) {
                    listener.updateSuccessCitySetting();
                }
            }
        };
        String url = ApiUrls.根据配置代码获取城市配置信息.getUrl(mContext);
        ApiUtils.post(mContext, url, rqdatas, modelCallBackTest);
    }

    /**
     * Returns null both when no map is cached and when the key is absent from it.
     */
    public String getValueByKey(String key) {
        Map<String, String> valueMap = SPStorage.getCitySettingValue(mContext);
        if (valueMap == null) {
            return null;
        } else {
            return valueMap.get(key);
        }
    }

    /**
     * Boolean.valueOf gives true only for the text true in any letter case, so "TRUE" gives true,
     * while "yes", "1", a missing key or an empty value give false.
     */
    public boolean getBooleanValueByKey(String key) {
        boolean bol = false;
        String strRlt = getValueByKey(key);
        if (!StringUtil.isEmpty(strRlt))
            try {
                bol = Boolean.valueOf(strRlt);
            } catch (Exception e) {

            }
        return bol;
    }

    /**
     * Returns -1 for a missing, empty or non-numeric value; for example "50" gives 50, while "5a"
     * makes Integer.valueOf throw and leaves -1.
     */
    public int getIntegerValueByKey(String key) {
        int intRlt = -1;
        String strRlt = getValueByKey(key);
        if (!StringUtil.isEmpty(strRlt))
            try {
                intRlt = Integer.valueOf(strRlt);
            } catch (Exception e) {

            }
        return intRlt;

    }
}
