package com.vellalix.main.presenter;

import android.content.Context;

import com.vellalix.common.callback.ModelCallBackTest;
import com.vellalix.common.rqbean.base.RQDatas;
import com.vellalix.common.rsbean.RSGetValueSetting;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.alvovo.tools.utils.StringUtil;
import com.teldalia.webpimgloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 此类是获取配置值的接口
 */

public class GetSettingValuePresenter {

    private Context context;

    /**
     * Static and shared by all instances; it is overwritten on every successful load, including
     * with null when the key is missing.
     */
    public static String mWaterMarkImageUrl;
    /**
     * Left unchanged when the new watermark is empty, so it can still hold the result of an
     * earlier load.
     */
    public static boolean isWaterMarkUrl;
    public static String mUnderwritingWatermark;
    public static boolean isUnderwritingWatermark;

    /**
     * Each constant's value is the configuration code sent to the server and the key read from the
     * returned map. Adding a constant adds its code to every request.
     */
    public enum SettingValues{
        订单评价按钮文案("OrderEvaluationButtonText"),
        分页大小("PageSize"),
        兑奖说明("AwardExplain"),
        全场满减产品列表图片水印("ProductListFullReduceWatermark"),
        帮助中心URL("HelpDocURL"),
        全场立减描述信息URL("FullReduceDescURL"),
        未登录查看价格描述("UnLoginPriceDesc"),
        未登录购买描述("UnLoginBuyDesc"),
        审核拒绝查看价格描述("AuditRejectionPriceDesc"),
        审核拒绝购买描述("AuditRejectionBuyDesc"),
        优惠码使用描述("CouponCodeUseDescUrl"),
        消息中心URL("MessageCenterUrl"),
        小程序版本号("WeChatAPPVersion"),
        独家包销水印("ProductUnderwritingWatermark"),
        我的类目扫码URL("MycategoryScanBottleCodeUrl"),
        红包使用规则URL("BonusRuleURL"),
        酒币规则URL("IntegralRuleURL"),
        优惠券使用规则Url("CouponRuleURL"),
        预售产品标签("PresaleProductLabel"),
        订单自提描述("SelfPickUpDesc"),
        预售订单自提描述("PresaleSelfPickUpDesc"),
        零头结转描述("OddBalanceDesc"),
        扫码提示文案("ScancodePrompt"),
        领劵中心("CouponCenterCompatibleUrl"),
        白条支付文案("WhiteBarPayBillDesc"),
        活动详情大图尺寸("PromotionDetailSize"),
        我的页面页中广告尺寸("MyPageCentreBannerSize"),
        微信网页支付("WeChatWebPayURL"),
        订单评价跳转URL("OrderEvaluationSkipUrl"),
        退款须知URL("RefundInstructionsUrl"),
        购物车产品最大数量限制提示("ShoppingCartMaxSizeDesc"),
        连锁标签跳转URL("ChainShopTagTargetUrl"),
        连锁标签名称("ChainShopTagName"),
        连锁标签未选中图标URL("ChainShopTagUnselectedIconUrl"),
        连锁标签选中图标URL("ChainShopTagSelectedIconUrl"),
        游客模式是否可切城市("VisitorSupportSwitchCity"),
        兑奖商品顶部说明("AwardPrizeTopExplain"),
        多支付弹窗仅支持在线支付文案("OnlyOnlinePayment"),
        多支付弹窗支持在线支付和货到付款文案("OnlinePaymentAndCashOnDelivery"),
        仅支持货到付款文案("OnlySupportCashPayDisplayText"),
        订单提交顶部地址提示文案("OrderSubmitAddressTip"),
        订单立减总金额显示标题("OrderTotalReduceAmountTitle"),
        仅支持在线支付显示文本("OnlySupportOnlinePaymentDisplayTxt"),
        应用logo类型配置("AppLogoType");

        SettingValues(String value) {
            this.value = value;
        }
        public String value;
    }

    public GetSettingValuePresenter(Context context) {
        this.context = context;
    }

