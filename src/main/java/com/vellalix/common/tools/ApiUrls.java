/*
 * Names each server endpoint of the app as an enum constant holding a relative path, and turns
 * that path into a full URL against one of several bases. getUrl and the static helpers join the
 * path to a base read from SPStorage. getAuthorUrl and getLogCollectUrl instead pick a base from
 * the static VersionType, matched against ReleaseVersionType codes, and write it into shared
 * static fields before appending the path. The data-analysis and privacy-policy lookups call
 * getAuthorUrl and sort its result by substring, so they follow both VersionType and any switch
 * made by changeAuthorUrl. VersionType is a public mutable static, and each lookup reads its
 * current value.
 */
package com.vellalix.common.tools;

import android.content.Context;
import android.text.TextUtils;

import com.vellalix.commonbusiness.common.tools.SystemConstants;

import java.io.File;

/**
 * Each constant's apiName is a path relative to a base URL, with no leading slash; the URL
 * builders add the separator when needed. Several constants share a path, so a path does not
 * identify a single constant.
 */
public enum ApiUrls {
    /***
     * app配置中心接口
     */
    获取配送弹框详情("Popup/DeliveryPopup"),
    获取app的热更新地址("app/getHotUpdate"),
    批量获取API基地址("app/batchApiUrl"),
    /**
     * Same path as 获取支付API and 获取实名认证API; the three build identical URLs and differ only by
     * constant name.
     */
    获取API基地址("app/apiUrl"),
    获取APP信息("app/appInfo"),
    获取App注册相关配置信息("Setting/RegisterSetting"),
    /***
     * 登录接口
     */

    Token验证("user/confirm"),
    刷新Token("user/refreshToken"),
    会员登录("user/login"),
    扫码确认登录("user/QRlogin"),
    LOGIN_VERIFY("user/loginConfirm"),
    OAuth登陆("user/loginOAuth"),
    验证码登录("user/loginByCode"),
    获取游客引导页标签("Guide/ListTag"),
    保存访客信息("Guide/AddUserInfo"),

    /**
     * 城市切换
     */
    获取所有的城市("app/getAllCity"),
    会员切换城市登录("bizUser/switchCity"),

    获取app的热修复地址("app/getRepair"),
    下发补丁("app/patch"),

    /***
     * 日志收集接口
     */
    单条日志收集("log/collectSingle"),
    多条日志收集("log/collectList"),
    /***
     * 支付API
     */
    获取支付API("app/apiUrl"),

    /***
     * 注册接口
     */
    上传图片("file/upload"),

    手机号是否重复("User/AccountIsExist"),
    发送短信验证码("code/identifyingCode"),
    发送语音验证码("code/voiceIdentifyingCode"),
    校验验证码("Validatecode/Validate"),
    检查是否需要多设备验证("MultiDevice/NeedValidate"),
    获取实名认证API("app/apiUrl"),
    /**
     * 用户信息接口
     */
    修改手机号("UserInfo/ModifyMobileNo"),
    更新用户信息("UserInfo/UpdateUserInfo"),
    更新用户信息NEW("UserInfo/Modify"),
    修改密码("UserInfo/ChangePassword"),
    注销用户("user/logout"),
    保存设备ID("bizUser/saveDeviceId"),

    /***
     * 获取产品的API
     */
    获取用户产品黑名单规则("UserRule/BlackProductRule"),
    获取无库存隐藏商品价格规则("UserRule/HiddenProductPriceRule"),
    获取产品类目列表("Product/QueryCategorys"),
    获取产品类目列表1("Product/QueryCategoryList"),
    获取产品类目列表B("ProductCategory/ListCategory"),
    获取产品列表("Product/ListProduct"),
    获取产品品牌列表("Brand/ListProductBrand"),
    查询凑单产品列表("GatherOrder/SearchProductList"),
    获取产品SKU列表("Product/QueryProductSkus"),
    批量获取产品sku到货通知("ProductNotify/listSkuNotify"),

    /*******
     * 购物车接口
     */

