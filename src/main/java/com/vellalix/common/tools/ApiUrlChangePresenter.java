/*
 * Switches the stored API base URL to the next one in a stored list, wrapping from last to first.
 * init must run before getInstance, which otherwise returns null.
 */
package com.vellalix.common.tools;

import android.content.Context;

import java.util.List;

public class ApiUrlChangePresenter {
    private static ApiUrlChangePresenter instance;
    private Context mContext;
    
    private ApiUrlChangePresenter(Context context){
        mContext = context;
    }
    
    /**
     * Keeps the application context, and later calls are ignored once an instance exists.
     */
    public static synchronized void init(Context context){
        if (instance == null){
            instance = new ApiUrlChangePresenter(context.getApplicationContext());
        }
    }

    public static ApiUrlChangePresenter getInstance() {
        return instance;
    }

    /**
     * 切换服务器
     */
    public void changeUrl(){
        String changeApiUrl = SPStorage.getApiUrl(mContext);
        List<String> urlList = SPStorage.getApiUrls(mContext);
        if (urlList == null || urlList.size() < 2){//至少要大于两个地址才能有切换
            return;
        }
        // Example: with the list A, B, C and a current URL of C, the match at the last index wraps
        // to A. A current URL that is not in the list leaves the setting unchanged, and with
        // duplicates the first match wins.
        for (int i = 0; i < urlList.size(); i++) {
            if (changeApiUrl.equals(urlList.get(i))){//相等说明已经找到当前的地址，此时应该切换到下一个
                if (i == urlList.size() - 1){
                    i = 0;
                } else {
                    i = i + 1;
                }
                changeApiUrl = urlList.get(i);
                SPStorage.setApiUrl(mContext, changeApiUrl);
                break;
            }
        }
    }
}
