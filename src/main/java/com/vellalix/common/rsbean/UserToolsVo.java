/*
 * Describes one tool entry with an icon, a target URL, a name and an int type, and chooses the
 * title for its target page.
 */
package com.vellalix.common.rsbean;

import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;

public class UserToolsVo implements Serializable {

    public String iconUrl;
    public String skipPageTitle;
    public String skipUrl;
    public String toolName;
    /**
     * Carried as given; nothing in this type reads it.
     */
    public int toolType;

    public String getPageTitle(){
        // Falls back to toolName when StringUtil.isEmpty(skipPageTitle) holds, and toolName itself may
        // be null.
        if(StringUtil.isEmpty(this.skipPageTitle)){
            return this.toolName;
        }else{
            return this.skipPageTitle;
        }
    }

    @Override
    public String toString() {
        return "UserToolsVo{" +
                "iconUrl='" + iconUrl + '\'' +
                ", skipPageTitle='" + skipPageTitle + '\'' +
                ", skipUrl='" + skipUrl + '\'' +
                ", toolName='" + toolName + '\'' +
                ", toolType=" + toolType +
                '}';
    }
}
