/*
 * Resolves the list page size. One overload reads the setting keyed by SettingValues.分页大小 and
 * caches the first positive parsed value in a static field for later calls. The other overload
 * parses a given string. Both fall back to defaultSize on empty or non-numeric input.
 */
package com.vellalix.common.tools;

import android.content.Context;

import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.alvovo.tools.utils.StringUtil;

public class PageSizeUtils {

    private static int PAGE_SIZE = 0;

    public static int getPageSize(Context context, int defaultSize) {
        // A parsed 0 or negative value is returned but fails this test, so the setting is read
        // again on the next call.
        if (PAGE_SIZE > 0) return PAGE_SIZE;
        int result = defaultSize;
        GetSettingValuePresenter mPresenter = new GetSettingValuePresenter(context);
        String value = mPresenter.getValueByKey(GetSettingValuePresenter.SettingValues.分页大小.value);
        if (StringUtil.isEmpty(value)) {
            return result;
        }

        try {
            result = Integer.valueOf(value);
            PAGE_SIZE = result;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getPageSize(String value,int defaultSize){
        int result = defaultSize;
        // "20" returns 20, while "" or "abc" returns defaultSize.
        if (StringUtil.isEmpty(value))
            return result;
        try {
            result = Integer.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

}
