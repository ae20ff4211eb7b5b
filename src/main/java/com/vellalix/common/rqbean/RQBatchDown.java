/*
 * Builds the parameter object for a batch download request: on construction it gathers user, app
 * and device values into the extraAtrrs map, on top of what RQAppInfo's constructor sets up.
 * Device brand and device name are read from static fields of android.os.Build by reflection, and
 * the finished map is logged through toString once it is filled.
 */
package com.vellalix.common.rqbean;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 批量下载请求参数
 */

public class RQBatchDown extends RQAppInfo {
    private static final long serialVersionUID = -3170741091899822369L;
    public static final String TAG = "RQBatchDown";

    /**
     * Filled only in the constructor. userId and cityId are present only when SPStorage returns
     * stored user detail; the other five keys are always put.
     */
    public Map<String,Object> extraAtrrs = new HashMap<>();

    public RQBatchDown(Context context) {
        super(context);

        UserDetailVO userVO = SPStorage.getUserDetail(context);

        if(userVO!=null){
            extraAtrrs.put("userId", userVO.getUserId());
            extraAtrrs.put("cityId", userVO.getCityId());
        }

        extraAtrrs.put("userName",Util_V1_V2.getUserName(context));
        extraAtrrs.put("versionName",Util_V1_V2.getAppVersionName(context));
        extraAtrrs.put("sdkVersion",android.os.Build.VERSION.SDK_INT);
        extraAtrrs.put("brand",getBuildField("BRAND"));
        extraAtrrs.put("device",getBuildField("DEVICE"));

        Log.e(TAG,"param : "+toString());
    }

    /**
     * Scans every declared field of Build, logging each name and value, and returns the first
     * field whose name equals fieldName as a string, e.g. "BRAND" gives the value of Build.BRAND.
     * An empty name or no match gives an empty string, and a field that throws while being read is
     * logged and skipped.
     */
    private  String getBuildField(String fieldName) {
        String result = "";
        if(TextUtils.isEmpty(fieldName)){
            return result;
        }


        Field[] fields = android.os.Build.class.getDeclaredFields();
        for(Field field : fields) {
            if(field == null){
                continue;
            }
            try {
                field.setAccessible(true);//设置些属性是可以访问的
                Log.e(TAG,"getBuildField all : "+field.getName()+ " : "+field.get(null));
                if(fieldName.equals(field.getName())){
                    Log.e(TAG,"getBuildField : "+field.getName()+ " : "+field.get(null));
                    return field.get(null).toString();
                }
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "RQBatchDown{" +
                "extraAtrrs=" + extraAtrrs +
                '}';
    }
}
