package com.vellalix;

import com.zenderix.router.rule.RuleType;

/**
 * RouterRule文件
 */
public interface RouterRules {
    final static String RULES_TMP = "%s://%s/%s";

    /**
     * Module for the always-buy products rule. The value reads "alwaysbuy" although the constant
     * is CM_AwayBuy; only the value goes into the rule.
     */
    String CM_AwayBuy = "com.mirito.shopmall.tools.alwaysbuy";

    /**
     * Used only by CI_START_PRE_DEPOSIT_ACTIVITY, which takes one PreDeposit value through %s.
     */
    String CM_BALANCE = "com.mirito.shopmall.pay.balance";

    /**
     * Module for the bank card rules. Several of them end in a free "%s=%s" pair after their fixed
     * parameters. CI_START_KQ_BANK_CARD_BIND_AND_PAY_ACTIVITY needs seven arguments: RQQMPrePay,
     * RSQMPrePay, hasOrderNo, is_pay, rechargeRuleId, key and value.
     * CI_START_BANK_CARD_BIND_ACTIVITY targets startBankCardBindActivityForResult, while
     * CI_START_BANK_CARD_BIND_ACTIVITY_FOR_RESULT targets startBankCardBindActivity. The target
     * text, not the constant name, decides which entry a rule names.
     */
    String CM_BANK_CARD = "com.mirito.shopmall.pay.bankcard";

    /**
     * Module for the credit certification rules. The first-step variants share the same target
     * prefix and differ only in their trailing parameters.
     */
    String CM_CERTIFICATION = "com.mirito.shopmall.pay.certification";

    /**
     * Module for the city, map and address selection rules. CI_GET_APP_SETTING is a METHOD rule
     * with three %s slots: loginType, switchCity and userDetail, in that order. The map for-result
     * rule takes select_address_result first and then a free key and value.
     */
    String CM_CITYCHANGE = "com.mirito.shopmall.tools.citychange";

    /**
     * Used by a single rule, startCollectActivity, which takes no arguments.
     */
    String CM_Collect = "com.mirito.shopmall.tools.collect";

    /**
     * Module for the customer and settings rules. CI_StartCustomerServiceActivity takes two %d
     * counts and then two %s phone values, so the first two arguments must be integral.
     */
    String CM_Custom = "com.mirito.shopmall.user.customer";

    /**
     * Module for the award order rules. The detail rule and the detail-intent rule each take one
     * params_order_id. The list rules take none.
     */
    String CM_EXCHANGEPRIZES = "com.mirito.shopmall.tools.exchangeprizes";

    /**
     * CI_START_HELP_GOODS_ACTIVITY_FROM_FRAGMENT spells this same module string out literally
     * instead of using this constant. A change made only here would move the other helpgoods rules
     * and leave that one on the old value.
     */
    String CM_HELP_GOODS = "com.mirito.shopmall.tools.helpgoods";

    /**
     * Module for the login rules. Most of them take params_tourists_back_login through %b, so a
     * non-Boolean non-null argument prints true. CI_DOLOGIN and CI_GET_LOGIN_ACTIVITY_INTENT have
     * no placeholders. CI_NEWLOGIN_PRESENTER_LOGIN takes a code.
     */
    String CM_LOGIN = "com.mirito.shopmall.user.login";

    /**
     * Module for the main page rules. Many of them use %d for index or IntentToMain.
     * CI_MAIN_START_MAIN_ACTIVITY_WITH_FLAG puts the free key and value before IntentToMain, so
     * its arguments are key, value, then an integral value.
     */
    String CM_MAIN = "com.mirito.shopmall.entrance.main";

    /**
     * Module for the order manager rules. Order details can be reached by order_batch_no or by
     * order_batch_id, through separate rules. CI_START_ORDER_LIST_ACTIVITY takes two arguments,
     * order_state and then order_name, although its comment names only the first.
     */
    String CM_ORDER_MANAGER = "com.mirito.shopmall.order.ordermanager";

    /**
     * Every orderpay rule is a METHOD rule. Only CI_GET_TYPE_DIALOG has a placeholder, for
     * PayDialogBean.
     */
    String CM_ORDER_PAY = "com.mirito.shopmall.pay.orderpay";

    /**
     * Module for the sales return rules, which mix METHOD and ACTIVITY types. The get and start
     * rules for return details both take one params_order_id.
     */
    String CM_ORDER_SALESRETURN = "com.mirito.shopmall.order.salesreturn";

    /**
     * Module for the order submit rules. CI_START_ORDER_CONFIRM_ACTIVITY_FROM_BUY_NOW takes
     * is_pre_order and then products. CI_SMART_COUPON_SELECTION is a METHOD rule taking
     * prepareOrderRO.
     */
    String CM_ORDER_SUBMIT = "com.mirito.shopmall.order.ordersubmit";

    /**
     * Module for two METHOD dialog rules. showAbnormalDialog takes the JSON data and then a flag
     * through %b.
     */
    String CM_PRODUCT_DIALOG = "com.mirito.shopmall.product.dialog";

    /**
     * Every homepage rule is a METHOD rule. Only showTopRigthNoticeNumber, scanProductResult and
     * getStoreDetailsPromotionAdapter take an argument.
     */
    String CM_PRODUCT_HOME_PAGE = "com.mirito.shopmall.product.homepage";

    /**
     * Module for the promotion rules. CI_START_PROMOTION_DETAIL_ACTIVITY_ADD_FLAGS uses the same
     * target name as CI_START_PROMOTION_DETAIL_ACTIVITY and differs only by a trailing key and
     * value. CI_START_DAILYSECKILL_ACTIVITY is an ACTIVITY rule even though its target name begins
     * with "get".
     */
    String CM_PRODUCT_PROMOTION = "com.mirito.shopmall.product.promotion";

    /**
     * Module for the largest group of rules. Several of them use %d: tag, promotion_type,
     * params_voice_source and promotionType. Each of those needs an integral argument, not a
     * String.
     */
    String CM_PRODUCT_SEARCH = "com.mirito.shopmall.product.search";

    /**
     * Module for the store rules. They take params_from_shop_cart through %b first and then the
     * shop VO. The add-flags and for-result variants append a free key and value.
     */
    String CM_PRODUCT_STORE = "com.mirito.shopmall.product.store";

    /**
     * Module for the price report rules. Only CI_StartPriceReportActivityService takes arguments:
     * productSkuId and then productName.
     */
    String CM_Pricereport = "com.mirito.shopmall.tools.pricereport";

    /**
     * Module for the shop cart rules. CI_START_HOT_FIX_ACTIVITY_FOR_RESULT_HAS_BACK needs seven
     * arguments: isSpecialShopCar, isShowBack, item, and then two key and value pairs. The
     * has-back rule without for-result takes only one pair.
     */
    String CM_SHOP_CART = "com.mirito.shopmall.product.shopcart";

    /**
     * The value's segment is spelled "proudct", where the other product modules use "product".
     * Every specialcategory rule carries this exact spelling in its module part. Only the value,
     * not the constant name, goes into the rules.
     */
    String CM_Specialcategory = "com.mirito.shopmall.proudct.specialcategory";

    /**
     * Module for the complaint rules. The two detail rules take plaints_id through %s and then
     * plaints_type through %d, so the type must be integral.
     */
    String CM_SuggestionsAndComplaints = "com.mirito.shopmall.tools.suggestionsandcomplaints";

    /**
     * Module for two ACTIVITY rules, neither of which takes arguments.
     */
    String CM_ToolsJiubimanager = "com.mirito.shopmall.tools.jiubimanager";

    /**
     * The value's segment is spelled "adress", and every address rule carries that spelling in its
     * module part.
     */
    String CM_USER_ADDRESS = "com.mirito.shopmall.user.adress";

    /**
     * Module for the shop list group rules. They take is_query_all_shop_list through %b and then a
     * search keyword.
     */
    String CM_USER_INFO = "com.mirito.shopmall.user.userinfo";

    /**
     * The value ends in "bouns". The rules built on it target startPersonCouponsActivtiyNew and
     * getPersonCouponsActivtiyNewIntent.
     */
    String CM_UserBouns = "com.mirito.shopmall.user.bouns";

    /**
     * The value ends in "coupon". The rules built on it target startPersonBounsActivity and
     * getPersonBounsServiceActivtiyNewIntent. The constant names and target names here do not line
     * up, so a rule should be chosen by its module value.
     */
    String CM_UserCoupons = "com.mirito.shopmall.user.coupon";

    /**
     * Used by a single METHOD rule, getInfoFragment, which takes no arguments.
     */
    String CM_User_Info_Page = "com.mirito.shopmall.user.infopage";

    /**
     * Module for two welcome rules, one ACTIVITY and one METHOD, neither of which takes arguments.
     */
    String CM_WELCOME = "com.mirito.shopmall.entrance.welcome";