    获取购物车列表新("ShopCart/ShoppingCartInfo"),
    查询购物车数据增量返回("ShopCar/Detail"),
    批量新增购物车("ShopCar/AddShopCartList"),
    批量移除购物车("ShopCar/RemoveShopCart"),
    更新购物车("ShopCar/UpdateShopCart"),
    /***
     * 订单提交接口
     */
    订单预查询("OrderSubmit/PrepareQueryOrder"),
    更新订单信息("Order/UpdateOrderInfo"),
    订单提交("OrderSubmit/Submit"),
    订单轮询("OrderSubmit/PollingOrder"),
    /**
     * 收货地址
     */
    获取收货地址列表("Address/List"),
    新增收货地址("Address/Add"),
    修改校正用户收货地址("Address/Correct"),
    获取地址所属区域("Address/UserArea"),
    新增收货地址无需审核("Address/AddEnable"),
    修改收货地址("Address/Edit"),
    设置默认收货地址("Address/SetDefault"),
    删除收货地址("Address/Delete"),
    收货地址详情("Address/Detail"),

    /**
     * 我的收藏模块接口
     */
    添加商品收藏新("UserFavorite/Add"),
    删除商品收藏新("UserFavorite/Remove"),
    清空商品收藏("User/CleanFavoriteProduct"),

    /**
     * 商品详情
     */
    获取产品详情("Product/GetProductDetail"),
    /**
     * 订单列表
     */
    获取订单列表("Order/QueryOrders"),
    /*****
     * 首页的API
     */
    获取首页信息新("HomePage/GetPageInfo"),
    获取首页产品专栏列表("HomeProduct/ListProductColumn"),
    获取二级首页信息("HomePage/SecondHomePage"),
    获取进货栏目列表("PurchaseColumn/List"),
    获取经营内参列表("Discovery/QueryInternalArticle"),

    /***
     * 个人中心的API
     */
    获取红包列表("Bonus/QueryUserBonus"),
    获取优惠券列表("Coupon/ListUserCoupon"),
    获取购物车优惠券列表("CouponReceive/ListMulitShopCouponReceive"),
    获取优惠券统计数量("Coupon/GetCouponCount"),
    获取酒币信息("User/QueryWineScoreDetails"),
    获取收藏列表("User/QueryUserFavorites"),
    获取活动列表旧("Activity/QueryActivitys"),
    获取活动列表("Promotion/ListPromotion"),
    获取进行中的活动列表("Promotion/ListOnline"),
    获取今日优惠活动信息("Promotion/TodayDiscount"),
    获取组合商品活动列表("CompositeProduct/QueryProductList"),
    获取组合商品活动详情("Activity/GetCompositeProduct"),
    获取利润产品OR赚钱精选活动详情("Activity/GetPromotionDetail"),
    今日秒杀活动列表("Promotion/DailySeckill"),
    获取用户通知列表("User/QueryUserNotices"),
    获取找货投诉列表("Feedback/QueryFeedbacks"),
    获取货源爆料列表("ProductSupply/ListSupplyExpose"),
    获取货源爆料详情("ProductSupply/GetDetailById"),
    阅读爆料信息("ProductSupply/Read"),
    新增货源爆料信息("ProductSupply/Save"),
    获取客户投诉处理结果不满意原因("Feedback/ListComplaintDiscontent"),
    新增我要找货("Feedback/SeekProduct"),
    获取客户投诉类型("Feedback/ListComplainType"),
    客户投诉处理结果评价("Feedback/ComplainEvaluation"),
    新增我要投诉("Feedback/Complain"),
    阅读找货投诉("Feedback/ReadFeedback"),
    获取用户钱包信息("User/GetBizUserWallet"),
    获取用户订单统计信息("Order/QueryOrderCount"),
    移除商品收藏("User/RemoveFavorite"),
    我的足迹("User/QueryProductVisitHistorys"),
    清空足迹("User/CleanProductVisitHistory"),
    订单跟踪("Order/GeOrderTraceList"),
    退货单跟踪("ReturnOrder/GeOrderTraceList"),
    退货单列表("ReturnOrder/ListReturnOrder"),
    换货单列表("SwapOrder/List"),
    获取可退货订单列表("Order/ListCanReturnOrder"),
    获取订单可退货数量("ReturnOrder/CanReturnCount"),
    获取退货单轨迹("OrderTrace/ReturnOrderTrace"),
    取消退货单("ReturnOrder/Cancel"),
    删除退货单("ReturnOrder/Delete"),
    获取可换货订单列表("Order/ListCanSwapOrder"),
    退货单详情("ReturnOrder/Detail"),
    换货单详情("SwapOrder/Detail"),
    新增退货单("ReturnOrder/Add"),
    获取热搜关键词("Setting/GetHotKeyWords"),
    获取app的业务配置信息("Setting/GetAppSetting"),
    根据配置代码获取配置信息("Setting/GetSettingValue"),
    根据配置代码获取城市配置信息("Setting/GetCitySettingValue"),
    获取字典配置信息("Setting/GetDictionaryValue"),
    获取用户设置信息("UserInfo/GetUserSetting"),
    阅读用户通知("Discovery/ReadNotice"),
    获取购物车统计信息("ShopCar/GetShopCartCount"),
    获取消息统计数量("Message/Count"),
    获取用户信息统计("User/GetUserInfoCount"),
    取消订单("Order/CancelOrder"),
    获取广告列表("Banner/List"),
    获取我的工具列表("UserTool/List"),
    获取限时惠活动产品详情("Timelimit/GetPromotionProduct"),
    获取产品销售类型("Setting/GetProductSaleType"),
    获取取消订单原因("Setting/GetCancelOrderReasons"),
    获取订单退货原因("Setting/GetReturnOrderReasons"),
    通过配置代码获取配置字典("Setting/ListDictionary"),
    批量获取赠品券赠品列表("Coupon/ListGiftProduct"),
    获取优惠券赠品清单("Coupon/QueryGiftProducts"),
    领取优惠券("Coupon/ReceiveCoupon"),
    获取用户酒币总数量("User/GetUserWineScoreAmount"),
    获取可使用优惠券的商品("Coupon/ListUseProduct"),

