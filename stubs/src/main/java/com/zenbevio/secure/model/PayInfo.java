/*
 * Plain stand-in for the pay SDK's payment in progress: its request, basic info and the result
 * the pages leave on it.
 */
package com.zenbevio.secure.model;

public class PayInfo {

    private final PayRequest payRequest;
    private final BasicInfo basicInfo;
    private PayResult payResult;

    public PayInfo(PayRequest payRequest, BasicInfo basicInfo) {
        this.payRequest = payRequest;
        this.basicInfo = basicInfo;
    }

    public PayRequest getPayRequest() {
        return payRequest;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }
}