    /**
     * module: com.mirito.shopmall.tools.exchangeprizes function: 开始云币订单列表页
     */
    final static String CI_START_AWARD_ORDERLIST_ACTIVITY =
            String.format(RULES_TMP, CM_EXCHANGEPRIZES, RuleType.ACTIVITY.value,
                    "startAwardOrderListActivity");
    /**
     * module: com.mirito.shopmall.tools.exchangeprizes function: 开始云币订单列表页By
     * fragment
     */
    final static String CI_START_AWARD_ORDERLIST_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_EXCHANGEPRIZES, RuleType.ACTIVITY.value,
                    "fragmentStartAwardOrderList");
    /**
     * module: com.mirito.shopmall.tools.exchangeprizes function: 开始云币订单详情页
     */
    final static String CI_START_AWARD_ORDERDETAIL_ACTIVITY =
            String.format(RULES_TMP, CM_EXCHANGEPRIZES, RuleType.ACTIVITY.value,
                    "startAwardOrderDetailActivity?params_order_id=%s");
    /**
     * module: com.mirito.shopmall.tools.exchangeprizes function: 获得云币订单详情页意图
     */
    final static String CI_GET_AWARD_ORDERDETAIL_ACTIVITY_INTENT =
            String.format(RULES_TMP, CM_EXCHANGEPRIZES, RuleType.METHOD.value,
                    "getAwardOrderDetailActivityIntent?params_order_id=%s");

    /**
     * module: com.mirito.shopmall.tools.citychange function: 获取app配置信息
     */
    final static String CI_GET_APP_SETTING =
            String.format(RULES_TMP, CM_CITYCHANGE, RuleType.METHOD.value,
                    "getAppSetting?loginType=%s&switchCity=%s&userDetail=%s");

    /**
     * module: com.mirito.shopmall.tools.citychange function: 开始切换城市和地图选择
     * activity
     */
    final static String CI_START_CITY_CHANGE_ACTIVITY =
            String.format(RULES_TMP, CM_CITYCHANGE, RuleType.ACTIVITY.value,
                    "startCityChangeActivity");
    /**
     * module: com.mirito.shopmall.tools.citychange function: 开始切换地图选取 activity
     */
    final static String CI_START_YJP_MAP_ACTIVITY =
            String.format(RULES_TMP, CM_CITYCHANGE, RuleType.ACTIVITY.value,
                    "startYJPMapActivity?%s=%s");
    /**
     * module: com.mirito.shopmall.tools.citychange function: 开始切换地图选取 activity,
     * 带 requestCode
     */
    final static String CI_START_YJP_MAP_ACTIVITY_WITH_REQUEST_CODE =
            String.format(RULES_TMP, CM_CITYCHANGE, RuleType.ACTIVITY.value,
                    "startYJPMapActivityWithRequestCode?%s=%s");
    /**
     * module: com.mirito.shopmall.tools.citychange function: 开始切换地图选取 activity
     *
     */
    final static String CI_START_YJP_MAP_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_CITYCHANGE, RuleType.ACTIVITY.value,
                    "startYJPMapActivityForResult?select_address_result=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.tools.citychange function: 开始切换城市和地图选择
     * activity
     */
    final static String CI_START_CITY_CHANGE_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_CITYCHANGE, RuleType.ACTIVITY.value,
                    "startCityChangeActivityForResult?params_tourists_switch_city=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.tools.citychange function: 开始切换地址 activity
     */
    final static String CI_START_SWITCH_ADDRESS_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_CITYCHANGE, RuleType.ACTIVITY.value,
                    "startSwitchAddressActivityForResult");

    /**
     * module: com.mirito.shopmall.tools.citychange function: 添加供应状态 activity
     */
    final static String CI_START_PRODUCT_SUPPLY_EXPOSURE_ADD_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_CITYCHANGE, RuleType.ACTIVITY.value,
                    "startProductSupplyExposureAddActivityForResult?%s=%s");

    /**
     * module: com.mirito.shopmall.tools.helpgoods function: 帮我找货页 param:no this
     * is activity
     */
    final static String CI_START_HELP_GOODS_ACTIVITY_FROM_FRAGMENT =
            String.format(RULES_TMP,
                    "com.mirito.shopmall.tools.helpgoods",
                    RuleType.ACTIVITY.value,
                    "startHelpGoodsActivityFromFragment");
    /**
     * module: com.mirito.shopmall.tools.helpgoods function: 找货信息列表 param:no
     * this is activity
     */
    final static String CI_START_HELP_GOODS_ACTIVITY =
            String.format(RULES_TMP, CM_HELP_GOODS, RuleType.ACTIVITY.value,
                    "startHelpGoodsActivity");
    /**
     * module: com.mirito.shopmall.tools.helpgoods function: 添加找货 activity
     */
    final static String CI_START_ADD_GOODS_ACTIVITY =
            String.format(RULES_TMP, CM_HELP_GOODS, RuleType.ACTIVITY.value,
                    "startFindProductAddActivity");
    /**
     * module: com.mirito.shopmall.tools.helpgoods function: 商品曝光页 param:no
     */
    final static String CI_START_GOODS_EXPOSURE_ACTIVITY =
            String.format(RULES_TMP, CM_HELP_GOODS, RuleType.ACTIVITY.value,
                    "startGoodsExposureActivity");

    /**
     * module: com.mirito.shopmall.tools.helpgoods function: 个人报错页 param:no
     */
    final static String CI_START_PERSON_COMPLAINTS_ACTIVITY =
            String.format(RULES_TMP, CM_HELP_GOODS, RuleType.ACTIVITY.value,
                    "startPersonComplaintsActivity");
    /**
     * module: com.mirito.shopmall.tools.helpgoods function: 添加找货 activity 返回结果
     */
    final static String CI_START_ADD_GOODS_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_HELP_GOODS, RuleType.ACTIVITY.value,
                    "startFindProductAddActivityForResult?%s=%s");
    /**
     * module: com.mirito.shopmall.tools.helpgoods function: 找货页 V2 activity 返回结果
     */
    final static String CI_START_HELP_GOODS_ACTIVITY_V2_FOR_RESULT =
            String.format(RULES_TMP, CM_HELP_GOODS, RuleType.ACTIVITY.value,
                    "startHelpGoodsActivityV2ForResult?%s=%s");

    /**
     * module: com.mirito.shopmall.user.login function: 跳转登陆页面 params:
     * params_tourists_back_login 登陆后是否跳转到首页
     */
    final static String CI_START_LOGIN_ACTIVITY =
            String.format(RULES_TMP, CM_LOGIN, RuleType.ACTIVITY.value,
                    "startLoginActivity?params_tourists_back_login=%b");
    /**
     * module: com.mirito.shopmall.user.login function: 跳转登陆页面 params:
     * params_tourists_back_login 登陆后是否回调，并带上登陆信息。
     */
    final static String CI_START_LOGIN_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_LOGIN, RuleType.ACTIVITY.value,
                    "startLoginActivityForResult?params_tourists_back_login=%b");
    /**
     * module: com.mirito.shopmall.user.login function: 跳转登陆页面 params:
     * params_tourists_back_login 登陆后是否跳转到首页 returns: 返回登陆界面的Fragment
     */
    final static String CI_START_LOGIN_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_LOGIN, RuleType.ACTIVITY.value,
                    "fragmentStartLoginActivity?params_tourists_back_login=%b");
    /**
     * module: com.mirito.shopmall.user.login function:
     * 跳转登陆页面,params: params_tourists_back_login
     * 登陆后是否回调，并带上登陆信息。returns: 返回登陆界面的Fragment
     */
    final static String CI_START_LOGIN_ACTIVITY_BY_FRAGMENT_FOR_RESULT =
            String.format(RULES_TMP, CM_LOGIN, RuleType.ACTIVITY.value,
                    "fragmentStartLoginActivityForResult?params_tourists_back_login=%b");
    /**
     * module: com.mirito.shopmall.user.login function: 跳转修改密码页面 params: returns
     * : 返回修改密码页的Fragment
     */
    final static String CI_START_MODIFY_PASSWORD_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_LOGIN, RuleType.ACTIVITY.value,
                    "fragmentStartModifyPasswordActivity");
    /**
     * module: com.mirito.shopmall.user.login function: 获取登陆界面跳转的意图相关
     * returns: 返回登陆页面的对应的Intent
     */
    final static String CI_GET_LOGIN_ACTIVITY_INTENT =
            String.format(RULES_TMP, CM_LOGIN, RuleType.METHOD.value,
                    "getLoginActivityIntent");
    /**
     * module: com.mirito.shopmall.user.login function: 登陆方法 params: params_user_name
     * 获取手机号码 params_password 获取密码 params_callback 登陆结果请求结果回调
     */
    final static String CI_DOLOGIN =
            String.format(RULES_TMP, CM_LOGIN, RuleType.METHOD.value, "doLogin");
    /**
     * module: com.mirito.shopmall.user.login function: 应用内统一验证码登录 params:
     * params_user_name 获取手机号码 params_callback 登陆结果请求结果回调
     */
    final static String CI_NEWLOGIN_PRESENTER_LOGIN =
            String.format(RULES_TMP, CM_LOGIN, RuleType.METHOD.value,
                    "newLoginPresenterLogin?code=%s");

    /**
     * module: com.mirito.shopmall.tools.suggestionsandcomplaints function: 用户投诉详情页
     * param：plaints_id 投诉页ID plaints_type 投诉类型
     */
    final static String CI_StartUserComplaintDetailByActivity = String
            .format(RULES_TMP, CM_SuggestionsAndComplaints,
                    RuleType.ACTIVITY.value,
                    "startUserComplaintsDetailActivity?plaints_id=%s&plaints_type=%d");
    /**
     * module: com.mirito.shopmall.tools.suggestionsandcomplaints function: 开始用户投诉列表
     * class： UserComplaintsActivity param： none
     */
    final static String CI_StartUserComplaintsByActivity =
            String.format(RULES_TMP, CM_SuggestionsAndComplaints,
                    RuleType.ACTIVITY.value, "startUserComplaintsActivity");
    /**
     * module: com.mirito.shopmall.tools.suggestionsandcomplaints function: 获取投诉列表意图
     * class：Intent param： none
     */
    final static String CI_GetUserComplaintsActivityIntent =
            String.format(RULES_TMP, CM_SuggestionsAndComplaints,
                    RuleType.METHOD.value, "getUserComplaintsActivityIntent");
    /**
     * module: com.mirito.shopmall.tools.suggestionsandcomplaints function:
     * 获取投诉详细页传递参数意图 class：Intent param：plaints_id 投诉页ID plaints_type 投诉类型
     *
     */
    final static String CI_GetUserComplaintsActivityDetailsIntent = String
            .format(RULES_TMP, CM_SuggestionsAndComplaints,
                    RuleType.METHOD.value,
                    "getUserComplaintsActivityDetailsIntent?plaints_id=%s&plaints_type=%d");
    /**
     * module: com.mirito.shopmall.tools.suggestionsandcomplaints function:
     * 开始用户投诉新增页面 class： UserComplaintsAddActivity param： param_orderno
     */
    final static String CI_StartUserComplaintsAddActivity =
            String.format(RULES_TMP, CM_SuggestionsAndComplaints,
                    RuleType.ACTIVITY.value,
                    "startUserComplaintsAddActivity?param_orderno=%s");

    /**
     * module: com.mirito.shopmall.user.bouns function: 优惠券界面入口——新逻辑 class:
     * PersonCouponsActivityNew param: NONE
     */
    final static String CI_StartPersonCouponsByActivtiy =
            String.format(RULES_TMP, CM_UserBouns, RuleType.ACTIVITY.value,
                    "startPersonCouponsActivtiyNew");
    /**
     * module: com.mirito.shopmall.user.bouns function: 获取优惠券界面新逻辑——新逻辑 class:
     * Intent param: NONE
     */
    final static String CI_GetPersonCouponsActivtiyNewIntent =
            String.format(RULES_TMP, CM_UserBouns, RuleType.METHOD.value,
                    "getPersonCouponsActivtiyNewIntent");

    /**
     * module: com.mirito.shopmall.user.coupon function: 优惠劵界面入口 class: US30Activity
     * param: NONE
     */
    final static String CI_StartPersonBounsActivity =
            String.format(RULES_TMP, CM_UserCoupons,
                    RuleType.ACTIVITY.value, "startPersonBounsActivity");
    /**
     * module: com.mirito.shopmall.user.coupon function: 获取优惠劵界面入口意图 class:
     * US30Activity param: NONE
     */
    final static String CI_GetPersonBounsActivityNewIntent =
            String.format(RULES_TMP, CM_UserCoupons,
                    RuleType.METHOD.value, "getPersonBounsServiceActivtiyNewIntent");

    /**
     * module: com.mirito.shopmall.proudct.specialcategory function: 根据特殊专区启动进货
     * class： MyShelfActivity param：cityCode cuurentAreaCode
     */
    final static String CI_StartMyshelfActivity =
            String.format(RULES_TMP, CM_Specialcategory,
                    RuleType.ACTIVITY.value, "startMyshelfActivity");

    /**
     * module: com.mirito.shopmall.proudct.specialcategory function: 根据参数返回实例化YJPCategoryFragment
     * class： MyShelfActivity param：cityCode cuurentAreaCode
     */
    final static String CI_GetYJPCategoryByFragmentInstance = String.format(
            RULES_TMP, CM_Specialcategory, RuleType.METHOD.value,
            "getYJPCategoryFragmentInstance?YJPCategoryAreaFragment=%s&HomepageCategoryAreaFragment=%s&frist_load_data=%b");

    /**
     * A METHOD rule with no placeholders, so it can be used without a second format. Passing it
     * through String.format with no arguments returns it unchanged, because it holds no "%".
     */
    final static String CI_GET_STORE_CATEGORY_BY_FRAGMENT = String.format(
            RULES_TMP, CM_Specialcategory, RuleType.METHOD.value,
            "getStoreCategoryAreaFragment");

    /**
     * module: com.mirito.shopmall.proudct.specialcategory function: 进入专区分类
     * class： SpecialAreaCategoryActivity cuurentAreaCode
     */
    final static String CI_SPECIAL_AREA_CATEGORY_ACTIVITY = String.format(
            RULES_TMP, CM_Specialcategory, RuleType.ACTIVITY.value,
            "startSpecialAreaCategoryActivity?params_special_area_category_purchase_columnvos=%s&params_special_area_category_current_columnid=%s&params_special_area_category_current_category=%s");

    /**
     * module: com.mirito.shopmall.proudct.specialcategory function: 进入专区分类by
     * fragment class： SpecialAreaCategoryActivity cuurentAreaCode
     */
    final static String CI_SPECIAL_AREA_CATEGORY_ACTIVITY_BY_FRAGMENT = String
            .format(RULES_TMP, CM_Specialcategory, RuleType.ACTIVITY.value,
                    "startSpecialAreaCategoryActivityByFragment?params_special_area_category_purchase_columnvos=%s&params_special_area_category_current_columnid=%s&params_special_area_category_current_category=%s");

    /**
     * module: com.mirito.shopmall.user.adress function: 启动地址列表页 class:
     * PersonAddressListActivity param:null
     */
    final static String CI_StartPersonAddressListActivity =
            String.format(RULES_TMP, CM_USER_ADDRESS, RuleType.ACTIVITY.value,
                    "startPersonAddressListActivity");

    /**
     * Takes five call-site arguments in this order: the address id (%s), fromOrderConfirm (%b),
     * params_editor_contact (%b), then a free key and its value. For example, "12", true, false,
     * "k", "v" gives
     * "...?params_address_id=12&fromOrderConfirm=true&params_editor_contact=false&k=v". Under %b a
     * null argument prints false, and any non-null argument that is not a Boolean prints true. So
     * passing the string "false" still produces true here.
     */
    final static String CI_START_ADD_OR_MODIFY_ADDRESS_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_USER_ADDRESS, RuleType.ACTIVITY.value,
                    "startAddOrModifyAddressActivityForResult?params_address_id=%s&fromOrderConfirm=%b&params_editor_contact=%b&%s=%s");

    /**
     * module: com.mirito.shopmall.tools.pricereport function: 启动公布价页面 class:
     * PriceReportActivity or PriceReportNewActivity param:null
     */
    final static String CI_StartPriceReportService =
            String.format(RULES_TMP, CM_Pricereport, RuleType.ACTIVITY.value,
                    "startPriceReportService");
    /**
     * module: com.mirito.shopmall.tools.pricereport function: 启动公布价提报页面 class:
     * PriceReportActivity or PriceReportNewActivity param: productSkuId productName
     */
    final static String CI_StartPriceReportActivityService = String.format(
            RULES_TMP, CM_Pricereport, RuleType.ACTIVITY.value,
            "startPriceReportActivityService?productSkuId=%s&productName=%s");
    /**
     * module: com.mirito.shopmall.tools.pricereport function: 判断是否新公布价页面
     * class: PriceReportActivity or PriceReportNewActivity param:null
     */
    final static String CI_IS_PriceReportActivity =
            String.format(RULES_TMP, CM_Pricereport, RuleType.METHOD.value,
                    "isPriceReportActivity");
    /**
     * module: com.mirito.shopmall.tools.pricereport function: 打开选择弹窗
     * param:null
     */
    final static String CI_Open_Choose_Dialog =
            String.format(RULES_TMP, CM_Pricereport, RuleType.METHOD.value,
                    "openChooseDialog");

    /**
     * module: com.mirito.shopmall.user.customer function: 开始客服页 class:
     * CustomerServiceNewActivity param:null
     */
    final static String CI_StartCustomerServiceActivity =
            String.format(
                    RULES_TMP,
                    CM_Custom,
                    RuleType.ACTIVITY.value,
                    "startCustomerServiceActivity?params_complains_number=%d"
                            + "&params_price_report_number=%d&params_phone_area_manager=%s"
                            + "&params_phone_business=%s");
    /**
     * module: com.mirito.shopmall.user.customer function: 开始支持侑家铺经理信息页 class:
     * CustomerServiceNewActivity param:params_phone_area_manager
     * params_phone_business
     */
    final static String CI_StartCustomerServiceActivityByAreaAndBusiness =
            String.format(RULES_TMP, CM_Custom, RuleType.ACTIVITY.value,
                    "startCustomerServiceActivityByAreaPhoneAndBusinessPhone"
                            + "?params_phone_area_manager=%s"
                            + "&params_phone_business=%s");
    /**
     * module: com.mirito.shopmall.user.customer function: 开始个人设置页 class:
     * PersonSetActivity param:null
     */
    final static String CI_StartPersonSetActivityForResult =
            String.format(RULES_TMP, CM_Custom, RuleType.ACTIVITY.value,
                    "startPersonSetActivityForResult?%s=%s");
    /**
     * module: com.mirito.shopmall.user.customer function: 零钱明细页
     */
    final static String CI_StartTrackActivity =
            String.format(RULES_TMP, CM_Custom, RuleType.ACTIVITY.value,
                    "startTrackActivity");
    /**
     * module: com.mirito.shopmall.user.customer function: 零钱帮助页
     */
    final static String CI_StartOddBalanceActivity =
            String.format(RULES_TMP,
                    CM_Custom,
                    RuleType.ACTIVITY.value,
                    "startOddBalanceActivity?oddBalanceDescUrl=%s&oddBalance=%s");
    /**
     * module: com.mirito.shopmall.tools.alwaysbuy function: 常购买商品页
     */
    final static String CI_StartAlwaysBuyProductsActivity =
            String.format(RULES_TMP, CM_AwayBuy, RuleType.ACTIVITY.value,
                    "startAlwaysBuyProductsActivity");
    /**
     * module: com.mirito.shopmall.tools.jiubimanager function: 九币劵订单
     */
    final static String CI_StartPersonJiubiActivity =
            String.format(RULES_TMP, CM_ToolsJiubimanager,
                    RuleType.ACTIVITY.value, "startPersonJiubiActivity");
    /**
     * module: com.mirito.shopmall.tools.jiubimanager function: 云币Activity
     */
    final static String CI_START_YJP_COINS_ACTIVITY =
            String.format(RULES_TMP, CM_ToolsJiubimanager,
                    RuleType.ACTIVITY.value, "startYJPCoinsActivity");

    /**
     * ActivityName: HotFixActivity function: 直接购买单个商品
     */
    final static String CI_START_HOT_FIX_ACTIVITY_HAS_BACK =
            String.format(RULES_TMP,
                    CM_SHOP_CART,
                    RuleType.ACTIVITY.value,
                    "startHotFixActivityHasBack?isSpecialShopCar=%s&isShowBack=%s&item=%s&%s=%s");
    /**
     * ActivityName: HotFixActivity function: 复制购物车
     */
    final static String CI_START_HOT_FIX_ACTIVITY_FOR_RESULT_HAS_BACK =
            String.format(RULES_TMP,
                    CM_SHOP_CART,
                    RuleType.ACTIVITY.value,
                    "startHotFixActivityForResultHasBack?isSpecialShopCar=%s&isShowBack=%s&item=%s&%s=%s&%s=%s");
    /**
     * Module: ShopCartOperate function: 加入购物车
     */
    final static String CI_ADD_SHOP_CART =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "addShopCart?skuVOs=%s");
    /**
     * Module: ShopCartOperate function: 以DTO加入购物车
     */
    final static String CI_ADD_DTO_SHOP_CART =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "addDTOShopCart?datas=%s");
    /**
     * module: com.mirito.shopmall.product.shopcart function: 组合商品以DTO加入购物车
     */
    final static String CI_ADD_DTO_SHOP_CART_COMBINE_PRODUCT =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "addDTOShopCartCombineProduct?datas=%s");
    /**
     * Module: ShopCartOperate function: 新增或更新购物车
     */
    final static String CI_ADD_OR_UPDATE_DTO_SHOP_CART = String.format(
            RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
            "addOrUpdateDTOShopCart?adddatas=%s&updatedatas=%s&updatecaches=%s");
    /**
     * Module: ShopCartOperate function: 同步购物车缓存到购物车
     */
    final static String CI_SYNC_SHOP_CART_CACHE_TO_SERVICE_SHOP_CART =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "syncShopCartCacheToShopCart");
    /**
     * Module: ShopCartOperate function: 获取服务端购物车商品
     */
    final static String CI_GET_SERVICE_SHOP_CART_PRODUCTS =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "getServiceShopcartProducts");

    /**
     * Module: ShopCartOperate function: 取消收藏商品
     */
    final static String CI_DELETE_PRODUCT_COLLECT =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "deleteProductCollect?favoriteProductDTO=%s");
    /**
     * Module: ShopCartOperate function: 收藏商品
     */
    final static String CI_ADD_PRODUCT_COLLECT =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "addProductCollect?favoriteProductDTO=%s");
    /**
     * Module: ShopCartOperate function: 返回MoreShopCarFragment
     */
    final static String CI_GET_MORE_SHOP_CAR_FRAGMENT =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "getMoreShopCarFragment");
    /**
     * Module: ShopCartOperate function: 返回MessageCount
     */
    final static String CI_GET_MESSAGE_COUNT =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "getMessageCount");
    /**
     * Module: ShopCartOperate function: 返回本地购物车数量
     */
    final static String CI_GET_LOCAL_SHOP_CAR_COUNT =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "getLocalShopCarCount?columnId=%s");
    /**
     * Module: ShopCartOperate function: 大悬浮窗购物车归顶
     */
    final static String CI_SHOP_CART_SCROLL_TO_TOP =
            String.format(RULES_TMP, CM_SHOP_CART, RuleType.METHOD.value,
                    "shopCartScrollToTop");
    /**
     * module: com.mirito.shopmall.order.ordersubmit function: 订单确认页 param：
     * productfromshopcar 是否来自购物车
     */
    final static String CI_START_ORDER_CONFIRM_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_SUBMIT, RuleType.ACTIVITY.value,
                    "startOrderConfirmActivity?productfromshopcar=%s");
    /**
     * module: com.mirito.shopmall.order.ordersubmit function: 订单确认页,立即购买页
     * from buy now param：is_pre_order 是否支持线上支付, products 传递商品的明细
     */
    final static String CI_START_ORDER_CONFIRM_ACTIVITY_FROM_BUY_NOW =
            String.format(RULES_TMP, CM_ORDER_SUBMIT, RuleType.ACTIVITY.value,
                    "startOrderConfirmActivityFromBuyNow?is_pre_order=%s&products=%s");
    /**
     * module: com.mirito.shopmall.order.ordersubmit function: 立即购买入口 param：
     * products 订单商品信息, item 当前商品所属的店铺vo
     */
    final static String CI_START_ORDER_CONFIRM_ACTIVITY_FROM_BUY_NOW_FROM_PRODUCT_DETAILS =
            String.format(RULES_TMP, CM_ORDER_SUBMIT, RuleType.ACTIVITY.value,
                    "startOrderConfirmActivityFromBuyNowFromProductDetails?products=%s&item=%s");
    /**
     * module: com.mirito.shopmall.order.ordersubmit function: 地图页 param：address
     * 搜索出来的地址 city 当前城市
     */
    final static String CI_START_ADDRESS_MAP_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_SUBMIT, RuleType.ACTIVITY.value,
                    "startAddressMapActivity?address=%s&city=%s");

    /**
     * module: com.mirito.shopmall.order.ordersubmit function: 优惠券选择页 param：
     * prepareOrderRO
     */
    final static String CI_SMART_COUPON_SELECTION =
            String.format(RULES_TMP, CM_ORDER_SUBMIT, RuleType.METHOD.value,
                    "smartCouponSelection?prepareOrderRO=%s");
    /**
     * module: com.mirito.shopmall.order.ordermanager function: 订单详情页，通过OrderNo
     * param：order_batch_no 订单编号 no
     */
    final static String CI_START_ORDER_DETAIL_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.ACTIVITY.value,
                    "startOrderDetailActivity?order_batch_no=%s");
    /**
     * module: com.mirito.shopmall.order.ordermanager function: 订单详情页 by
     * OrderBatchId
     */
    final static String CI_START_ORDER_DETAIL_ACTIVITY_BY_ORDERBATCHID =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.ACTIVITY.value,
                    "startOrderDetailActivityByOrderBatchId?order_batch_id=%s");
    /**
     * module: com.mirito.shopmall.order.ordermanager function: 订单详情页
     * params：order_batch_no 订单编号 from_commit 是否来自下单
     */
    final static String CI_START_ORDER_DETAIL_ACTIVITY_FROM_ORDER_COMPLETE =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.ACTIVITY.value,
                    "startOrderDetailActivityFromOrderComplete?" +
                            "order_batch_no=%s" +
                            "&from_commit=%s");
    /**
     * module: com.mirito.shopmall.order.ordermanager function: 订单详情页 params：
     * requestcode
     */
    final static String CI_START_ORDER_DETAIL_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.ACTIVITY.value,
                    "startOrderDetailActivityForResult");
    /**
     * module: com.mirito.shopmall.order.ordermanager function: 订单详情页intent
     */
    final static String CI_GET_ORDER_DETAIL_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.METHOD.value,
                    "getOrderDetailActivity?order_batch_id=%s");
    /**
     * module: com.mirito.shopmall.order.ordermanager function: 订单列表页，通过状态跳转
     * params： order_state 订单状态
     */
    final static String CI_START_ORDER_LIST_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.ACTIVITY.value,
                    "startOrderListActivity?order_state=%s&order_name=%s");
    /**
     * module: com.mirito.shopmall.order.ordermanager function: 从投诉进入换货页
     */
    final static String CI_START_CHANGE_PACKAGE_ACTIVITY_FROMCOMPLAINT =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.ACTIVITY.value,
                    "startChangePackageActivityFromComplaint?%s=%s");
    /**
     * module: com.mirito.shopmall.order.ordermanager order_processing apply comment
     */
    final static String CI_START_APPLY_COMMENT_PACKAGE_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.ACTIVITY.value,
                    "startApplyCommentPackageActivity?is_apply_comment_order=%s");

    /**
     * module: com.mirito.shopmall.order.ordermanager gift_order
     */
    final static String CI_START_GIFT_PRODUCTS_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.ACTIVITY.value,
                    "startGiftProductsActivity?templateId=%s&isPersonCoupon=%s");
    /**
     * module: com.mirito.shopmall.order.ordermanager gift_order
     */
    final static String CI_START_COMMODITY_LIST_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_MANAGER, RuleType.ACTIVITY.value,
                    "startCommodityListActivity?order_item_from_order=%s&order_isgift=%s&order_type=%s");
    /**
     * module: com.mirito.shopmall.order.salesreturn function: 退货详情页
     * params：params_order_id
     */
    final static String CI_GET_RETURN_DETAIL_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_SALESRETURN, RuleType.METHOD.value,
                    "getReturnDetailActivity?params_order_id=%s");
    /**
     * module: com.mirito.shopmall.order.salesreturn function: 申请退货页 params：
     * params_order_batch_no 订单编号
     */
    final static String CI_START_SALES_RETURN_MAIN_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_SALESRETURN,
                    RuleType.ACTIVITY.value,
                    "startSalesReturnMainActivity?params_order_batch_no=%s");
    /**
     * module: com.mirito.shopmall.order.salesreturn function: 退货详情页 params：
     * params_order_id
     */
    final static String CI_START_RETURN_DETAIL_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_SALESRETURN,
                    RuleType.ACTIVITY.value, "startReturnDetailActivity?params_order_id=%s");
    /**
     * module: com.mirito.shopmall.order.salesreturn function: 子订单申请退货
     */
    final static String CI_APPLY_RETURN_SUB_ORDER =
            String.format(RULES_TMP, CM_ORDER_SALESRETURN,
                    RuleType.METHOD.value,
                    "applyReturnSubOrder?subOrderNo=%s");

    /**
     * module: com.mirito.shopmall.pay.bankcard function: 绑定银行卡 param单据新增
     * params: param_from_pay_dialog
     */
    final static String CI_START_BANK_CARD_BIND_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startBankCardBindActivity?param_from_pay_dialog=%s&new_card_pay=%s" +
                            "&param_from_pre=%s");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 绑定银行卡 params:
     * new_card_pay param_from_pre
     */
    final static String CI_START_BANK_CARD_BIND_ACTIVITY =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startBankCardBindActivityForResult?new_card_pay=%s&param_from_pre=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 绑定银行卡 param:
     * param_from_pay_dialog
     */
    final static String CI_START_BANK_CARD_BIND_ACTIVITY_FOR_ORDER_AND_RESULT =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startBankCardBindActivityForOrderAndResult" +
                            "?param_from_pay_dialog=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 获取银行卡列表
     */
    final static String CI_START_BANK_CARD_LIST_ACTIVITY =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startBankCardListActivity");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 绑定卡管理
     */
    final static String CI_START_BANK_CARD_ADD_ACTIVITY =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startBankCardAddActivity?%s=%s");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 快钱单据新增银行卡，有回调
     */
    final static String CI_START_KQ_ADD_BANK_CARD_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startKQAddBankCardActivityForResult?param_from_pay_dialog=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 快钱单据新增银行卡，不接受回调
     */
    final static String CI_START_KQ_ADD_BANK_CARD_ACTIVITY =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startKQAddBankCardActivity?param_from_pay_dialog=%s");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 快钱直接绑卡并支付
     */
    final static String CI_START_KQ_BANK_CARD_BIND_AND_PAY_ACTIVITY =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startKQBankCardBindAndPayActivity?" +
                            "RQQMPrePay=%s&RSQMPrePay=%s&hasOrderNo=%s&is_pay=%s" +
                            "&rechargeRuleId=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 快钱调起借记卡支付
     */
    final static String CI_START_KQ_DEBIT_CARD_PAY_ACTIVITY =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startKQDebitCardPayActivity?RQQMPrePay=%s&RSQMPrePay=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 快钱调起借记卡列表
     */
    final static String CI_START_KQ_BANK_CARD_LIST_ACTIVITY =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.ACTIVITY.value,
                    "startKQBankCardListActivity");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 加载银行列表
     */
    final static String CI_LOAD_BANK_LIST =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.METHOD.value,
                    "loadBankList");
    /**
     * module: com.mirito.shopmall.pay.bankcard function: 显示快钱支持的银行列表
     */
    final static String CI_SHOW_BANK_LIST_POP_DIALOG =
            String.format(RULES_TMP, CM_BANK_CARD, RuleType.METHOD.value,
                    "showBankListPopDialog");

    /**
     * module: com.mirito.shopmall.pay.certification function: 信用额度认证 page1 params:
     * need_goto_second 认证结果，true表示要跳转到认证第二步
     */
    final static String CI_START_CERTIFICATION_FIRST_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_CERTIFICATION, RuleType.ACTIVITY.value,
                    "startCertificationFirstActivityForResult" +
                            "?need_goto_second=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.pay.certification
     */
    final static String CI_START_CERTIFICATION_FIRST_ACTIVITY_FOR_FRAGMENT_RESULT =
            String.format(RULES_TMP, CM_CERTIFICATION, RuleType.ACTIVITY.value,
                    "startCertificationFirstActivityForFragmentResult" +
                            "?%s=%s");
    /**
     * module: com.mirito.shopmall.pay.certification function: 信用额度认证 page1
     */
    final static String CI_START_CERTIFICATION_FIRST_ACTIVITY =
            String.format(RULES_TMP, CM_CERTIFICATION, RuleType.ACTIVITY.value,
                    "startCertificationFirstActivity");

    /**
     * Takes three call-site arguments: certEntry first, then a free key and its value. The other
     * first-step certification rules differ from this one only in their trailing placeholders.
     */
    final static String CI_START_CERTIFICATION_FIRST_ACTIVITY_HAS_CREDIT_SETUP =
            String.format(RULES_TMP, CM_CERTIFICATION, RuleType.ACTIVITY.value,
                    "startCertificationFirstActivityHasCreditSetup?certEntry=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.pay.certification function: 信用额度认证 page1 return:
     * CertificationFirstActivity 认证第一步
     */
    final static String CI_PAY_CERTIFICATION_GET_CERTIFICATION_FIRSTACTIVITY_INTENT =
            String.format(RULES_TMP, CM_CERTIFICATION, RuleType.METHOD.value,
                    "getCertificationFirstActivityIntent");
    /**
     * module: com.mirito.shopmall.pay.balance function: 余额首页 PreDeposit：余额所属金额
     */
    final static String CI_START_PRE_DEPOSIT_ACTIVITY =
            String.format(RULES_TMP, CM_BALANCE, RuleType.ACTIVITY.value,
                    "startPreDepositActivity?PreDeposit=%s");

    /**
     * module: com.mirito.shopmall.pay.orderpay function: 清除用户在保存在本地的信用授权状态
     * returns： true表示清空成功
     */
    final static String CI_BL_SAVE_CREDIT_AUTH =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "clearCreditAuth");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 打开信用额度认证界面，仅当余额支付调用
     * returns： 匹配请求码
     */
    final static String CI_BL_OPEN_CREDIT_AUTH =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "opeanCreditAuthUrl");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 获取URL中绑定卡type的intent params:
     * type 绑定卡类型 returns： 该url的intent
     */
    final static String CI_GET_BANK_CARD_LIST =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "getBankCardListActivityFromPayType");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 获取余额认证结果 returns： true
     * 已认证
     */
    final static String CI_GET_BL_CREDIT_AUTH =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "getRSUserCreditAuth");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 更新用户授权状态，仅能由余额支付调用 returns：
     * true
     */
    final static String CI_UPDATE_BL_CREDIT_AUTH =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "updateCreditAuth");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 显示订单支持的支付列表
     */
    final static String CI_GET_TYPE_DIALOG =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "showPayTypeDialog?PayDialogBean=%s");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 是否为快钱支付
     */
    final static String CI_IS_KQ_PAY =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "isKQPay");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 余额支付，通过快钱充值 returns：true
     * 已提交
     */
    final static String CI_KQ_BALANCE_PAY =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "kqPay");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 查询支付状态。 returns：true
     * 已提交
     */
    final static String CI_QUERY_PAY_RESULT =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "queryPayStatus");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 返回OnlinePayActivity, 在线支付Activity.
     */
    final static String CI_ONLINE_PAY_ACTIVITY =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "getOnlinePayActivity");
    /**
     * module: com.mirito.shopmall.pay.orderpay function: 开始支付。 returns：true
     * 已提交
     */
    final static String CI_START_ORDER_PAY =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "startPay");

    /**
     * module: com.mirito.shopmall.pay.orderpay function: 查询订单
     */
    final static String CI_QUERY_ORDER =
            String.format(RULES_TMP, CM_ORDER_PAY, RuleType.METHOD.value,
                    "queryOrder");
    /**
     * module: com.mirito.shopmall.user.userinfo function: 门店列表或表单页面
     * params: is_query_all_shop_list 是否是门店列表页
     */
    final static String CI_START_SHOP_LIST_GROUP_ACTIVITY =
            String.format(RULES_TMP, CM_USER_INFO, RuleType.ACTIVITY
                    .value, "startShopListGroupActivity?" +
                    "is_query_all_shop_list=%b" +
                    "&params_search_keyword=%s");
    /**
     * module: com.mirito.shopmall.user.userinfo function: 门店列表或表单页面
     * params: is_query_all_shop_list 是否是门店列表页
     */
    final static String CI_START_SHOP_LIST_GROUP_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_USER_INFO, RuleType.ACTIVITY
                    .value, "startShopListGroupActivityByFragment?" +
                    "is_query_all_shop_list=%b" +
                    "&params_search_keyword=%s");

    /**
     * module: com.mirito.shopmall.tools.collect function: 启动收藏页 class:
     * CollectActivity param: null
     */
    final static String CI_StartCollectActivity =
            String.format(RULES_TMP, CM_Collect, RuleType.ACTIVITY.value,
                    "startCollectActivity");
    /**
     * module: com.mirito.shopmall.product.store function: 启动门店页面 class:
     * StoreDetailActivity param: needHasIntentFlag 为true时需要 context.startActivity
     * needStartFromShopCar 部分Callback是否支持从购物车获取商品数据 intent Intent 新打开门店详情页请设置
     * params_from_shop_cart = true
     */
    final static String CI_START_STORE_DETAIL_ACTIVITY_ADD_FLAGS =
            String.format(RULES_TMP, CM_PRODUCT_STORE, RuleType.ACTIVITY.value,
                    "startStoreDetailActivityAddFlags?params_from_shop_cart=%b&" +
                            "params_shop_vo=%s&%s" +
                            "=%s");
    /**
     * module: com.mirito.shopmall.product.store function: 启动门店页面 class:
     * StoreDetailActivity param: needHasIntentFlag 为true时需要 context.startActivity
     * needStartFromShopCar 部分Callback是否支持从购物车获取商品数据 intent Intent 新打开门店详情页请设置
     * params_from_shop_cart = true
     */
    final static String CI_START_STORE_DETAIL_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_STORE, RuleType.ACTIVITY.value,
                    "startStoreDetailActivity?params_from_shop_cart=%b&" +
                            "params_shop_vo=%s");
    /**
     * module: com.mirito.shopmall.product.store function: 启动门店页面 class:
     * StoreDetailActivity param: needHasIntentFlag 为true时需要 context.startActivity
     * needStartFromShopCar 部分Callback是否支持从购物车获取商品数据 intent Intent 新打开门店详情页请设置
     * params_from_shop_cart = true
     */
    final static String CI_START_STORE_DETAIL_ACTIVITY_BY_FRAGMENT = String
            .format(RULES_TMP, CM_PRODUCT_STORE, RuleType.ACTIVITY.value,
                    "fragmentStartStoreDetailActivity?params_from_shop_cart=%b&" +
                            "params_shop_vo=%s");
    /**
     * module: com.mirito.shopmall.product.store function: 启动门店详情页 class:
     * StoreDetailActivity param: needHasIntentFlag 为true时需要 context.startActivity
     * needStartFromShopCar 部分Callback是否支持从购物车获取商品数据 intent Intent 新打开门店详情页请设置
     * params_from_shop_cart = true
     */
    final static String CI_START_STORE_DETAIL_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_PRODUCT_STORE, RuleType.ACTIVITY.value,
                    "startStoreDetailActivityForResult?" +
                            "params_from_shop_cart=%b" +
                            "&params_shop_vo=%s" +
                            "&%s" +
                            "=%s");
    /**
     * module: com.mirito.shopmall.product.store function: 启动门店详情页 class:
     * FragmentStoreDetailActivity param: needHasIntentFlag 为true时需要
     * context.startActivity needStartFromShopCar 部分Callback是否支持从购物车获取商品数据 intent
     * Intent 新打开门店详情页请设置 params_from_shop_cart = true
     */
    final static String CI_START_STORE_DETAIL_ACTIVITY_BY_FRAGMENT_FOR_RESULT =
            String.format(RULES_TMP, CM_PRODUCT_STORE, RuleType.ACTIVITY.value,
                    "fragmentStartStoreDetailActivityForResult?" +
                            "params_from_shop_cart=%b" +
                            "&params_shop_vo=%s" +
                            "&%s" +
                            "=%s");
    /**
     * module: com.mirito.shopmall.product.store function: 返回收藏身份标记
     *
     */
    final static String CI_GET_STORE_FAVORITE_COUNT_KEY =
            String.format(RULES_TMP, CM_PRODUCT_STORE, RuleType.METHOD.value,
                    "getFavoriteCountKey");
    /**
     * module: com.mirito.shopmall.product.store function: 启动门店列表页 params:
     * params_title 要筛选的标题
     */
    final static String CI_START_LOCAL_STORE_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_STORE, RuleType.ACTIVITY.value,
                    "startLocalStoreActivity?params_title=%s");
    /**
     * module: com.mirito.shopmall.product.store function: 获取门店页面的Intent
     * class: StoreDetailActivity
     */
    final static String CI_GET_START_STORE_DETAIL_INTENT =
            String.format(RULES_TMP, CM_PRODUCT_STORE, RuleType.METHOD.value,
                    "getStoreDetailIntent?params_from_shop_cart=%b&params_shop_vo=%s");

    /**
     * module: com.mirito.shopmall.product.promotion function: 优惠专区—优惠活动列表
     * class: PromotionDetailActivity param: params_datas 从哪个专区点击列表跳过来的
     */
    final static String CI_START_PROMOTION_DETAIL_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.ACTIVITY.value,
                    "startPromotionDetailActivity?params_datas=%s");
    /**
     * module: com.mirito.shopmall.product.promotion function: 优惠专区—优惠活动列表
     * class: PromotionDetailActivity param: params_datas 从哪个专区点击列表跳过来的
     */
    final static String CI_START_PROMOTION_DETAIL_ACTIVITY_ADD_FLAGS =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION, RuleType.ACTIVITY
                    .value, "startPromotionDetailActivity?params_datas=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.product.promotion function: 优惠专区—优惠活动列表 by
     * fragment class: PromotionDetailActivity param: params_datas 从哪个专区点击列表跳过来的
     */
    final static String CI_START_PROMOTION_DETAIL_ACTIVITY_BY_FRAGMENT =
            String
                    .format(RULES_TMP, CM_PRODUCT_PROMOTION,
                            RuleType.ACTIVITY.value,
                            "startPromotionDetailActivityByFragment?params_datas=%s");
    /**
     * module: com.mirito.shopmall.product.promotion function: 每日特惠列表 class:
     * TodayDiscountActivity
     */
    final static String CI_START_TODAY_DISCOUNT_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.ACTIVITY.value,
                    "startTodayDiscountActivity");
    /**
     * module: com.mirito.shopmall.product.promotion function: 组合商品—组合商品详情列表
     * class: CombineProductDetailActivity param: params_datas 从哪个专区点击列表跳过来的
     */
    final static String CI_START_COMBINE_PRODUCT_DETAIL_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.ACTIVITY.value,
                    "startCombineProductDetailActivity?params_datas=%s");
    /**
     * module: com.mirito.shopmall.product.promotion function: 组合商品—组合商品详情列表 byfragment
     * class: CombineProductDetailActivity param: params_datas 从哪个专区点击列表跳过来的
     */
    final static String CI_START_COMBINE_PRODUCT_DETAIL_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.ACTIVITY.value,
                    "startCombineProductDetailActivityByFragment?params_datas=%s");
    /**
     * module: com.mirito.shopmall.product.promotion function: 优惠活动详情意图 class:
     * Intent param: params_datas
     */
    final static String CI_GET_PROMOTION_DETAIL_INTENT =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.METHOD.value,
                    "getPromotionDetailIntent?params_datas=%s");
    /**
     * module: com.mirito.shopmall.product.promotion function: 获取优惠活动详情页面的Intent 异步
     * class: Intent param: params_datas
     */
    final static String CI_GET_PROMOTION_DETAIL_INTENTASYNC =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.METHOD.value,
                    "getPromotionDetailIntentAsync?params_datas=%s");
    /**
     * module: com.mirito.shopmall.product.promotion function: 组合商品列表详情意图 class:
     * Intent param: params_datas
     */
    final static String CI_GET_COMBINE_PRODUCT_DETAIL_INTENT =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.METHOD.value,
                    "getCombineProductDetailIntent?params_datas=%s");
    /**
     * module: com.mirito.shopmall.product.promotion function: 组合商品列表详情意图 异步 class:
     * Intent param: params_datas
     */
    final static String CI_GET_COMBINE_PRODUCT_DETAIL_INTENTASYNC =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.METHOD.value,
                    "getCombineProductDetailIntentAsync?params_datas=%s");

    /**
     * module: com.mirito.shopmall.product.promotion function: 秒杀列表页 param: promotionId.
     */
    final static String CI_START_DAILYSECKILL_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.ACTIVITY.value,
                    "getDailySeckillActivity?promotionId=%s&%s" +
                            "=%s");

    /**
     * A METHOD rule in the promotion module with no placeholders. It can be used as is, and
     * formatting it with no arguments leaves it unchanged.
     */
    final static String CI_PROMOTION_GET_TODAY_DISCOUNT_INTENT =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.METHOD.value,
                    "getTodayDiscountIntent");

    /**
     * module: com.mirito.shopmall.product.promotion function: 优惠专区——品牌专区页面
     * class: PromotionBrandAreaActivity param: categoryGroupId 品类组id brandId
     * 品牌id isBrandArea 品牌专区true
     */
    final static String CI_PROMOTION_START_BRAND_AREA_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_PROMOTION,
                    RuleType.ACTIVITY.value,
                    "startBrandAreaActivity?categoryGroupId=%s&brandId=%s&isBrandArea=%b");

    /**
     * module: com.mirito.shopmall.product.homepage function: 渲染区域中小点
     */
    final static String CI_HOME_PAGE_SHOW_TOP_RIGTH_NOTICE_NUMBER =
            String.format(RULES_TMP, CM_PRODUCT_HOME_PAGE,
                    RuleType.METHOD.value,
                    "showTopRigthNoticeNumber?data=%s");
    /**
     * module: com.mirito.shopmall.product.homepage function: 返回首页fragment
     *
     * @return Fragment
     */
    final static String CI_HOME_PAGE_GET_HOME_PAGE_FRAGMENT =
            String.format(RULES_TMP, CM_PRODUCT_HOME_PAGE,
                    RuleType.METHOD.value,
                    "getHomePageFragment");
    /**
     * module: com.mirito.shopmall.product.homepage function: 处理扫描商品结果
     *
     */
    final static String CI_HOME_PAGE_SCAN_PRODUCT_RESULT =
            String.format(RULES_TMP, CM_PRODUCT_HOME_PAGE,
                    RuleType.METHOD.value,
                    "scanProductResult?productJson=%s");

    /**
     * module: com.mirito.shopmall.product.homepage function: 首页综合Listview置顶置底
     */
    final static String CI_HOME_PAGE_RETURN_TOP =
            String.format(RULES_TMP, CM_PRODUCT_HOME_PAGE,
                    RuleType.METHOD.value,
                    "homePageReturnTop");

    /**
     * A METHOD rule in the homepage module that takes one shopId through %s. A null shopId is
     * printed as "null" in the query.
     */
    final static String CI_HOME_PAGE_GET_STOREDETAILS_PROMOTION_ADAPTER =
            String.format(RULES_TMP, CM_PRODUCT_HOME_PAGE,
                    RuleType.METHOD.value,
                    "getStoreDetailsPromotionAdapter?shopId=%s");

    /**
     * module: com.mirito.shopmall.user.infopage function: 获取信息页Frgment
     */
    final static String CI_INFO_PAGE_GET_INFO_PAGE_FRAGMENT =
            String.format(RULES_TMP, CM_User_Info_Page, RuleType.METHOD.value,
                    "getInfoFragment");

    /**
     * module: com.mirito.shopmall.product.search function:
     * 启动搜索页 class: SearchActivity param: ：params_is_pick_keys  是否搜索goodsvo
     * params_model  search_goods 搜索商品, search_group 搜索采购团
     */
    final static String CI_START_SEARCH_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY.value,
                    "startSearchActivity?item=%s");
    /**
     * module: com.mirito.shopmall.product.search function:
     * 开始Fragment搜索Activity class: SearchActivity param: ：params_is_pick_keys
     * 是否搜索goodsvo params_model  search_goods 搜索商品, search_group 搜索采购团
     */
    final static String CI_START_SEARCH_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY.value,
                    "startSearchActivityByFragment?item=%s");
    /**
     * module: com.mirito.shopmall.product.search function:
     * 启动满减商品列表页class: FullReduceProductListActivity param:
     * params_datas 发起满减的商品VO
     */
    final static String CI_START_FULL_REDUCE_PRODUCT_LIST_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY.value,
                    "startFullReduceProductListActivityByFragment?params_datas=%s");

    /**
     * （返回结果集：AddCouponProductListResult）
     *
     * @module: com.mirito.shopmall.product.search
     * @function: 启动限时抢拍--添加参与商品List class:
     * AddCouponProductListActivity
     * @params: ：params_model 抢券模板ViewModel
     */
    final static String CI_START_ADD_COUPON_PRODUCT_LIST_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY.value,
                    "startAddCouponProductListActivityForResult?params_model=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.product.search function:
     * 启动抢码--拉选商品页面 class: AddCouponProductListActivity params: params_model
     */
    final static String CI_START_ADD_PROMO_CODE_PRODUCT_ACTIVITY_FOR_RESULT = String
            .format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY.value,
                    "startAddPromoCodeProductActivityForResult?params_model=%s&%s=%s");
    /**
     * module: com.mirito.shopmall.product.search function:
     * 启动搜索门店页 class: SearchActivity param: ：params_is_pick_keys  是否搜索goodsvo
     * params_datas_model 三个变量都不为null
     */
    final static String CI_START_SEARCH_PRODUCTS_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY.value,
                    "startSearchProductsActivity?params_datas_model=%s");
    /**
     * module: com.mirito.shopmall.product.search function:
     * 启动搜索门店页 for result class: SearchActivity param: ：params_is_pick_keys
     * 是否搜索goodsvo params_datas_model 三个变量都不为null
     */
    final static String CI_START_SEARCH_PRODUCTS_ACTIVITY_FOR_RESULT = String
            .format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY.value,
                    "startSearchProductsActivityForResult?params_datas_model=%s&%s" +
                            "=%s");
    /**
     * module: com.mirito.shopmall.product.search function:
     * 启动搜索门店页 Fragment class: SearchActivity param: ：params_is_pick_keys
     * 是否搜索goodsvo params_datas_model 三个变量都不为null
     */
    final static String CI_START_SEARCH_PRODUCTS_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startSearchProductsActivityByFragment?params_datas_model=%s");

    /**
     * module: com.mirito.shopmall.product.search function:
     * 其它搜索页 class: OtherSearchProductsActivity param: ：params_datas_model 其它商品条件model item 当前商品所属的店铺vo
     * needRefreshShopCart 是否需要刷新购物车
     */
    final static String CI_START_OTHER_SEARCH_PRODUCTS_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startOtherSearchProductsActivity?params_datas_model=%s&item=%s&needRefreshShopCart=%b");
    /**
     * module: com.mirito.shopmall.product.search function:
     * 其他搜索页 class: OtherSearchProductsActivity param: ：params_datas_model 其它商品条件model item 当前商品所属的店铺vo
     * needRefreshShopCart 是否需要刷新购物车
     */
    final static String CI_START_OTHER_SEARCH_PRODUCTS_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startOtherSearchProductsActivityByFragment?params_datas_model=%s&item=%s&needRefreshShopCart=%b");

    /**
     * module: com.mirito.shopmall.product.search function:
     * 启动 根据查询结果是否存在 通用 门店或商品搜索页 class: SearchActivity param: ：params_is_pick_keys 是否搜索goodsvo
     * params_datas_model 三个变量都不为null
     */
    final static String CI_START_GATHER_SEARCH_PRODUCTS_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startGatherSearchProductsActivity?params_datas_model=%s&item=%s&tag=%d");

    /**
     * module: com.mirito.shopmall.product.search function: 启动爆款上架列表页 class:
     * SpecialOffersActivity param: promotion_type
     */
    final static String CI_START_SPECIAL_OFFERS_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startSpecialOffersActivity?promotion_type=%d");
    /**
     * module: com.mirito.shopmall.product.search function: 启动商品详情页
     * class: ProductDetailActivity param: magicBoxProductSkuId 必填
     * activityId 非必填 promotionAreaType 必填 item 必填，当前商品所属的店铺vo
     */
    final static String CI_START_PRODUCT_DETAIL_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startProductDetailActivity?params_model=%s&item=%s");
    /**
     * module: com.mirito.shopmall.product.search function: 启动商品详情页 fragment
     * class: ProductDetailActivity param: magicBoxProductSkuId 必填
     * activityId 非必填 promotionAreaType 必填 item 必填，当前商品所属的店铺vo
     */
    final static String CI_START_PRODUCT_DETAIL_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startProductDetailActivityByFragment?params_model=%s&item=%s");
    /**
     * module: com.mirito.shopmall.product.search function: 启动商品详情页
     * class: ProductDetailActivity param: magicBoxProductSkuId 必填
     * activityId 非必填 promotionAreaType 必填 for result
     */
    final static String CI_START_PRODUCT_DETAIL_ACTIVITY_FOR_RESULT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startProductDetailActivityForResult?params_model=%s&%s=%s");

    /**
     * module: com.mirito.shopmall.product.search function: 启动商品详情页 fragment
     * class: ProductDetailActivity param: magicBoxProductSkuId 必填
     * activityId 非必填 promotionAreaType 必填 for result
     */
    final static String CI_START_PRODUCT_DETAIL_ACTIVITY_BY_FRAGMENT_FOR_RESULT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startProductDetailActivityByFragmentForResult?params_model=%s&%s=%s");

    /**
     * module: com.mirito.shopmall.product.search function: 启动语音搜索 class:
     * VoiceSearchActivity param: voiceSource
     */
    final static String CI_START_VOICE_SEARCH_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startVoiceSearchActivity?params_voice_source=%d");

    /**
     * module: com.mirito.shopmall.product.search 启动满减商品列表页
     * class: FullReduceProductListNewActivity
     * param:null
     */
    final static String CI_START_FULL_REDUCE_PRODUCT_LIST_NEW_ACTIVITY =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startFullReduceProductListNewActivity");

    /**
     * module: com.mirito.shopmall.product.search 启动满减商品列表页new
     * class: FullReduceProductListNewActivityTest
     * param: promotionId 优惠券促销方案ID
     * promotionType 促销类型
     */
    final static String CI_START_FULL_REDUCE_PRODUCT_LIST_NEW_ACTIVITY_TEST =
            String.format(
                    RULES_TMP,
                    CM_PRODUCT_SEARCH,
                    RuleType.ACTIVITY.value,
                    "startFullReduceProductListNewActivityTest?promotionType=%d&promotionId=%s");

    /**
     * Takes four call-site arguments: promotionType, promotionId, then a free key and its value.
     * For example, 3, "P9", "k", "v" ends the rule in "promotionType=3&promotionId=P9&k=v".
     * promotionType goes through %d, so it must be an Integer, Long, Short, Byte or BigInteger. A
     * String there throws IllegalFormatConversionException, and a null prints "null".
     */
    final static String CI_START_FULL_REDUCE_PRODUCT_LIST_NEW_ACTIVITY_TEST_WITH_FLAG = String
            .format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startFullReduceProductListNewActivityTestWithFlag?" +
                    "promotionType=%d&promotionId=%s&%s=%s");

    /**
     * module: com.mirito.shopmall.product.search 启动满减商品列表页new byfragment
     * class: FullReduceProductListNewActivityTestByFragment
     * param: promotionId 优惠券促销方案ID
     * promotionType 促销类型
     */
    final static String CI_START_FULL_REDUCE_PRODUCT_LIST_NEW_ACTIVITY_TEST_BY_FRAGMENT =
            String.format(
                    RULES_TMP,
                    CM_PRODUCT_SEARCH,
                    RuleType.ACTIVITY.value,
                    "startFullReduceProductListNewActivityTestByFragment?promotionType=%d&promotionId=%s");

    /**
     * Takes three call-site arguments: the voice source as an integral value for %d, then a free
     * key and its value. For example, 2, "k", "v" gives "params_voice_source=2&k=v".
     */
    final static String CI_START_VOICE_SEARCH_ACTIVITY_FOR_RESULT = String
            .format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startVoiceSearchActivityForResult?params_voice_source=%d&%s=%s");

    /**
     * module: com.mirito.shopmall.product.search function: 启动语音搜索 class:
     * VoiceSearchActivity param: voiceSource
     */
    final static String CI_START_VOICE_SEARCH_ACTIVITY_BY_FRAGMENT_FOR_RESULT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startVoiceSearchActivityByFragmentForResult?params_voice_source=%d&%s=%s");
    /**
     * module: com.mirito.shopmall.product.search function: 启动语音搜索 class:
     * VoiceSearchActivity param: voiceSource
     */
    final static String CI_START_VOICE_SEARCH_ACTIVITY_BY_FRAGMENT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.ACTIVITY
                    .value, "startVoiceSearchActivityByFragment?params_voice_source=%d");
    /**
     * module: com.mirito.shopmall.product.search function: 启动限时抢拍-添加参与商品
     * class: AddCouponProductListActivity param: null
     * <p>
     * returns 返回的请求码
     */
    final static String CI_GET_ADD_COUPON_PRODUCT_LIST_RESULT_DATA_KEY =
            String.format(
                    RULES_TMP,
                    CM_PRODUCT_SEARCH,
                    RuleType.METHOD.value,
                    "getAddCouponProductListResultDataKey");
    /**
     * module: com.mirito.shopmall.product.search function: 启动抢码--拉选商品
     * class: AddCouponProductListActivity param: null
     * <p>
     * returns 返回的请求码
     */
    final static String CI_GET_ADD_PROMO_CODE_PRODUCT_RESULT_DATA_AND_SUCCESS_KEY =
            String.format(
                    RULES_TMP,
                    CM_PRODUCT_SEARCH,
                    RuleType.METHOD.value,
                    "getAddPromoCodeProductResultDataAndSuccessKey");
    /**
     * module: com.mirito.shopmall.product.search function: 开始特价商品-已参与商品列表页
     * class: SpecialOffersActivity
     */
    final static String CI_GET_SPECIAL_OFFERS_INTENT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.METHOD.value,
                    "getSpecialOffersIntent?promotion_type=%d");
    /**
     * module: com.mirito.shopmall.product.search function: 获取商品详情页Intent
     * class: ProductDetailActivity params：params_model
     */
    final static String CI_GET_PRODUCT_DETAIL_INTENT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.METHOD.value,
                    "getProductDetailIntent?params_model=%s");
    /**
     * module: com.mirito.shopmall.product.search function: 获取商品详情页Intent 异步
     * class: ProductDetailActivity params：params_model
     */
    final static String CI_GET_PRODUCT_DETAIL_INTENTASYNC =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.METHOD.value,
                    "getProductDetailIntentAsync?params_model=%s");
    /**
     * module: com.mirito.shopmall.product.search function: 获取商品详情页ProductCollectCountVo对应的key
     * class: ProductDetailActivity
     */
    final static String CI_GET_PRODUCT_DETAIL_RESULT_KEYS =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.METHOD.value,
                    "getProductDetailResultKeys");
    /**
     * module: com.mirito.shopmall.product.search function: 获取搜索门店Intent
     * class: SearchProductsActivity params：params_datas_model
     */
    final static String CI_GET_SEARCH_PRODUCTS_INTENT =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.METHOD.value,
                    "getSearchProductsIntent?params_datas_model=%s");
    /**
     * module: com.mirito.shopmall.product.search function: 获取设置接受语音搜索返回类型的key
     * class: VoiceSearchActivity
     */
    final static String CI_GET_VOICE_SEARCH_WORDS_KEY =
            String.format(RULES_TMP, CM_PRODUCT_SEARCH, RuleType.METHOD.value,
                    "getVoiceSearchWordsKey");
    /**
     * module: com.mirito.shopmall.product.dialog function: 显示首页弹窗
     * params：jsonDatas
     */
    final static String CI_SHOW_HOME_PAGE_DIALOG =
            String.format(RULES_TMP, CM_PRODUCT_DIALOG, RuleType.METHOD.value,
                    "showHomePageDialog?jsonDatas=%s");
    /**
     * module: com.mirito.shopmall.product.dialog function: 显示改派弹窗
     * params：jsonDatas flag
     */
    final static String CI_SHOW_ABNORMAL_DIALOG =
            String.format(RULES_TMP, CM_PRODUCT_DIALOG, RuleType.METHOD.value,
                    "showAbnormalDialog?jsonDatas=%s&flag=%b");

    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 是否为主页面，通过请求码匹配
     */
    final static String CI_MAIN_IS_MAIN_ACTIVITY =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "isMainActivity");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 更新悬浮框
     */
    final static String CI_MAIN_ADD_SHOPCART_ANIMATOR =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "addShopCartAnimator");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 获取购物车数量
     */
    final static String CI_MAIN_GET_SHOPCAR_NUM =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "getShopCarNum");

    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 更新悬浮购物车
     */
    final static String CI_MAIN_PRODUCT_SKUVO =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "updateFloatingShopCart?productSkuVO=%s");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 刷新左侧分类数据，如供应状态新增供应后刷新左侧分类
     */
    final static String CI_MAIN_REFRESH_CATEGORY_DATA =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "refreshCategoryData");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 跳转到首页
     */
    final static String CI_MAIN_START_MAIN_ACTIVITY =
            String.format(RULES_TMP, CM_MAIN,
                    RuleType.ACTIVITY.value,
                    "startMainActivity");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 跳转到首页的指定页面
     */
    final static String CI_MAIN_START_MAIN_ACTIVITY_WITH_PAGE_ID =
            String.format(RULES_TMP, CM_MAIN,
                    RuleType.ACTIVITY.value,
                    "startMainActivityWithPageId?IntentToMain=%d");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 跳转到首页，有回调
     */
    final static String CI_MAIN_START_MAIN_ACTIVITY_WITH_FLAG =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.ACTIVITY.value,
                    "startMainActivityWithFlag?%s=%s&IntentToMain=%d");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 跳转到首页，有回调
     */
    final static String CI_MAIN_START_MAIN_ACTIVITY_WITH_FLAG_NO_PARAM =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.ACTIVITY.value,
                    "startMainActivityWithFlagNoParam?%s=%s");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 跳转到首页，有回调
     */
    final static String CI_MAIN_START_MAIN_ACTIVITY_WITH_FLAG_AND_REFRESH_PAGE =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.ACTIVITY.value,
                    "startMainActivityWithFlagAndRefreshPage?%s=%s&params_refresh_page=%b");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 跳转到首页,并清除activity list
     */
    final static String CI_MAIN_START_MAIN_ACTIVITY_CLEAR_LIST =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.ACTIVITY.value,
                    "startMainActivityClearActivityList");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 跳转到首页特殊专区，不保存activity list
     */
    final static String CI_MAIN_START_SPECIAL_AREA_MAIN_ACTIVITY = String
            .format(RULES_TMP, CM_MAIN, RuleType.ACTIVITY
                    .value, "startSpecialAreaMainActivity?" +
                    "params_special_area_data=%s" +
                    "&params_category_id=%s" +
                    "&index=%d");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 是否打开特殊专区MainActivity
     */
    final static String CI_MAIN_IS_SPECIAL_AREA_MAIN_ACTIVITY =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "isSpecialAreaMainActivity");

    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 更新index
     */
    final static String CI_MAIN_UPDATE_SPECIAL_AREA_MAIN_PAGE_INDEX =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "updateSpecialAreaMainPageIndex?index=%d");
    /**
     * module: com.mirito.shopmall.entrance.main function: 返回特殊专区跳转Intent
     */
    final static String CI_MAIN_GET_SPECIAL_AREA_MAIN_INTENT = String.format(
            RULES_TMP, CM_MAIN, RuleType.METHOD
                    .value, "getSpecialAreaMainIntent?" +
                    "params_special_area_data=%s&params_category_id=%s" +
                    "&index=%d");
    /**
     * module: com.mirito.shopmall.entrance.main function:
     * 一键跳转专区，更新左侧分类
     */
    final static String CI_MAIN_GET_SPECIAL_AREA_MAIN_INTENT_ASYN =
            String.format(
                    RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "getSpecialAreaMainIntentAsyn?params_area_id=%s");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 特殊专区购物车请求码
     */
    final static String CI_MAIN_GET_SPECIAL_AREA_MAIN_SHOP_CART_REQUEST_CODE =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "getSpecialAreaMainShopCartRequestCode");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 返回MainIntent
     */
    final static String CI_MAIN_GET_MAIN_ACTIVITY_INTENT =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "getMainActivityIntent");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 返回带flag的MainIntent
     */
    final static String CI_MAIN_GET_MAIN_ACTIVITY_INTENT_WITH_FLAG =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "getMainActivityIntentWithFlag");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 是否还需要显示新手手势
     */
    final static String CI_MAIN_NEED_SHOW_CONFIRM_DIALOG =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "needShowConfirmDialog");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 强制显示手势 新手必须看完
     */
    final static String CI_MAIN_SET_NEED_SHOW_CONFIRM_DIALOG =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "setNeedShowConfirmDialog?needShow=%b");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 设置四个入口信息
     */
    final static String CI_MAIN_SET_ICON_TYPE_NAME_AND_SKIP_CATEGORY =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "setIconTypeNameAndSkipCategory?iconTitle=%s");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 商品分类左侧对应的右侧ColumnList
     */
    final static String CI_MAIN_SET_AMOUNT =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "setAmount?columnId=%s");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 跳转分类
     */
    final static String CI_SKIP_CATEGORY =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "skipCategory");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 清除ActivityList
     */
    final static String CI_CLEAR_MAIN_FROM_ACTIVITY_LIST =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "clearMainFromActivityList");
    /**
     * module: com.mirito.shopmall.entrance.main
     * function: 切换到指定页面
     */
    final static String CI_MAIN_CUR_PAGE_JUMP_OTHER_PAGE =
            String.format(RULES_TMP,
                    CM_MAIN,
                    RuleType.METHOD.value,
                    "setCurrentItem?index=%d");
    /**
     * module: com.mirito.shopmall.entrance.welcome
     * function: 跳转到欢迎页
     */
    final static String CI_WELCOME_START_WELCOMACTIVITYV2 =
            String.format(RULES_TMP,
                    CM_WELCOME,
                    RuleType.ACTIVITY.value,
                    "startWelcomActivityV2");
    /**
     * module: com.mirito.shopmall.entrance.welcome
     * function: 返回欢迎页intent
     */
    final static String CI_WELCOME_START_GET_WELCOMACTIVITYV2_INTENT =
            String.format(RULES_TMP,
                    CM_WELCOME,
                    RuleType.METHOD.value,
                    "getWelcomActivityV2Intent");

}