    获取用户银行卡列表("BankCard/QueryBankCards"),

    修改支付密码("PersonalBank/ModifyPayPassword"),
    绑定银行卡信息("BankCard/BankCardBind"),
    解除银行卡绑定("BankCard/BankCardUnBind"),
    获取用户实名认证信息("UserAuthen/GetUserAuthenDetail"),
    获取用户应付金额结余列表("User/QueryOddBalanceList"),
    新增实名认证NEW("UserAuthen/RealNameAuth"),
    在线支付订单转到货到付款("Order/ChangeOrderPayType"),
    获取凑单黑名单商品列表("GatherOrder/QueryBlackProductSkuList"),
    新增功能反馈("Feedback/AddFunction"),
    新增功能反馈NEW("Feedback/AddFunctional"),
    通过省获取城市信息("cityRegion/getCityByProvince"),
    记录区域街道信息("cityRegion/saveRegion"),
    新增价格举报("PriceComplaint/Add"),
    新增价格举报NEW("PriceComplaint/AddComplaint"),
    新增评价NEW("Evaluation/Evaluate"),
    根据订单号获取评论详情("Evaluation/DetailByOrderNo"),
    获取我的价格举报列表("PriceComplaint/QueryList"),
    阅读价格举报("PriceComplaint/Read"),
    招商会员确认收货("OrderHandler/ConfirmDelivery"),
    获取城市下仓库列表("Warehouse/QueryWarehouseList"),
    自提转易久批配送("OrderHandler/ChangeDelivery"),
    获取赚钱精选产品列表("HomeProduct/QueryProposeProducts"),
    获取专区首页新品推荐产品列表("HomeProduct/ListRecommendNewProduct"),
    获取专区首页推荐优选产品列表("HomeProduct/ListPreferredProduct"),
    获取会员显示类别("User/GainUserDisplayClass"),
    /**
     * 广告API
     */
    获取APP启动广告("Banner/ListStartBanners"),
    /***
     * 积分签到API
     */
    获取用户签到信息("SignIn/GetSignInDetail"),
    获取用户详情("UserInfo/GetUserDetail"),

    /****
     * 弹窗API
     */
    首页弹窗("Popup/GainPopupInfo"),
    /***
     * 批量下单
     */
    子订单再次购买查询("Order/ListSubOrderBuyAgainProduct"),

    新增到货通知("ProductNotify/SaveArrivalNotice"),

    /***
     * 购物车首页
     */
    获取常购清单列表("UserProduct/ListAlwaysBuyProduct"),
    获取产品搜索类目列表("ProductCategory/ListProductCategory"),
    /**
     * Same paths as 单条日志收集 and 多条日志收集 above, so either pair builds identical URLs.
     */
    上传单条日志("log/collectSingle"),
    上传多条日志("log/collectList"),
    获取城市会员类别列表("UserInfo/ListCityUserPriceClass"),
    获取店铺内优惠券领取活动("CouponReceive/ListShopSkuCouponReceive"),
    领取店铺优惠券("CouponReceive/ReceiveCoupon"),
    获取订单优惠券领取活动列表("CouponReceive/ListOrderCouponReceive"),
    领取订单优惠券("CouponReceive/ReceiveOrderCoupon"),

