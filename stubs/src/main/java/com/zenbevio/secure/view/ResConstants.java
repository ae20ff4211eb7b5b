/*
 * Plain stand-in for the pay SDK's resource constants: the texts of its pages and the ids of the
 * views its page views create in code.
 */
package com.zenbevio.secure.view;

public final class ResConstants {

    private ResConstants() {
    }

    public static final class Strings {
        public static final String agreementTitle = "服务协议";
        public static final String smsSubmitting = "正在提交…";
        public static final String smsSentHint = "验证码已发送至 <font color='#ff5f00'>%s</font>";
        public static final String resultMessageProduct2 = "请确认银行卡信息后重新支付";
        public static final String resultMessageProcessing = "支付处理中，请稍后查询结果";
        public static final String headerClose = "关闭";
        public static final String smsConfirm = "确认";
        public static final String smsResend = "重新发送";
        public static final String smsResendIn = "%d秒后重发";
        public static final String resultConfirm = "重新支付";
        public static final String resultCancel = "取消";
        public static final String resultCall = "联系客服";
        public static final String cardNumberHint = "请输入银行卡后四位";
        public static final String payUnavailable = "支付服务暂不可用，本次未支付";
    }

    public static final class Ids {
        public static final int headerClose = 0x0e000001;
        public static final int headerTitle = 0x0e000002;
        public static final int agreementWebView = 0x0e000010;
        public static final int smsHint = 0x0e000020;
        public static final int smsInput = 0x0e000021;
        public static final int smsResend = 0x0e000022;
        public static final int smsConfirm = 0x0e000023;
        public static final int resultTitle = 0x0e000030;
        public static final int resultMessage = 0x0e000031;
        public static final int resultConfirm = 0x0e000032;
        public static final int resultCancel = 0x0e000033;
        public static final int resultCall = 0x0e000034;
        public static final int authWindow = 0x0e000035;
        public static final int cardNumberInput = 0x0e000040;
        public static final int cardNumberConfirm = 0x0e000041;
    }
}
