/*
 * Requests one configuration dictionary by code and hands the list of strings stored under that
 * code to a listener. Each DictionaryValues constant carries the server-side code that is sent in
 * the request and then used to look up the response map. Nothing is delivered when the response is
 * null, of another type, or has no data.
 */
package com.vellalix.main.presenter;

import android.content.Context;

import com.vellalix.common.callback.ModelCallBackTest;
import com.vellalix.common.rqbean.base.RQDatas;
import com.vellalix.common.rsbean.RSGetDictionarySetting;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取配置字典的值
 */

public class GetSettingListDictionaryPresenter {

    /**
     * Each value string is both the request name and the key read back from rs.data, so the two
     * have to match what the server uses.
     */
    public enum DictionaryValues{
        换货原因("SwapOrderReason"),
        取消换货原因("CancelSwapOrderReason"),
        撤销投诉原因("RevokeComplainReasons"),
        退货原因("ReturnOrderReasons");

        DictionaryValues(String value) {
            this.value = value;
        }
        public String value;
    }

    private Context context;

    public GetSettingListDictionaryPresenter(Context context) {
        this.context = context;
    }

    public void getDictionaryListByKey(final DictionaryValues key, final OnListDictionaryListener listener){
        List<String> names = new ArrayList<String>();
        names.add(key.value);
        RQDatas rq = new RQDatas(context,names);
        String url = ApiUrls.通过配置代码获取配置字典.getUrl(context);
        ApiUtils.post(context, url, rq, new ModelCallBackTest(context,false) {
            @Override
            protected Class<?> getModleClass() {
                // Tells the callback which response class to parse the reply into; onSuccess
                // relies on it by checking the type.
                return RSGetDictionarySetting.class;
            }

            @Override
            public void onSuccess(RSBase obj) {
                if(obj == null || !(obj instanceof  RSGetDictionarySetting)){
                    return;
                }

                RSGetDictionarySetting rs = (RSGetDictionarySetting)obj;
                if(rs == null || rs.data == null){
                    return ;
                }

                if(listener != null){
                    // If the server omits the requested key, Map.get returns null, so the listener
                    // can receive null instead of a list.
                    listener.onLoadSuccess(rs.data.get(key.value));
                }
            }
        });
    }

    public interface OnListDictionaryListener{
        void onLoadSuccess(List<String> dictionarySettingList);
    }
}
