/*
 * Holds the common fields of a service response and the rules for picking which text to show.
 * Subclasses add the payload, and the getters fall back between errorCode, message and desc.
 */
package com.vellalix.common.rsbean.base;

import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;

public class RSBase implements Serializable{
    private static final long serialVersionUID = -1448562294793404276L;

    public boolean success;
    public String message;//描述
    public String desc;//描述
    public String serviceTime;
    private String errorCode;//显示给用户的提示

    public RSBase(){}

    public RSBase(boolean success, String message, String desc) {
        this.success = success;
        this.message = message;
        this.desc = desc;
    }

    /**
     * message和errCode 返回一个
     * @return
     */
    public String getMessage(){
        // errorCode wins over message whenever StringUtil.isEmpty(errorCode) is false.
        return !StringUtil.isEmpty(errorCode)?errorCode:message;
    }

    public String getDesc() {
        // Falls back to message when StringUtil.isEmpty(desc) is true.
        return StringUtil.isEmpty(desc) ?message :desc;
    }

    /**
     * This can differ from getMessage because getDesc falls back to the raw message field. For
     * example, with desc empty, message "a" and errorCode "b", this returns "a" while getMessage
     * returns "b". errorCode is reached only when desc and message are both empty.
     */
    public String getDescOrMessage(){
        return StringUtil.isEmpty(getDesc())?getMessage():getDesc();
    }



    public String toString(){
        return "RSBase{success="+success+", message='" + message + '\'' +", desc='"+desc+'\''+", serviceTime='" + serviceTime + '\'' +", errorCode='" + errorCode + '\'' +'}';
    }
}