    /**
     * 超市API
     */
    申请购买("ShopProduct/ApplyBuyProduct"),
    获取店铺列表("Shop/List"),
    获取店铺详情("Shop/GetShopDetail"),
    店铺首页("Shop/ShopHomePage"),
    店铺首页推荐优惠券领取("CouponReceive/ListShopHomeCouponReceive"),
    收藏店铺("Shop/Favorite"),
    取消收藏店铺("Shop/UnFavorite"),
    获取用户收藏店铺列表("Shop/FavoriteShops"),
    获取店铺内产品列表("ShopProduct/ListProduct"),
    本地商铺("Shop/LocalShop"),
    获取产品搜索条件面板列表("UserTool/ListProductSearchPanel"),
    /***
     *活动API
     */

    获取产品精选活动详情("ProductChoice/GetPromotion"),
    获取凑单活动详情("GatherOrder/GetPromotion"),
    获取打折促销活动详情("Discount/GetPromotion"),
    获取限时惠活动详情("Timelimit/GetPromotion"),
    /**
     * Same path as 获取组合商品活动列表 above.
     */
    获取组合商品列表("CompositeProduct/QueryProductList"),
    获取产品精选活动商品列表("ProductChoice/ListPromotionProduct"),
    获取凑单活动商品列表("GatherOrder/ListPromotionProduct"),
    获取打折促销活动产品列表("Discount/ListPromotionProduct"),
    获取限时惠产品列表("Timelimit/ListPromotionProduct"),
    /**
     * 兑奖申请
     */
    获取兑奖申请列表("AwardConvertOrder/List"),
    修改兑奖申请("AwardConvertOrder/Modify"),
    删除兑奖申请("AwardConvertOrder/Delete"),
    取消兑奖申请("AwardConvertOrder/Cancel"),
    新增兑奖申请("AwardConvertOrder/Add"),
    获取兑奖申请详情("AwardConvertOrder/GetDetail"),
    获取可兑奖产品列表("AwardConvertOrder/ListAwardProduct"),
    获取兑奖申请列表旧("AwardOrder/List"),
    修改兑奖申请旧("AwardOrder/Modify"),
    删除兑奖申请旧("AwardOrder/Delete"),
    取消兑奖申请旧("AwardOrder/Cancel"),
    新增兑奖申请旧("AwardOrder/Add"),
    获取兑奖申请详情旧("AwardOrder/GetDetail"),
    /**满减活动详情**/
    获取满减优惠明细("FullReduce/ItemDetail"),
    获取满减产品列表("Product/ListFullReduceProduct"),
    获取赠品sku库存("Product/GetGiftProductSkuInventory"),

    /**
     * 全场满赠API
     */
    获得全场满赠活动详情("OrderAttachedGift/Detail"),
    获得全场满减活动详情("OrderReduction/Detail"),
    获得全场满赠产品列表("OrderAttachedGift/ListProduct"),
    获得全场满减产品列表("OrderReduction/ListProduct"),
    /**
     * 优惠码
     */
    获取优惠码详情("CouponCode/Detail"),

    获取找货列表("FindGoods/List"),

    获取投诉列表("Complaint/List"),

    新增找货("FindGoods/Add"),

    新增找货NEW("FindGoods/Insert"),

    新增投诉NEW("Complaint/Insert"),

    获取客户投诉类型新("Complaint/ListComplaintType"),
    获取投诉详情("Complaint/Detail"),
    获取找货详情("FindGoods/Detail"),
    投诉结果评价NEW("Complaint/Rate"),
    /**** 包销 ****/
    获取包销产品列表("Underwriting/ListProduct"),
    获取我的包销列表("Underwriting/ListContract"),
    包销申请("Underwriting/Apply"),

    撤销投诉("Complaint/Revoke"),

    /** 拼团相关 **/
    获取拼团订单列表("GroupPurchaseOrder/List"),
    拼团订单详情("GroupPurchaseOrder/Detail"),

    /****新增的API****/

