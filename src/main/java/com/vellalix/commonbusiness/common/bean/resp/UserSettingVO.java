/*
 * Per-user display and level settings: a category switch, a display level, a test address, and
 * user-level data with a link to its rules.
 */
package com.vellalix.commonbusiness.common.bean.resp;

import java.io.Serializable;

public class UserSettingVO implements Serializable {
    /**
     * 是否打开产品库
     */
    public int categoryClass;

    /**
     * 测试地址，以测试前缀开头
     */
    public String appTest;

    /**
     * 产品的展示方式等级
     */
    public int displayClass;

    public String userClubUrl;
    public String userLevelId; //用户等级id（没有用户等级 设0）
    public String userLevelName; //用户等级名称 如 普通会员
    public String userLevelRuleUrl;// 用户等级规则链接

    @Override
    public String toString() {
        // userClubUrl is a field but is not printed in this text.
        return "UserSettingVO{" +
                "categoryClass=" + categoryClass +
                ", appTest='" + appTest + '\'' +
                ", displayClass=" + displayClass +
                ", userLevelId='" + userLevelId + '\'' +
                ", userLevelName='" + userLevelName + '\'' +
                ", userLevelRuleUrl='" + userLevelRuleUrl + '\'' +
                '}';
    }
}
