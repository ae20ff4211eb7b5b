/*
 * Holds one real-name authentication record: its id, an int state, a rejection reason, reward
 * text, the verified name and ID number, and an audit time kept as text. The constructor fills
 * only authenId, and toString prints every field, including the name and ID number.
 */
package com.vellalix.common.rsbean;

/**
 * Description: 实名认证记录
 */

public class UserAuthenRO {
    public String authenId;
    public int authenState;
    public String rejectReason;
    public String authenRewardInfo;
    public String trueName;//真实姓名
    public String idCardNo;//身份证号
    public String auditTime;
    public UserAuthenRO(String authenId){
        this.authenId = authenId;
    }

    @Override
    public String toString() {
        return "UserAuthenRO{" +
                "authenId='" + authenId + '\'' +
                ", authenState=" + authenState +
                ", rejectReason='" + rejectReason + '\'' +
                ", authenRewardInfo='" + authenRewardInfo + '\'' +
                ", trueName='" + trueName + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", auditTime='" + auditTime + '\'' +
                '}';
    }
}