    测试账号切换城市("UserAuthen/SwitchCity"),
    获取酒批城市列表("City/ListJiupiCity"),
    获取酒批开通的行政城市列表("City/ListCity"),
    获取热门城市列表("City/ListHotCity"),
    获取区域和街道信息("City/ListStreet"),
    获取酒批城市辖区列表("City/ListCityJurisdiction"),
    可用优惠券产品列表("Product/ListCanUseCoupon"),
    获取余额充值规则列表("PersonalBank/ListRechargeRule"),
    重置支付密码("PersonalBank/ResetPayPassword"),
    获取账户支付记录列表("PersonalBank/ListAccountPayRecord"),
    获取账户支付记录详情("PersonalBank/GetAccountPayRecord"),
    验证旧支付密码("PersonalBank/ValidatePayPassword"),
    验证用户实名信息("UserAuthen/ValidateUserInfo"),
    设置支付密码("PersonalBank/SetPayPassword"),
    获取账户信息("PersonalBank/AccountInfo"),
    余额充值("PersonalBank/AccountRecharge"),
    提交换货单("SwapOrder/Submit"),
    获取用户货架产品简要信息("Myshelf/listMyProductBrief"),
    扫描产品条码("Myshelf/ScanBarCode"),
    添加无sku产品("Myshelf/AddNoskuProduct"),
    根据一批产品id查询产品详情("Myshelf/listMyShelfProductByProductIds"),
    获取二级主页类目信息("ProductCategory/ListCategoryTree"),

    /*****支付的接口*****/
    微信支付("Pay/WeChatClientPay"),
    微信支付轮询("Pay/PayPolling"),
    支付轮询("Pay/Polling"),
    连连支付("Pay/LianLianPay"),
    余额支付("Pay/AccountPay"),
    获取订单可用支付类型("Pay/ListOrderPayType"),

    下发热更新("app/hotUpdate"),
    获取推荐产品列表("UserProduct/ListRecommend"),
    获取推荐搜索关键字("Product/ListSearchKeyRecommend"),

    获取文件上传授权信息("File/Authorization"),
    /**
     * Has no controller segment. If it goes through getDataAnalysisUploadedUrl, it is appended
     * straight to a data-analysis base with no separator added.
     */
    上传数据分析回调通知("uploaded"),
    /**
     * Single-segment path. getPrivacyPolicyUrl returns a whole page URL and uses apiName only
     * through the author URL it inspects.
     */
    隐私政策("privacyPolicy"),

    /**
     * 百凌授信也白条
     **/
    百凌授信和我的白条地址("CreditAuth/BLLoginParam"),
    获取用户百凌授信信息("CreditAuth/UserInfo"),
    百凌支付地址("Pay/BLPay"),
    新支付轮询("Pay/PollCheck"),

    快钱获取银行卡信息("BankCard/CardInfo"),
    获取快钱支持银行列表("BankCard/ListQMSupportBank"),
    快钱支付确认支付("Pay/QMConfirmPay"),
    快钱支付预支付("Pay/QMPrePay"),

    申请银行卡绑定("BankCard/ApplyBind"),
    校验验证码并并绑定银行卡("BankCard/VerifyBind"),
    获取银行卡列表("BankCard/ListBankCard"),
    解绑("BankCard/UnBind"),
    快钱余额充值("PersonalBank/RechargeAccount"),
    获取用户上次使用银行卡信息("BankCard/LastUseBankCard"),
    获取银行卡是否已绑定("BankCard/IsBinded"),
    获取定向品牌活动列表("Promotion/ListBrandPromotion"),
    获取定向品类活动列表("Promotion/ListCategoryPromotion"),
    获取订单轨迹("OrderTrace/OrderTrace"),
    获取批次订单列表("Order/ListOrder"),
    获取订单详情("Order/OrderDetail"),
    orderNo获取订单详情("Order/OrderDetailByNo"),
    订单取消("OrderHandler/CancelOrder"),
    删除子订单("OrderHandler/DeleteOrder"),
    确认收货子订单("OrderHandler/ConfirmReceipt"),
    获取可投诉订单列表("Order/ListComplaintOrder"),
    获取可评价订单列表("Order/ListCanCommentOrder"),
    获取用户可领取优惠劵列表_含经销商("CouponReceive/listReceiveCouponForCenter"),
    获取快递公司列表("Express/ListExpressCompany"),
    /**
     * The only path here with three segments. The separator logic only affects the join with the
     * base, so the inner slashes pass through unchanged.
     */
    退货单录入退货快递单号("Express/ReturnOrder/ImportExpressNo");


    /**
     * Starts at the online2 base. getAuthorUrl reassigns it from VersionType on every call, except
     * that under market it keeps the online base that changeAuthorUrl switched to.
     */
    private static String apiAuthorUrl = SystemConstants.AuthorApiUrl_online2;

