/*
 * Turns a redirect link into a navigation action. getRedirectType reads the query part of the link
 * into a fresh YRedirectVo holding the type code, dataId, title, coupon and amount fields. The
 * four-argument redirectUrl then switches on that type code to open a screen through
 * ZenderixRouter or an explicit Intent, reload the token, share content or finish the current
 * activity. Type codes the switch does not handle, including ToDuiJiangPage and TO_PHOTO_CHOOSE,
 * go with the raw link to a DefaultRedirectUrlCallback. No state is shared between calls, since
 * each parse builds a new value object.
 */
package com.vellalix.common.base.webviewbase;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.uri.ZenderixUri;
import com.vellalix.RouterRules;
import com.vellalix.common.base.BaseRedirectWebViewActivity;
import com.vellalix.common.base.EvaluationSinglePageWebViewActivity;
import com.vellalix.common.base.model.YRedirectVo;
import com.vellalix.common.model.WebModel;
import com.vellalix.common.pmodel.ProductDetail;
import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.vellalix.common.rsbean.SearchProductsDatas;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.IntentToMain;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.tools.ShareUtils;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.vellalix.common.tools.TokenVerifyPresenter;
import com.vellalix.common.tools.Util_V2;
import com.vellalix.commonbusiness.businessmodel.RSRefreshToken;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.vellalix.productnew.model.CombineDetailDatas;
import com.vellalix.productnew.model.PromotionDetailDatas;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Instances hold no fields; parsing results live only in the YRedirectVo built for each call, so
 * one instance can serve many redirects.
 */
public final class YJPRediectType {

    /**
     * Type codes compared against the parsed miritoType value. Default also marks a type that was
     * never set or was not numeric, and 20 has no constant, so a link with type 20 reaches the
     * default branch.
     */
    public static final int Default = -1;
    public static final int TokenFailure = 0;
    static final int ToHomePage = 1;
    public static final int ToDuiJiangPage = 2;
    static final int TO_PRODUCT_DETAIL = 3; //商品详情
    static final int TO_MY_BONUS = 4; //我的奖励
    static final int TO_MY_COUPONS = 5; //我的优惠券
    static final int TO_FIND_PRODUCT_DETAIL = 6; //找到丢失的商品详情
    static final int TO_USER_COMPLAINS_DETAIL = 7; //投诉详情页
    static final int TO_MEMBER_CLUB = 8; //会员俱乐部
    static final int TO_ORDER_EVALUATE = 9; //订单评价
    static final int TO_AWARDS_ORDER_DETAIL = 10; //获得大奖订单详情
    static final int TO_DISCOUNT_DETAIL = 11; //打折详情
    static final int TO_TIMELIMIT_DETAIL = 12; //限时惠详情
    static final int TO_COMBINE_DETAIL = 13; //商品套餐详情
    static final int TO_GATHER_DETAIL = 14; //商品凑单详情
    static final int TO_ORDER_DETAIL = 15; //订单跳转
    static final int TO_RETURN_ORDER_DETAIL = 16; //退货订单跳转
    static final int TO_SHOP_CART = 17; //进入购物车
    static final int TO_NOTICE_DETAIL = 18; //进入通知公告
    static final int SHARE_ANSWERS = 19; //分享答案
    static final int DEALER_COUPONS = 21; //经销商优惠券
    static final int COUPON_PRODUCT_LIST = 22; //使用优惠券的商品列表
    static final int PRODUCT_LIST = 23; //商品列表
    static final int SPECIAL_AREA_CATEGORY = 24; //进入专区类目
    static final int TO_STOCKFRAGMENT = 25;//打开首页类目
    public static final int TO_PHOTO_CHOOSE = 26; //商品分享后点击图片跳转选择图片页面
    static final int YJP_COINS = 27; //易酒币
    static final int TO_FULL_GIFT_PROMOTION_DETAIL = 28;//满赠详情
    static final int TO_FULL_REDUCE_PROMOTION_DETAIL = 29;//满减详情

