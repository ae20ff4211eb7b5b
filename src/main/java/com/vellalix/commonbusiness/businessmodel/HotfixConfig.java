/*
 * Serializable settings kept through getters and setters: a prompt flag, an on/off state, a list
 * of excluded SDK names, a repair file URL, a city id and the permitted user names. The class only
 * stores and returns these values and makes no decision on them itself.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotfixConfig implements Serializable {

    private int forceDialog;//是否弹提示
    private int hotfixState;//0，关闭，1开启
    /**
     * Starts as an empty list, so getNotHotfixSdk returns non-null unless a setter passes null.
     * userNames has no default and stays null until set.
     */
    private List<String> notHotfixSdk = new ArrayList<>();

    private String repairFileUrl;
    private String cityId; //城市id
    private List<String> userNames;//允许热修复的用户名


    public int getForceDialog() {
        return forceDialog;
    }

    public void setForceDialog(int forceDialog) {
        this.forceDialog = forceDialog;
    }

    public int getHotfixState() {
        return hotfixState;
    }

    public void setHotfixState(int hotfixState) {
        this.hotfixState = hotfixState;
    }

    public List<String> getNotHotfixSdk() {
        return notHotfixSdk;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show here too.
     */
    public void setNotHotfixSdk(List<String> notHotfixSdk) {
        this.notHotfixSdk = notHotfixSdk;
    }


    public String getRepairFileUrl() {
        return repairFileUrl;
    }

    public void setRepairFileUrl(String repairFileUrl) {
        this.repairFileUrl = repairFileUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    public void setUserNames(List<String> userNames) {
        this.userNames = userNames;
    }
}