    /**
     * Holds whichever log base getLogCollectUrl last chose. Every call overwrites it before
     * reading it, so its starting value is not used by the shown methods.
     */
    private static String LogCollectUrl = SystemConstants.LogCollectUrl_online;


    /**
     * While this is false, as it starts, getUrl and getUrlForDCloud use the base stored by
     * SPStorage rather than the fixed host used by getTempUrl.
     */
    private static boolean testHKY = false;
    /**
     * Integer code compared against ReleaseVersionType.type in every base-selecting method. A
     * value that matches no code falls to each method's else branch.
     */
    public static int VersionType = ReleaseVersionType.market.type;
    /**
     * Copies VersionType once during class initialization. As an int, it does not follow later
     * changes to VersionType.
     */
    public static int Envirment = VersionType;
    public static int VERSION_TYPE = ReleaseVersionType.market.type;

    /**
     * Per-environment log bases that getLogCollectUrl copies into LogCollectUrl. They are public
     * and non-final, so reassigning one changes later results.
     */
    public static String LogCollectUrl_online = SystemConstants.LogCollectUrl_online;
    public static String LogCollectUrl_test = SystemConstants.LogCollectUrl_test;
    public static String LogCollectUrl_testPre = SystemConstants.LogCollectUrl_testPre;
    public static String LogCollectUrl_onlinePre = SystemConstants.LogCollectUrl_onlinePre;
    public static String LogCollectUrl_SelfPick = SystemConstants.LogCollectUrl_SelfPick;
    public static String LogCollectUrl_Develop = SystemConstants.LogCollectUrl_Develop;
    public static String LogCollectUrl_Develop_Mode = SystemConstants.LogCollectUrl_Develop_Mode;

    /**
     * These are the two online bases that changeAuthorUrl toggles between. getAuthorUrl's market
     * branch and the substring checks in the data-analysis and privacy lookups treat both as
     * online.
     */
    public static String authorApiUrl_online = SystemConstants.AuthorApiUrl_online1;
    public static String authorApiUrl_online2 = SystemConstants.AuthorApiUrl_online2;
    public static String authorApiUrl_test = SystemConstants.AuthorApiUrl_Test;
    public static String authorApiUrl_testPre = SystemConstants.AuthorApiUrl_TestPre;
    public static String authorApiUrl_onlinePre = SystemConstants.AuthorApiUrl_OnlinePre;
    public static String authorApiUrl_SelfPick = SystemConstants.AuthorApiUrl_SelfChoose;

    public static String authorApiUrl_Develop = SystemConstants.AuthorApiUrl_Develop;

    /**
     * Refers to the same constant as authorApiUrl_online2. As a result 开发者模式 gets online2 from
     * getAuthorUrl and, through the substring checks, the online data-analysis and privacy-policy
     * URLs.
     */
    public static String authorApiUrl_Develop_Mode = SystemConstants.AuthorApiUrl_online2;// 开发者模式

    /**
     * Returned by getPrivacyPolicyUrl when the author URL contains the develop or test-pre base.
     * The two fields below cover the online case and every other case.
     */
    public static String privacy_policy_release = "http://resource.release.dev-shop.example/privacyPolicy/privacyPolicy.html";

    public static String privacy_policy_online = "http://resource.shop.example/privacyPolicy/privacyPolicy.html";

    public static String privacy_policy_test = "http://resource.test.dev-shop.example/privacyPolicy/privacyPolicy.html";

    /**
     * Relative path set once by the constructor. It is public and non-final, so an assignment
     * changes every URL later built for that constant.
     */
    public String apiName;