    public void getSettingValue() {
        String url = ApiUrls.根据配置代码获取配置信息.getUrl(context);
        // If the configured URL does not start with http, nothing is requested and nothing is
        // stored.
        if (!url.startsWith("http")) {
            return;
        }
        RQDatas rq = null;
        List<String> names = new ArrayList<String>();
        SettingValues[] values = SettingValues.values();
        // Names are collected in declaration order, covering every constant.
        for (SettingValues value : values) {
            names.add(value.value);
        }
        rq = new RQDatas(context, names);

        ApiUtils.post(context, url, rq, new ModelCallBackTest(context,false,false,false) {
            @Override
            protected Class<?> getModleClass() {
                return RSGetValueSetting.class;
            }

            @Override
            public void onSuccess(RSBase obj) {
                // Only an RSGetValueSetting with non-null data reaches saveSettingValue; anything
                // else leaves the statics and storage as they were.
                if (obj instanceof RSGetValueSetting) {
                    RSGetValueSetting rs = (RSGetValueSetting) obj;
                    if (rs.data == null) {
                        return;
                    }
                    saveSettingValue(rs.data);
                }
            }
        });
    }

    public void getNoTokenSettingValue() {
        String url = ApiUrls.根据配置代码获取配置信息.getUrl(context);
        if (!url.startsWith("http")) {
            return;
        }
        RQDatas rq = null;
        List<String> names = new ArrayList<String>();
        SettingValues[] values = SettingValues.values();
        for (SettingValues value : values) {
            names.add(value.value);
        }
        rq = new RQDatas(context, names);

        // Sends the same request as getSettingValue but through postNoToken, so the request goes
        // out without the token.
        ApiUtils.postNoToken(context, url, rq, new ModelCallBackTest(context,false,false,false) {
            @Override
            protected Class<?> getModleClass() {
                return RSGetValueSetting.class;
            }

            @Override
            public void onSuccess(RSBase obj) {
                if (obj instanceof RSGetValueSetting) {
                    RSGetValueSetting rs = (RSGetValueSetting) obj;
                    if (rs.data == null) {
                        return;
                    }
                    saveSettingValue(rs.data);
                }
            }
        });
    }

    private void saveSettingValue(Map<String,String> data){
        mWaterMarkImageUrl = data.get(SettingValues.全场满减产品列表图片水印.value);
        if(!StringUtil.isEmpty(mWaterMarkImageUrl)) {
            isWaterMarkUrl = mWaterMarkImageUrl.startsWith("http://") || mWaterMarkImageUrl.startsWith("https://");
        }
        mUnderwritingWatermark=data.get(SettingValues.独家包销水印.value);
        if(!StringUtil.isEmpty(mUnderwritingWatermark)){
            isUnderwritingWatermark = mUnderwritingWatermark.startsWith("http://") || mUnderwritingWatermark.startsWith("https://");
        }

        //连锁标签
       String chainShopTagUnselectedIconUrl =  data.get(SettingValues.连锁标签未选中图标URL.value);
        if(!StringUtil.isEmpty(chainShopTagUnselectedIconUrl)) {
            // Starts loading each non-empty tag icon URL through ImageLoader, with a null first
            // argument.
            ImageLoader.getInstance().loadBitmap(null,chainShopTagUnselectedIconUrl);
        }

        String chainShopTagSelectedIconUrl =  data.get(SettingValues.连锁标签选中图标URL.value);
        if(!StringUtil.isEmpty(chainShopTagSelectedIconUrl)) {
            ImageLoader.getInstance().loadBitmap(null,chainShopTagSelectedIconUrl);
        }

        // Saved last, with every returned entry; getValueByKey reads from this stored map.
        SPStorage.saveValueSettings(context, data);
    }

    private Map<String, String> getSettingValues() {
        return SPStorage.getValueSettings(context);
    }

    public String getValueByKey(String key) {
        Map<String, String> data = getSettingValues();
        // Returns null when nothing has been stored; a key that is missing from the stored map
        // also gives null.
        if (data == null) {
            return null;
        }
        return data.get(key);
    }
}