    /**
     * Query parameter names. The parser matches them by substring containment of the decoded name,
     * not by equality, so a name such as xmiritoType also counts as miritoType.
     */
    public static final String MIRITO_TYPE = "miritoType";
    public static final String MIRITO_TITLE = "miritoTitle";
    /**
     * dataId is read apart from the other pairs: its value runs from just after dataId= to the end
     * of the query, so it has to be the last parameter.
     */
    static final String MIRITO_DATA_ID = "dataId";
    static final String MIRITO_AMOUNT = "amount";
    static final String MIRITO_AMOUTFROM = "useOrderAmountFrom";
    static final String MIRITO_SPECIAL = "speacialAreaId";
    static final String MIRITO_COUPONTYPE = "couponType";
    static final String MIRITO_TEMPLATE_ID = "couponTemplateId";

    /**
     * @param rediectData 要解析的接口数据
     */
    private YRedirectVo getRedirectType(String rediectData) {
        // Returned even for empty or null input; every field then keeps the value YRedirectVo
        // starts with.
        YRedirectVo rdVo = new YRedirectVo();
        if(!StringUtil.isEmpty(rediectData)){
            // With no '?' indexOf gives -1, so substring(0) keeps the whole string as the query.
            int index = rediectData.indexOf("?");
            String needData = rediectData.substring(index + 1);
            if (needData.length() > 0) {
                // The last '#' starts a fragment that is dropped. Example:
                // "p?miritoType=3&dataId=123#top" leaves needData as "miritoType=3&dataId=123".
                int index_end = needData.lastIndexOf("#");
                if (index_end != -1) {
                    needData = needData.substring(0, index_end);
                }
                //如果有?后面有#则要进行分割，不然最后的数据会出现问题(dataId包含#？)
                if (needData.contains(MIRITO_DATA_ID+"=")) {
                    int index_id = needData.indexOf(MIRITO_DATA_ID+"=");
                    // dataId_end points just past "dataId=". Because needData began at index + 1
                    // in rediectData and has only been cut at its end, index + 1 + dataId_end is
                    // the same position in the raw string.
                    int dataId_end = index_id + MIRITO_DATA_ID.length()+1;
                    String temp = needData.substring(dataId_end);
                    //有可能dataId在最后并值不被urlencode过导致出错，here处理,哎。。。
                    if (!StringUtil.isEmpty(temp) && temp.startsWith("http")) {
                        rdVo.dataId = rediectData.substring(index + 1 + dataId_end);
                    } else {
                        rdVo.dataId = needData.substring(dataId_end);
                    }
                    // Cutting needData before dataId= keeps the dataId value out of the split
                    // below; any pairs written after dataId stay inside dataId.
                    needData = needData.substring(0, index_id);
                }
                String[] names = needData.split("&");
                for (String name : names) {
                    // Only pairs whose '=' is neither first nor last are read, so "a=", "=b" and
                    // "flag" are skipped.
                    int nameValuINt = name.indexOf('=');
                    //如果等号在最前面或者最后面说明这是一个错误的name=value形式
                    if (nameValuINt > 0 && nameValuINt < name.length() - 1) {
                        String tempName = "";
                        String tempValue = "";
                        // If the name fails to decode, both stay empty and the pair matches no
                        // key. If only the value fails, the name still matches and its field is
                        // set to an empty string. A bad escape such as %zz raises
                        // IllegalArgumentException here.
                        try {
                            tempName = URLDecoder.decode(name.substring(0, nameValuINt), "UTF-8");
                            tempValue = URLDecoder.decode(name.substring(nameValuINt + 1), "UTF-8");
                        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        if (tempName.contains(MIRITO_TYPE)) {
                            // 字符转换成int  如果没有被赋值过才进行整数的转换
                            if (rdVo.dataType == Default) { //因为url会自己拼接东西，导致会有多个重复的yiliudiTpye,所以只能限定让它赋值一次
                                try {
                                    rdVo.dataType = Integer.parseInt(tempValue);
                                } catch (NumberFormatException e) {
                                    rdVo.dataType = Default;
                                }
                            }
                        }
                        // These keys are not guarded, so a later duplicate overwrites an earlier
                        // value.
                        if (tempName.contains(MIRITO_TITLE)) {
                            rdVo.title = tempValue;
                        }
                        if (tempName.contains(MIRITO_AMOUNT)) {
                            rdVo.amount = tempValue;
                        }
                        if (tempName.contains(MIRITO_AMOUTFROM)) {
                            rdVo.useOrderAmountFrom = tempValue;
                        }
                        if (tempName.contains(MIRITO_SPECIAL)) {
                            rdVo.speacialAreaId = tempValue;
                        }
                        if (tempName.contains(MIRITO_COUPONTYPE)) {
                            rdVo.couponType = tempValue;
                        }
                        if (tempName.contains(MIRITO_TEMPLATE_ID)) {
                            rdVo.couponTemplateId = tempValue;
                        }
                        if (tempName.contains("orderNO")) {
                            rdVo.orderNO = tempValue;
                        }
                    }
                }
                // 如果是分享答案，需要转码
                if (rdVo.dataType == SHARE_ANSWERS) {
                    try {
                        String str = "";
                        if (!TextUtils.isEmpty(rdVo.dataId)) {
                            str = new String(Base64.decode(rdVo.dataId.getBytes(), Base64.DEFAULT));
                        }
                        rdVo.dataId = URLDecoder.decode(str, "UTF-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return rdVo;
    }

    /**
     * @param uriData    要解析的链接
     * @param baseWebAct webview基类Activity
     */
    public void redirectUrl(String uriData, final BaseRedirectWebViewActivity baseWebAct) {
        // The activity is passed both as host and as the DefaultRedirectUrlCallback, so link types
        // with no case in the switch are handed back to it.
        redirectUrl(uriData, baseWebAct, new TokenVerifyPresenter.OnTokenReloadListener() {
                    @Override
                    public void onSuccess(RSRefreshToken refreshTokenRs) {
                        // On a new token, dataSet is cleared and the page from query_webModel is
                        // reloaded with the token added by getTokenUrl. Nothing happens when the
                        // activity or its dataSet is null.
                        if (baseWebAct != null && baseWebAct.dataSet != null) {
                            baseWebAct.dataSet.clear();
                            String newUrl = BaseRedirectWebViewActivity.getTokenUrl(baseWebAct.query_webModel.getUrl(), refreshTokenRs.data.token);
                            baseWebAct.loadWebUrl(newUrl);
                        }
                    }

                    @Override
                    public void onTokenRequestFailed(int failureType, Exception e, RSBase usualResultVo) {
                        // Any failed token request sends the user to login.
                        Util_V2.toLogin(baseWebAct);
                    }
                }
                , baseWebAct
        );
    }


    /**
     * Receives the type code and the unparsed link for types the switch does not handle.
     */
    public interface DefaultRedirectUrlCallback {

        void redirectUrl(int redirectType, String url);

    }

    public void redirectUrl(String uriData, Activity activity, TokenVerifyPresenter.OnTokenReloadListener listener,
                            DefaultRedirectUrlCallback callback) {
        // A null activity makes the call do nothing, not even parse the link.
        if (activity != null) {
            YRedirectVo rData = getRedirectType(uriData);
            switch (rData.dataType) {
                // The reload runs through the TokenVerifyPresenter singleton; the given listener
                // decides what follows.
                case TokenFailure://token失败重新请求token
                    TokenVerifyPresenter.getInstance().reloadToken(listener);
                    break;
                case ToHomePage:
                    Util_V2.toHomePage(activity);
                    activity.finish(); //返回首页要finish当前页面
                    break;
                case TO_PRODUCT_DETAIL:
                    toProductDetail(rData, activity);
                    break;
                case TO_MY_BONUS:
                    toMyBonus(activity);
                    break;
                case TO_MY_COUPONS:
                    toMyCoupons(activity);
                    break;
                case TO_FIND_PRODUCT_DETAIL:
                    toFindProductDetail(rData, activity);
                    break;
                case TO_USER_COMPLAINS_DETAIL:
                    toUserComplainsDetail(rData, activity);
                    break;
                case TO_MEMBER_CLUB:
                    toMemberClub(rData, activity);
                    break;
                case TO_ORDER_EVALUATE:
                    toOrderEvaluate(rData, activity);
                    break;
                case TO_AWARDS_ORDER_DETAIL: //获得大奖的订单详情
                    toAwardOrderDetail(rData, activity);
                    break;
                case TO_DISCOUNT_DETAIL: //打折详情
                    // Discount, time-limited and gather details share one route and differ only in
                    // the promotion type passed.
                    toEventDetail(rData, ApiConstants.PromotionType.打折促销.type, activity);
                    break;
                case TO_TIMELIMIT_DETAIL: //限时惠详情
                    toEventDetail(rData, ApiConstants.PromotionType.限时惠.type, activity);
                    break;
                case TO_COMBINE_DETAIL: //套餐详情
                    toCombineProductDetail(rData, activity);
                    break;
                case TO_GATHER_DETAIL: //凑单详情
                    toEventDetail(rData, ApiConstants.PromotionType.凑单活动.type, activity);
                    break;
                case TO_RETURN_ORDER_DETAIL: //退货订单
                    toReturnOrderDetail(rData, activity);
                    break;
                case TO_ORDER_DETAIL: //订单跳转
                    toOrderDetail(rData, activity);
                    break;
                case TO_SHOP_CART: //进入购物车
                    toShopCart(activity);
                    break;
                case TO_NOTICE_DETAIL: //进入通知公告
                    toNoticeDetail(rData, activity);
                    break;
                case SHARE_ANSWERS: //分享答案
                    // Shares dataId, already Base64- and URL-decoded by getRedirectType, as JSON
                    // content with a fixed image.
                    new ShareUtils(activity).setDrawableRes(R.drawable.ic_share_answers)
                            .setJsonContent(rData.dataId).shareJson();
                    break;
                // Dealer coupons open the same personal coupon list as TO_MY_COUPONS.
                case DEALER_COUPONS:
                    toMyCoupons(activity);
                    break;
                case COUPON_PRODUCT_LIST:
                    startUseOrderCouponActivity(rData, activity);
                    break;
                case PRODUCT_LIST:
                    startSearchProductsActivity(rData, activity);
                    break;
                case SPECIAL_AREA_CATEGORY: //进入专区类目
                    startSecondSpecialAreaMainActivity(rData, activity);
                    break;
                case TO_STOCKFRAGMENT:
                    startStockFragment(activity);
                    break;
                case YJP_COINS:
                    startYJPCoinsActivity(activity);
                    break;
                case TO_FULL_GIFT_PROMOTION_DETAIL:
                    startFullReduceProductListActivity(rData, ApiConstants.PromotionType.订单满赠.type, activity);
                    break;
                case TO_FULL_REDUCE_PROMOTION_DETAIL:
                    startFullReduceProductListActivity(rData, ApiConstants.PromotionType.订单满减.type, activity);
                    break;
                // The callback gets the original uriData rather than the parsed fields; with a
                // null callback the link is dropped without any action.
                default: {
                    if (callback != null) {
                        callback.redirectUrl(rData.dataType, uriData);
                    }
                }
            }
        }
    }

    private void toNoticeDetail(YRedirectVo rData, Activity activity) {
        // dataId is loaded directly as the page URL.
        Intent intent = new Intent(activity, BaseRedirectWebViewActivity.class);
        WebModel webModel = new WebModel();
        webModel.setUrl(rData.dataId);
        webModel.setTitle("通知公告");
        // Records this class's name as the source of the page.
        webModel.setSource(getClass().getName());
        intent.putExtra("web_data", webModel);
        activity.startActivity(intent);
    }

    private void toShopCart(Activity activity) {
        Util_V2.gotoShopCarFragment(activity);
    }

    private void toUserComplainsDetail(YRedirectVo rData, Activity activity) {
        // Uses the same route as toFindProductDetail; the two differ only in the second format
        // argument, 0 here and 1 there.
        ZenderixRouter
                .getClient(activity)
                .build(new ZenderixUri(String.format(RouterRules.CI_StartUserComplaintDetailByActivity, rData.dataId, 0)))
                .navigate();
    }

    private void toFindProductDetail(YRedirectVo rData, Activity activity) {
        ZenderixRouter
                .getClient(activity)
                .build(new ZenderixUri(String.format(RouterRules.CI_StartUserComplaintDetailByActivity, rData.dataId, 1)))
                .navigate();
    }

    private void toAwardOrderDetail(YRedirectVo rData, Activity activity) {
        ZenderixRouter
                .getClient(activity)
                .build(new ZenderixUri(String.format(RouterRules.CI_START_AWARD_ORDERDETAIL_ACTIVITY, rData.dataId)))
                .navigate();
    }

    private void toReturnOrderDetail(YRedirectVo rData, Activity activity) {
        ZenderixRouter
                .getClient(activity).build(String.format(RouterRules.CI_START_RETURN_DETAIL_ACTIVITY, rData.dataId))
                .navigate();
    }

    private void toOrderDetail(YRedirectVo rData, Activity activity) {
        // 如果orderNO不为空，则用orderNO
        String id = TextUtils.isEmpty(rData.orderNO) ? rData.dataId : rData.orderNO;
        ZenderixRouter
                .getClient(activity).build(String.format(RouterRules.CI_START_ORDER_DETAIL_ACTIVITY, id)).navigate();
    }

    private void toCombineProductDetail(YRedirectVo rData, Activity activity) {
        // The route carries the promotion as a JSON string from getUTF8Json, placed into the rule
        // by String.format.
        CombineDetailDatas combineDetailDatas = new CombineDetailDatas.Builder().mPromotionId(rData.dataId).build();
        ZenderixRouter
                .getClient(activity)
                .build(String.format(RouterRules.CI_START_COMBINE_PRODUCT_DETAIL_ACTIVITY, ShopCartStringUtil.getUTF8Json(combineDetailDatas)))
                .navigate();
    }

    /**
     * 打开活动详情-限时惠详情、打折详情、凑单活动
     */
    private void toEventDetail(YRedirectVo rData, int promotionType, Activity activity) {
        // Only the event id and promotion type are set; no other parsed field is copied into the
        // request.
        PromotionDetailDatas promotionDetailDatas = new PromotionDetailDatas.Builder()
                .mEventId(rData.dataId)
                .mPromotionType(promotionType).build();
        ZenderixRouter
                .getClient(activity)
                .build(String.format(RouterRules.CI_START_PROMOTION_DETAIL_ACTIVITY, ShopCartStringUtil.getUTF8Json(promotionDetailDatas)))
                .navigate();
    }

    /**
     * 打开满赠、满减活动
     */
    private void startFullReduceProductListActivity(YRedirectVo rData, int promotionType, Activity activity) {
        // The guard admits only the full-gift and full-reduce types, and any other type opens
        // nothing. The rule is formatted with the type first and dataId second.
        if (promotionType == ApiConstants.PromotionType.订单满赠.type || promotionType == ApiConstants.PromotionType.订单满减.type) {
            String uri = String.format(RouterRules.CI_START_FULL_REDUCE_PRODUCT_LIST_NEW_ACTIVITY_TEST, promotionType, rData.dataId);
            ZenderixRouter
                    .getClient(activity)
                    .build(uri)
                    .navigate();
        }
    }


    private void toOrderEvaluate(YRedirectVo rData, Activity activity) {
        String url = null;
        // The evaluation base URL comes from stored settings; when the settings map or that entry
        // is missing or empty, the method opens nothing.
        Map<String, String> settingsMap = SPStorage.getValueSettings(activity);
        if (settingsMap != null)
            url = settingsMap.get(GetSettingValuePresenter.SettingValues.订单评价跳转URL.value);
        if (!TextUtils.isEmpty(url)) {
            // dataId is appended as-is. Example: a stored value ending in id= with dataId 77 gives
            // a URL ending in id=77.
            url += rData.dataId;
            Intent intent = new Intent(activity, EvaluationSinglePageWebViewActivity.class);
            WebModel webModel = new WebModel();
            webModel.setUrl(url);
            webModel.setTitle("评价");
            intent.putExtra("web_data", webModel);
            activity.startActivity(intent);
        }
    }

    private void toMemberClub(YRedirectVo rData, Activity activity) {
        // Like toNoticeDetail, this loads dataId as the page URL, but it sets no source.
        Intent intent = new Intent(activity, BaseRedirectWebViewActivity.class);
        WebModel webModel = new WebModel();
        webModel.setUrl(rData.dataId);
        webModel.setTitle("会员俱乐部");
        intent.putExtra("web_data", webModel);
        activity.startActivity(intent);
    }

    private void toMyCoupons(Activity activity) {
        ZenderixRouter
                .getClient(activity).build(String.format(RouterRules.CI_StartPersonCouponsByActivtiy)).navigate();
    }

    private void toMyBonus(Activity activity) {
        ZenderixRouter
                .getClient(activity).build(RouterRules.CI_StartPersonBounsActivity).navigate();
    }

    private void toProductDetail(YRedirectVo rData, Activity activity) {
        ProductDetail productDetail = new ProductDetail.Builder().mSkuId(rData.dataId).build();
        // Only the sku id from dataId is set; the rule's second format argument is an empty
        // string.
        String uri = String.format(RouterRules.CI_START_PRODUCT_DETAIL_ACTIVITY, ShopCartStringUtil.getUTF8Json(productDetail), "");
        ZenderixRouter
                .getClient(activity).build(uri)
                .navigate();
    }

    /**
     * Any failure, including null input, gives 0. So "12.5" gives 12.5, while a missing amount
     * reads as 0.0.
     */
    private double parseDouble(String data) {
        double result = 0;
        try {
            result = Double.parseDouble(data);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Works the same way for ints: "3" gives 3, and null or "abc" give 0.
     */
    private int parseInt(String data) {
        int result = 0;
        try {
            result = Integer.parseInt(data);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 打开可使用优惠券的商品列表
     */
    private void startUseOrderCouponActivity(YRedirectVo rData, Activity activity) {
        // The coupon list reuses the search-products route. The template id comes from
        // couponTemplateId, while amount, minimum order and coupon type go through the lenient
        // parsers above, so absent values become 0.
        SearchProductsDatas datas = new SearchProductsDatas.Builder().mMoreType(3).mTemplateId(rData.couponTemplateId).build();

        datas.isCoupon = true;
        datas.specialAreaId = rData.speacialAreaId;
        datas.amount = parseDouble(rData.amount);
        datas.mMinOrderMoney = parseDouble(rData.useOrderAmountFrom);
        datas.couponType = parseInt(rData.couponType);
        ZenderixRouter
                .getClient(activity)
                .build(String.format(RouterRules.CI_START_SEARCH_PRODUCTS_ACTIVITY, ShopCartStringUtil.getUTF8Json(datas)))
                .navigate();
    }

    private void startSearchProductsActivity(YRedirectVo rData, Activity activity) {
        // rData is not read; the search screen gets a request from an empty builder.
        SearchProductsDatas datas = new SearchProductsDatas.Builder().build();
        ZenderixRouter
                .getClient(activity)
                .build(String.format(RouterRules.CI_START_SEARCH_PRODUCTS_ACTIVITY, ShopCartStringUtil.getUTF8Json(datas)))
                .navigate();
    }

    private void startSecondSpecialAreaMainActivity(YRedirectVo rData, Activity activity) {
        if (rData != null) {
            // dataId is looked up with PurchaseColumnListVO.getItem, and a null result opens
            // nothing. Otherwise the rule is formatted with that item's JSON, then null and 1.
            PurchaseColumnListVO vo = PurchaseColumnListVO.getItem(rData.dataId);
            if (vo != null) {
                String uri = String.format(RouterRules.CI_MAIN_START_SPECIAL_AREA_MAIN_ACTIVITY, ShopCartStringUtil.getUTF8Json(vo), null, 1);
                ZenderixRouter
                        .getClient(activity).build(uri).navigate();
            }
        }
    }

    /**
     * 启动首页并切换到类目
     *
     * @param context
     */
    protected void startStockFragment(Activity context) {
        // Opens the main activity with FLAG_ACTIVITY_NEW_TASK under the key "flags" plus
        // IntentToMain.类目, then finishes the calling activity, as the ToHomePage case does.
        ZenderixRouter
                .getClient(context).build(String.format(RouterRules.CI_MAIN_START_MAIN_ACTIVITY_WITH_FLAG, "flags", Intent.FLAG_ACTIVITY_NEW_TASK, IntentToMain.类目))
                .navigate();
        context.finish();
    }

    private void startYJPCoinsActivity(Activity activity) {
        ZenderixRouter
                .getClient(activity).build(RouterRules.CI_START_YJP_COINS_ACTIVITY).navigate();
    }
}