    /**
     * Runs for each constant while the enum class initializes, before the static fields below are
     * assigned, so it must not read them.
     */
    ApiUrls(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Joins apiName to the base stored by SPStorage and inserts a separator only when the base
     * lacks a trailing slash. For 会员登录, a base "v1/" gives "v1/user/login", and "v1" gives the
     * same. On Android, File.separator is "/".
     */
    public String getUrl(Context context) {

        String tempUrl;
        if (testHKY) {
            tempUrl = getTempUrl();
        } else {
            tempUrl = SPStorage.getApiUrl(context);
            // The emptiness check comes first, so endsWith is not reached for a null or empty
            // value. An empty base then takes the else branch and yields "/" followed by the path.
            boolean isUrlEndWithLine = !TextUtils.isEmpty(tempUrl) && tempUrl.endsWith("/");
            if (isUrlEndWithLine) {
                tempUrl += apiName;
            } else {
                tempUrl += (File.separator + apiName);
            }
        }
        return tempUrl;
    }

    /**
     * Builds the URL against a fixed host and port instead of the stored base, and always inserts
     * the separator.
     */
    public String getTempUrl() {
        return "http://203.0.113.10:5600" + File.separator + apiName;
    }

    /**
     * Takes the path as a parameter rather than from a constant. Unlike getUrl, it joins with a
     * separator unconditionally.
     */
    public static String getUrlForRN(Context context, String apiName) {
        return SPStorage.getApiUrl(context) + File.separator + apiName;
    }

    /**
     * Same joining rule as getUrl, but for a caller-supplied path. It calls endsWith with no
     * emptiness check, so the stored base must be non-null here.
     */
    public static String getUrlForDCloud(Context context, String url) {
        String tempUrl;
        if (testHKY) {
            tempUrl = "http://203.0.113.10:5600" + File.separator + url;
        } else {
            tempUrl = SPStorage.getApiUrl(context);
            boolean isUrlEndWithLine = tempUrl.endsWith("/");
            if (isUrlEndWithLine) {
                tempUrl += url;
            } else {
                tempUrl += (File.separator + url);
            }
        }
        return tempUrl;
    }


    /**
     * Maps VersionType to an author base on every call, rewriting the shared static field each
     * time. market uses online2 until changeAuthorUrl switches it to online; 生产, 开发者模式 and any
     * unknown value use online2. releasepush shares the test-pre base with 测试预发布.
     */
    public String getAuthorUrl() {
        // Example: setting VersionType to 测试 leaves apiAuthorUrl at the test base. Switching back
        // to market then finds a value other than online and resets it to online2, which drops any
        // earlier changeAuthorUrl switch.
        if (VersionType == ReleaseVersionType.market.type) {
            // keeps the online base that changeAuthorUrl chose
            if (!authorApiUrl_online.equals(apiAuthorUrl)) {
                apiAuthorUrl = authorApiUrl_online2;
            }
        } else if (VersionType == ReleaseVersionType.测试.type) {
            apiAuthorUrl = authorApiUrl_test;
        } else if (VersionType == ReleaseVersionType.测试预发布.type) {
            apiAuthorUrl = authorApiUrl_testPre;
        } else if (VersionType == ReleaseVersionType.生产.type) {
            apiAuthorUrl = authorApiUrl_online2;
        } else if (VersionType == ReleaseVersionType.生产预发布.type) {
            apiAuthorUrl = authorApiUrl_onlinePre;
        } else if (VersionType == ReleaseVersionType.自选.type) {
            apiAuthorUrl = authorApiUrl_SelfPick;
        } else if (VersionType == ReleaseVersionType.releasepush.type) {
            apiAuthorUrl = authorApiUrl_testPre;
        } else if (VersionType == ReleaseVersionType.develop.type) {
            apiAuthorUrl = authorApiUrl_Develop;
        } else if (VersionType == ReleaseVersionType.开发者模式.type) {
            apiAuthorUrl = authorApiUrl_Develop_Mode;
        } else {
            // Unknown VersionType codes fall back to online2, the same as 生产.
            apiAuthorUrl = authorApiUrl_online2;
        }
        // apiAuthorUrl keeps the base URL only; the api name is appended to the result
        boolean isUrlEndWithLine = apiAuthorUrl.endsWith("/");
        if (isUrlEndWithLine) {
            return apiAuthorUrl + apiName;
        } else {
            return apiAuthorUrl + File.separator + apiName;
        }
    }

    /**
     * Unlike getAuthorUrl, market has no toggle here: market and 生产 both map to the online log
     * base. Every result inserts a separator without a trailing-slash check.
     */
    public String getLogCollectUrl() {
        if (VersionType == ReleaseVersionType.market.type) {
            LogCollectUrl = LogCollectUrl_online;
        } else if (VersionType == ReleaseVersionType.测试.type) {
            LogCollectUrl = LogCollectUrl_test;
        } else if (VersionType == ReleaseVersionType.测试预发布.type) {
            LogCollectUrl = LogCollectUrl_testPre;
        } else if (VersionType == ReleaseVersionType.生产.type) {
            LogCollectUrl = LogCollectUrl_online;
        } else if (VersionType == ReleaseVersionType.生产预发布.type) {
            LogCollectUrl = LogCollectUrl_onlinePre;
        } else if (VersionType == ReleaseVersionType.自选.type) {
            LogCollectUrl = LogCollectUrl_SelfPick;
        } else if (VersionType == ReleaseVersionType.releasepush.type) {
            LogCollectUrl = LogCollectUrl_testPre;
        } else if (VersionType == ReleaseVersionType.develop.type) {
            LogCollectUrl = LogCollectUrl_Develop;
        } else if (VersionType == ReleaseVersionType.开发者模式.type) {
            LogCollectUrl = LogCollectUrl_Develop_Mode;
        } else {
            LogCollectUrl = LogCollectUrl_online;
        }
        return LogCollectUrl + File.separator + apiName;
    }


    /**
     * Only acts when VersionType is market. It toggles the shared base between online and online2:
     * online becomes online2, and anything else, including the initial online2, becomes online.
     * getAuthorUrl keeps the result while VersionType stays market.
     */
    public static void changeAuthorUrl() {
        if (VersionType == ReleaseVersionType.market.type) {
            if (authorApiUrl_online.equals(apiAuthorUrl)) {
                apiAuthorUrl = authorApiUrl_online2;
            } else {
                apiAuthorUrl = authorApiUrl_online;
            }
        }
    }

    /**
     * Sorts the full author URL by substring, calling getAuthorUrl, and so rewriting apiAuthorUrl,
     * up to three times. The develop check comes first. A URL containing neither the develop base
     * nor either online base gets the test data-analysis base, with apiName appended directly.
     */
    public String getDataAnalysisUploadedUrl() {

        if (getAuthorUrl().contains(authorApiUrl_Develop)) {
            return SystemConstants.DataAnalysisUrl_Develop + apiName;
        } else if (getAuthorUrl().contains(authorApiUrl_online2) || getAuthorUrl().contains(authorApiUrl_online)) {
            return SystemConstants.DataAnalysisUrl_online + apiName;
        } else {
            return SystemConstants.DataAnalysisUrl_test + apiName;
        }
    }

    /**
     * Same substring scheme as getDataAnalysisUploadedUrl, but test-pre also maps to the release
     * page. releasepush shares the test-pre author base, so it gets the release page too. apiName
     * affects only the URL being inspected, not the returned page.
     */
    public String getPrivacyPolicyUrl() {

        if (getAuthorUrl().contains(authorApiUrl_Develop) || getAuthorUrl().contains(authorApiUrl_testPre)) {
            return privacy_policy_release;
        } else if (getAuthorUrl().contains(authorApiUrl_online2) || getAuthorUrl().contains(authorApiUrl_online)) {
            return privacy_policy_online;
        } else {
            return privacy_policy_test;
        }
    }

    /**
     * Chooses from VersionType directly rather than from the author URL, so changeAuthorUrl has no
     * effect here. 测试, 自选, 开发者模式 and unknown codes fall to the test base, while market and 生产
     * share the online one.
     */
    public static String getYJPAgentAnalysisUploadedUrl() {

        String url;
        if (ApiUrls.VersionType == ApiUrls.ReleaseVersionType.测试预发布.type ||
                ApiUrls.VersionType == ApiUrls.ReleaseVersionType.releasepush.type) {
            url = SystemConstants.YJPAgentAnalysisUrl_testPre;
        } else if (ApiUrls.VersionType == ApiUrls.ReleaseVersionType.develop.type) {
            url = SystemConstants.YJPAgentAnalysisUrl_Develop;
        } else if (ApiUrls.VersionType == ApiUrls.ReleaseVersionType.生产预发布.type) {
            url = SystemConstants.YJPAgentAnalysisUrl_onlinePre;
        } else if (ApiUrls.VersionType == ApiUrls.ReleaseVersionType.market.type ||
                ApiUrls.VersionType == ApiUrls.ReleaseVersionType.生产.type) {
            url = SystemConstants.YJPAgentAnalysisUrl_online;
        } else {
            url = SystemConstants.YJPAgentAnalysisUrl_test;
        }

        return url;
    }

    /**
     * Codes 0 to 8 that VersionType is compared against. The methods above compare the int type
     * field rather than the constant, so VersionType can hold any int, and an unlisted code takes
     * each method's default branch.
     */
    public enum ReleaseVersionType {
        market(0),
        测试(1),
        测试预发布(2),
        生产(3),
        生产预发布(4),
        自选(5),
        releasepush(6),
        develop(7),
        开发者模式(8);
        public int type;

        ReleaseVersionType(int type) {
            this.type = type;
        }
    }

}
