/*
 * Groups app-wide settings: contact numbers, welcome text, third-party payment expiry in minutes,
 * product display rules through ProductDisplayVO, and a set of on/off switches and mode codes. All
 * fields are public and are filled from outside. The no-argument constructor leaves every flag
 * false, every number 0 and every reference null; closeLogElk is also written false, explicitly.
 * The other constructor sets only orderTelephone.
 */
package com.vellalix.commonbusiness.common.bean.resp;

/**
 * Several ints hold mode codes rather than counts. oddBalanceMode 0, 1 or 2 controls whether the
 * small-change entry appears and whether it goes before or after the withdrawal balance.
 * shopCategoryShowMode 1 or 2 picks the category layout. Nothing in this class checks these
 * ranges.
 */
public class BatchSettingVO {
    /**
     * 订单电话
     */
    public String orderTelephone;
    /**
     * 启动页欢迎语
     */
    public String startMessage;

    /**
     * 市公司电话
     */
    public String cityServiceTelephone;

    /**
     * 第三方支付过期时间(分钟)
     */
    public int orderPayExpireTime;

    /**
     * 产品展示设置
     */
    public ProductDisplayVO productDisplay;

    /**
     * 测试地址，以测试前缀开头
     */
    public String appTest;


    /**
     * 是否能够解锁自提订单 0 不允许 1 允许
     */
    public boolean unlockSelfPickup;
	
	/**
     * 签到获取积分活动的H5页面地址
     */
    public String signInUrl;

    /**
     * 区服务商下是否能够搜索商品（分类展示） 0-分类展示(服务商下所有商品)
     */
    public String productSearchLabel;

    /**
     * 0:无零钱功能（不显示零钱模块入口） 1:展示在已申请提现的余额之前 2:展示在已申请提现的余额之后
     */
    public int oddBalanceMode;

    /**
     * true：开启线上支付 false：不开启
     */
    public boolean openOnlinePay;

    /**
     * true：开启个人网银 false：不开启
     */
    public boolean openPersonalBank;

    /**
     * 展示分类 0:展示三级分类
     */
    public int showCategory;

    /**
     * H5 是否开启平台抽奖功能
     */
    public boolean openAward;

    /**
     * 区域首单需要审核时所需的最小金额
     */
    public double minBuyAmount;

    /**
     * 收货人信息是否（每次购买成功后）需要重新审核 true:需要 false：不需要
     */
    public boolean addressNeedCheck;

    /**
     * 在产品列表 焦点是否显示券标签
     */
    public String productListCouponDesc;

    /**
     * 首次在全区登录 APP 是否需要显示送货区域及扫一扫的说明 不为空-提示窗口显示
     */
    public String enableDeliveryPopup;

    /**
     * 在产品列表 焦点是否显示券优惠标签
     */
    public String productListDiscountDesc;

    /**
     * 是否允许首页产品添加至购物
     */
    public boolean enableHomeProductAddShopCart;

    /**
     * 是否开启扫我的货币赠送功能
     */
    public boolean enableScanMyShelfGiftBonus;

    /**
     * 商品分类样式：1:左边 中间 右边样式 2:上面 下面样式
     */
    public int shopCategoryShowMode;

    /**
     * 是否开启二维码默认支付
     */
    public boolean openQMPay;

    /**
     * 是否开启蓝海默认支付
     */
    public boolean openBLPay;

    /**
     * 首页品牌促销是否显示产品库存
     */
    public boolean showHomePromotionInventory;

    /**
     * 是否关闭log elk
     */
    public boolean closeLogElk = false;

    /**
     * Every setting other than the order phone number keeps its default value.
     */
    public BatchSettingVO(String orderTelephone){
        this.orderTelephone = orderTelephone;
    }

    /**
     * Declared because adding the one-argument constructor removes Java's implicit no-argument
     * one.
     */
    public BatchSettingVO(){

    }

    @Override
    public String toString() {
        // Prints every field in declaration order; productDisplay prints through
        // ProductDisplayVO.toString, or as null when unset.
        return "BatchSettingVO{" +
                "orderTelephone='" + orderTelephone + '\'' +
                ", startMessage='" + startMessage + '\'' +
                ", cityServiceTelephone='" + cityServiceTelephone + '\'' +
                ", orderPayExpireTime=" + orderPayExpireTime +
                ", productDisplay=" + productDisplay +
                ", appTest='" + appTest + '\'' +
                ", unlockSelfPickup=" + unlockSelfPickup +
                ", signInUrl='" + signInUrl + '\'' +
                ", productSearchLabel='" + productSearchLabel + '\'' +
                ", oddBalanceMode=" + oddBalanceMode +
                ", openOnlinePay=" + openOnlinePay +
                ", openPersonalBank=" + openPersonalBank +
                ", showCategory=" + showCategory +
                ", openAward=" + openAward +
                ", minBuyAmount=" + minBuyAmount +
                ", addressNeedCheck=" + addressNeedCheck +
                ", productListCouponDesc='" + productListCouponDesc + '\'' +
                ", enableDeliveryPopup='" + enableDeliveryPopup + '\'' +
                ", productListDiscountDesc='" + productListDiscountDesc + '\'' +
                ", enableHomeProductAddShopCart=" + enableHomeProductAddShopCart +
                ", enableScanMyShelfGiftBonus=" + enableScanMyShelfGiftBonus +
                ", shopCategoryShowMode=" + shopCategoryShowMode +
                ", openQMPay=" + openQMPay +
                ", openBLPay=" + openBLPay +
                ", showHomePromotionInventory=" + showHomePromotionInventory +
                ", closeLogElk=" + closeLogElk +
                '}';
    }
}
