package com.vellalix.common.temporary.pay;

/**
 * 支付回调接口
 */
public interface OnPayDialogListener {
    /**
     * 支付成功
     * @param payState 支付结果类型
     */
    void onShowDialogPaySuccess(int payState, String orderNo);

    /**
     * 支付失败
     * @param payState 支付结果类型
     */
    void onShowDialogPayFailed(int payState, String orderNo);
}
