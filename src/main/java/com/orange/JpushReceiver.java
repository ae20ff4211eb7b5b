/*
 * Turns push-notification intents into screen navigation. handleIntent reacts to two broadcast
 * actions: a received notification sets the launcher badge, and an opened one waits for bundle
 * initialization before passing the extras to handleNotification. handleNotification parses the
 * JSON extra into a Notification and sends users whose login type is 未登录 or 游客 to the login or
 * welcome screen. For everyone else it dispatches on the page type p, using t as a sub-type and d
 * as a target id or URL. Many destinations get an Intent from the router asynchronously and hand
 * it to startWithMainBackStack, which puts the main activity underneath when it is not already the
 * base of a running task.
 */
package com.orange;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.taobao.atlas.framework.BundleInstaller;
import android.text.TextUtils;
import android.util.Log;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.RouterCallback;
import com.zenderix.router.uri.ZenderixUri;
import com.vellalix.RouterRules;
import com.vellalix.common.base.BaseRedirectWebViewActivity;
import com.vellalix.common.base.EvaluationSinglePageWebViewActivity;
import com.vellalix.common.model.WebModel;
import com.vellalix.common.pmodel.ProductDetail;
import com.vellalix.common.rsbean.Notification;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.BadgeUtil;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.vellalix.common.tools.Util_V2;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.vellalix.hotfix.atlas.AtlasManager;
import com.vellalix.hotfix.atlas.verify.InitVerifier;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.vellalix.productnew.model.CombineDetailDatas;
import com.vellalix.productnew.model.PromotionDetailDatas;
import com.alvovo.tools.okhttp.utils.LogUtils;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;
import com.mirito.push.IPushReceiver;

import java.util.List;
import java.util.Map;

/**
 * Push receiver whose only shared state is a lazily fetched NotificationManager. Every navigation
 * helper takes the Context it was given and starts activities from it.
 */
public class JpushReceiver implements IPushReceiver {
    /**
     * Log tag used for the raw extras of an opened notification.
     */
    private static final String TAG = "JPush";
    /**
     * Filled on the first handleIntent call and kept for the receiver's lifetime.
     */
    private NotificationManager notificationManager;

    /**
     * Only the opened and received notification actions are handled. Any other action falls
     * through both branches and does nothing beyond caching the NotificationManager.
     */
    @Override
    public void handleIntent(final Context context, Intent intent) {
        // The system service is looked up once and reused by later calls on the same receiver
        // instance.
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The extras are captured as a final local so the asynchronous callbacks below can still
        // read them after handleIntent returns.
        final Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            // Navigation must wait until bundle initialization reports its result, because the
            // target screens are reached through the router.
            InitVerifier.getInstance().check(new InitVerifier.AtlasVerifyImpl() {
                @Override
                public void completed(boolean completed) {
                    // When initialization did not complete, bundles are installed first and the
                    // notification is handled only after the install listener fires. Either way,
                    // handleNotification runs once per verifier callback.
                    if (completed) {
                        handleNotification(context, bundle);
                    } else {
                        LogUtils.log("AtlasInitializer", "initAtlas failed at JpushReceiver");
                        AtlasManager.installBundles(new BundleInstaller.InstallListener() {
                            @Override
                            public void onFinished() {
                                handleNotification(context, bundle);
                            }
                        });
                    }
                }
            });
            // The raw extras are written to the log under TAG.
            Log.i(TAG, bundle.toString());

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // A received but unopened notification only sets the badge to 1 with the app logo. No
            // screen is opened.
            BadgeUtil.setBadgeCount(context, 1, R.drawable.ic_logo);

        }

    }

    /**
     * Reads the JSON payload, chooses a destination and starts it. Everything needed comes from
     * the bundle extras and the stored login type.
     */
    private void handleNotification(final Context context, Bundle bundle) {
        String json = bundle.getString("cn.jpush.android.EXTRA");
        LogUtils.log("@@@",json);
        // A payload that yields no object is replaced by a default Notification, so the dispatch
        // below never dereferences null. Its fields then hold whatever defaults Notification gives
        // them.
        Notification notification = GsonTools.fromJson(json, Notification.class);
        if(null == notification){
            notification = new Notification();
        }
        // Users whose login type is 未登录 or 游客 never reach the page-type dispatch. They are routed
        // to login instead, and the alert text is stored first so it can be shown later.
        if (SPStorage.getLoginType(context) == ApiConstants.LoginType.未登录.loginType
                || SPStorage.getLoginType(context) == ApiConstants.LoginType.游客.loginType) {
            Util_V1_V2.setNotificationMessage(bundle.getString("cn.jpush.android.ALERT"));
            ZenderixRouter.getClient(context).build(RouterRules.CI_GET_LOGIN_ACTIVITY_INTENT).navigate(new RouterCallback<Intent>() {

                @Override
                public void callback(RouterCallback.Result<Intent> result) {
                    Intent intent = result.getData();
                    if (null != intent) {
                        // The login screen is started directly only if it is already the base of a
                        // running task. Otherwise the welcome screen is requested and started in
                        // its place.
                        if (isActivityInTasks(context, intent)) {
                            // Starting an activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            ZenderixRouter.getClient(context).build(RouterRules.CI_WELCOME_START_GET_WELCOMACTIVITYV2_INTENT).navigate(new RouterCallback<Intent>() {
                                @Override
                                public void callback(Result<Intent> result) {
                                    Intent intent = result.getData();
                                    if (null != intent) {
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                            });

                        }
                    }
                }
            });
        } else {
            // The branches compare p with each PagerType value in order, and the first match wins.
            // A p that matches none of them falls to openNotificationUrl at the end.
            if (notification.getP() == Notification.PagerType.商品详情.type) {
                openProductDetail(context, notification);
            } else if (notification.getP() == Notification.PagerType.活动详情.type) {
                openSalePromotion(context, notification);
            } else if (notification.getP() == Notification.PagerType.订单详情.type) {//订单或售后单
                openOrderOrReturnDetail(context, notification);
            } else if (notification.getP() == Notification.PagerType.我的红包.type) {
                openPersonBonus(context);
            } else if (notification.getP() == Notification.PagerType.我的优惠券.type) {
                openPersonCoupons(context);
            } else if (notification.getP() == Notification.PagerType.找货详情.type) {
                openFindGoodsDetail(context, notification);
            } else if (notification.getP() == Notification.PagerType.投诉详情.type) {
                openComplaintDetail(context, notification);
            } else if (notification.getP() == Notification.PagerType.会员俱乐部.type) {
                openMemberClub(context, notification);
            } else if (notification.getP() == Notification.PagerType.去评价.type) {
                openEvaluation(context, notification);
            } else if (notification.getP() == Notification.PagerType.兑奖订单.type) {
                openAwardOrderDetail(context, notification);
            } else if (notification.getP() == Notification.PagerType.购物车.type) {
                // The cart can only be opened from an Activity context. With any other context the
                // message center is opened instead.
                if (context instanceof Activity) {
                    openShopCart((Activity) context);
                } else {
                    openMessageCenter(context, notification);
                }
            } else if (notification.getP() == Notification.PagerType.首页1.type || notification.getP() == Notification.PagerType.首页.type) {
                openMainActivity(context);
            } else if (notification.getP() == Notification.PagerType.专区首页.type) {
                openSpecialArea(context, notification);
            } else if (notification.getP() == Notification.PagerType.消息中心.type) {
                openMessageCenter(context, notification);
            } else {
                openNotificationUrl(context, notification);
            }
        }
    }

    /**
     * Asks the router for the main activity intent and starts it in a new task. Nothing starts if
     * the router returns no intent.
     */
    private void openMainActivity(final Context context) {
        ZenderixRouter.getClient(context).build(RouterRules.CI_MAIN_GET_MAIN_ACTIVITY_INTENT_WITH_FLAG).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData() && null != context) {
                    Intent intent = result.getData();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * d is substituted into the special-area route pattern, and the resulting intent is started
     * above the main back stack.
     */
    private void openSpecialArea(Context context, Notification notification) {
        String url = String.format(RouterRules.CI_MAIN_GET_SPECIAL_AREA_MAIN_INTENT_ASYN, notification.getD());
        ZenderixRouter.getClient(context).build(url).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    Intent intent = result.getData();
                    startWithMainBackStack(context, intent);
                }
            }
        });
    }

    /**
     * Chooses between a web page and the message center from the notification's d field.
     */
    private void openNotificationUrl(Context context, Notification notification) {
        String url=notification.getD();
        if (StringUtil.isNullOrEmpty(url)){
            openMessageCenter(context, notification);
        }else {
            // Any value whose decoded form starts with "http", which includes "https", opens a web
            // page. Every other value opens the message center.
            if(notification.getBase64ToD().startsWith("http")){
                openWebPage(context, notification);
            }else{
                openMessageCenter(context, notification);
            }
        }
    }

    /**
     * Opens the in-app web view on the URL from getBase64ToD. The WebModel travels in the web_data
     * extra, with this class's name as its source.
     */
    private void openWebPage(final Context context, Notification notification) {
        Intent intent = new Intent(context, BaseRedirectWebViewActivity.class);
        WebModel model = new WebModel();
        model.setUrl(notification.getBase64ToD());
        model.setSource(getClass().getName());
        intent.putExtra("web_data", model);
        startWithMainBackStack(context, intent);
    }

    /**
     * d fills the first placeholder of the route pattern and 0 the second. openFindGoodsDetail
     * uses the same pattern with 1, so this number alone picks which detail the route builds.
     */
    private void openComplaintDetail(final Context context, Notification notification) {//open complaint detail
        ZenderixRouter.getClient(context).build(new ZenderixUri(String.format(RouterRules.CI_GetUserComplaintsActivityDetailsIntent,
                notification.getD(), 0))).navigate(new RouterCallback<Intent>() {

            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    Intent intent = result.getData();
                    startWithMainBackStack(context, intent);
                }
            }
        });


    }


    /**
     * Same route pattern as openComplaintDetail, but the second argument is 1 instead of 0.
     */
    private void openFindGoodsDetail(final Context context, Notification notification) {
        ZenderixRouter.getClient(context).build(new ZenderixUri(String.format(RouterRules.CI_GetUserComplaintsActivityDetailsIntent,
                notification.getD(), 1))).navigate(new RouterCallback<Intent>() {

            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    Intent intent = result.getData();
                    startWithMainBackStack(context, intent);
                }
            }
        });
    }

    /**
     * Builds a ProductDetail that carries only the sku id from d. It is serialized through
     * getUTF8Json and formatted into the route, so the whole request travels inside the route
     * string.
     */
    private void openProductDetail(final Context context, Notification notification) {//open product detail
        final ProductDetail productDetail = new ProductDetail.Builder().mSkuId(notification.getD()).build();
        String url = String.format(RouterRules.CI_GET_PRODUCT_DETAIL_INTENTASYNC, ShopCartStringUtil.getUTF8Json(productDetail));
        ZenderixRouter.getClient(context).build(url).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> result) {
                Intent intent = result.getData();
                if (null != intent) {
                    startWithMainBackStack(context, intent);
                }
            }
        });
    }


    private void openNoticeWebPage(final Context context, Notification notification) {
        Intent intent = new Intent(context, BaseRedirectWebViewActivity.class);
        WebModel model = new WebModel();
        model.setUrl(notification.getD());
        model.setTitle("通知公告");
        model.setSource(getClass().getName());
        intent.putExtra("web_data", model);
        startWithMainBackStack(context, intent);
    }

    /**
     * Hands the cart navigation to Util_V2. It needs an Activity, which is why the dispatcher
     * checks the context type first.
     */
    private void openShopCart(Activity activity) {
        Util_V2.gotoShopCarFragment(activity);
    }

    /**
     * d fills the award-order route. The intent is started only when the router returns one.
     */
    private void openAwardOrderDetail(final Context context, Notification notification) {
        ZenderixRouter.getClient(context).build(new ZenderixUri(String.format(RouterRules.CI_GET_AWARD_ORDERDETAIL_ACTIVITY_INTENT,
                notification.getD()))).navigate(new RouterCallback<Intent>() {

            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    Intent intent = result.getData();
                    startWithMainBackStack(context, intent);
                }
            }
        });
    }

    private void openReturnDetail(final Context context, Notification notification) {  //open return detail
        ZenderixRouter.getClient(context).build(new ZenderixUri(String.format(RouterRules.CI_GET_RETURN_DETAIL_ACTIVITY,
                notification.getD()))).navigate(new RouterCallback<Intent>() {

            @Override
            public void callback(Result<Intent> result) {
                if (null != result) {
                    Intent intent = result.getData();
                    startWithMainBackStack(context, intent);
                }
            }
        });
    }

    private void openOrderDetail(final Context context, Notification notification) {  //open Order detail
        ZenderixRouter.getClient(context).build(new ZenderixUri(String.format(RouterRules.CI_GET_ORDER_DETAIL_ACTIVITY,
                notification.getD()))).navigate(new RouterCallback<Intent>() {

            @Override
            public void callback(Result<Intent> result) {
                if (null != result) {
                    Intent intent = result.getData();
                    startWithMainBackStack(context, intent);
                }
            }
        });
    }

    private void openPromotionDetail(final Context context, Notification notification, int promotionType) {//open promotion detail
        PromotionDetailDatas promotionDetailDatas = new PromotionDetailDatas.Builder().mEventId(notification.getD()).mPromotionType(promotionType).build();
        ZenderixRouter.getClient(context).build(String.format(RouterRules.CI_GET_PROMOTION_DETAIL_INTENTASYNC, ShopCartStringUtil.getUTF8Json(promotionDetailDatas))).navigate(new RouterCallback<Intent>() {

            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    startWithMainBackStack(context, result.getData());
                }
            }
        });
    }

    /**
     * The order of checks matters: t equal to 组合 goes to combine detail first. 满赠 or 满减 then goes
     * to the full-reduce list, and every other sale type goes to promotion detail via
     * mapPromotionType.
     */
    private void openSalePromotion(final Context context, Notification notification) {
        if (notification.getT() == Notification.SaleType.组合.type) {
            openCombineDetail(context, notification);
            return;
        }
        if (notification.getT() == Notification.SaleType.满赠.type || notification.getT() == Notification.SaleType.满减.type) {
            openFullReduceList(context, notification);
            return;
        }
        openPromotionDetailByType(context, notification);
    }

    /**
     * Translates a Notification.SaleType value into the matching ApiConstants.PromotionType. For
     * example, t equal to 满减.type yields 订单满减.type, and any unlisted sale type falls back to 打折促销.
     */
    private int mapPromotionType(int saleType) {
        int promotionType;
        if (saleType == Notification.SaleType.打折促销.type) {
            promotionType = ApiConstants.PromotionType.打折促销.type;
        } else if (saleType == Notification.SaleType.限时惠.type) {
            promotionType = ApiConstants.PromotionType.限时惠.type;
        } else if (saleType == Notification.SaleType.凑单.type) {
            promotionType = ApiConstants.PromotionType.凑单活动.type;
        } else if (saleType == Notification.SaleType.满赠.type) {
            promotionType = ApiConstants.PromotionType.订单满赠.type;
        } else if (saleType == Notification.SaleType.满减.type) {
            promotionType = ApiConstants.PromotionType.订单满减.type;
        } else {
            promotionType = ApiConstants.PromotionType.打折促销.type;
        }
        return promotionType;
    }

    /**
     * Only the promotion id from d goes into CombineDetailDatas. It is serialized into the
     * combine-detail route the same way product detail is.
     */
    private void openCombineDetail(Context context, Notification notification) {
        CombineDetailDatas datas = new CombineDetailDatas.Builder().mPromotionId(notification.getD()).build();
        String url = String.format(RouterRules.CI_GET_COMBINE_PRODUCT_DETAIL_INTENTASYNC,ShopCartStringUtil.getUTF8Json(datas));
        ZenderixRouter.getClient(context).build(url).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    startWithMainBackStack(context, result.getData());
                }
            }
        });
    }

    /**
     * Builds PromotionDetailDatas from d plus the mapped promotion type and opens it above the
     * main back stack. An unknown t is therefore shown as 打折促销.
     */
    private void openPromotionDetailByType(final Context context, Notification notification) {
        int promotionType = mapPromotionType(notification.getT());
        PromotionDetailDatas datas = new PromotionDetailDatas.Builder().mEventId(notification.getD()).mPromotionType(promotionType).build();
        String url = String.format(RouterRules.CI_GET_PROMOTION_DETAIL_INTENTASYNC,ShopCartStringUtil.getUTF8Json(datas));
        ZenderixRouter.getClient(context).build(url).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    startWithMainBackStack(context, result.getData());
                }
            }
        });
    }

    /**
     * Opens the full-reduce product list for the two order-level promotion types.
     */
    private void openFullReduceList(final Context context, Notification notification) {
        int type = mapPromotionType(notification.getT());
        // Only 订单满赠 and 订单满减 pass. From openSalePromotion this always holds, because only 满赠 or 满减
        // sale types reach here and they map to exactly those two.
        if (type == ApiConstants.PromotionType.订单满赠.type || type == ApiConstants.PromotionType.订单满减.type) {
            // Argument order is the promotion type first, then d.
            String urlFullReduce = String.format(RouterRules.CI_START_FULL_REDUCE_PRODUCT_LIST_NEW_ACTIVITY_TEST, type, notification.getD());
            // The route is navigated with no callback, so this destination does not get the main
            // back stack that the others get.
            ZenderixRouter.getClient(context).build(urlFullReduce).navigate();
        }
    }

    /**
     * Picks the route from the order type of t: 普通 opens order detail, and every other order type
     * opens return detail. In both cases d fills the same single placeholder.
     */
    private void openOrderOrReturnDetail(final Context context, Notification notification) {  //open Order detail
        String openUrl = (Notification.OrderType.getOrderType(notification.getT())== Notification.OrderType.普通 ? RouterRules.CI_GET_ORDER_DETAIL_ACTIVITY : RouterRules.CI_GET_RETURN_DETAIL_ACTIVITY);
        ZenderixRouter.getClient(context).build(new ZenderixUri(String.format(openUrl, notification.getD()))).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    Intent intent = result.getData();
                    startWithMainBackStack(context, intent);
                }
            }
        });
    }

    /**
     * No notification field is needed. The route pattern is used as the complete route.
     */
    private void openPersonBonus(final Context context) {
        ZenderixRouter.getClient(context).build(new ZenderixUri(String.format(RouterRules.CI_GetPersonBounsActivityNewIntent))).navigate(new RouterCallback<Intent>() {

            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    Intent intent = result.getData();
                    startWithMainBackStack(context, intent);
                }
            }
        });
    }

    /**
     * Like openPersonBonus, the coupon route takes no data from the notification.
     */
    private void openPersonCoupons(final Context context) {
        ZenderixRouter.getClient(context).build(new ZenderixUri(String.format(RouterRules.CI_GetPersonCouponsActivtiyNewIntent))).navigate(new RouterCallback<Intent>() {

            @Override
            public void callback(Result<Intent> result) {
                if (null != result && null != result.getData()) {
                    Intent intent = result.getData();
                    startWithMainBackStack(context, intent);
                }
            }
        });
    }

    /**
     * The message-center URL comes from stored settings, not from the notification.
     */
    private void openMessageCenter(final Context context, Notification notification) {  //open messager Center
        Intent intent = new Intent(context, BaseRedirectWebViewActivity.class);
        WebModel model = new WebModel();
        String urlMessageCenter = new GetSettingValuePresenter(context).getValueByKey(GetSettingValuePresenter.SettingValues.消息中心URL.value);
        if (StringUtil.isNullOrEmpty(urlMessageCenter) || !(urlMessageCenter.startsWith("http://") ||  urlMessageCenter.startsWith("https://"))) {
            ZenderixRouter.getClient(context).build(String.format(RouterRules.CI_MAIN_START_MAIN_ACTIVITY_WITH_FLAG_NO_PARAM, "flags", Intent.FLAG_ACTIVITY_NEW_TASK)).navigate();
            return;
        }
        // The URL may gain a selectType parameter before it is handed to the web view under the
        // web_data extra.
        model.setUrl(appendSelectType(urlMessageCenter, notification));
        model.setTitle("消息中心");
        intent.putExtra("web_data", model);
        startWithMainBackStack(context, intent);
    }

    /**
     * Returns the URL unchanged unless the notification is a 消息中心 page with t equal to 6. Then
     * selectType=6 is appended with ? or &, depending on whether a query already exists: "a"
     * becomes "a?selectType=6" and "a?b=1" becomes "a?b=1&selectType=6".
     */
    private String appendSelectType(String urlMessageCenter,Notification notification) {
        if(StringUtil.isNullOrEmpty(urlMessageCenter)){
            return urlMessageCenter;
        }
        if (notification.getP() == Notification.PagerType.消息中心.type && notification.getT() == 6) {
            urlMessageCenter = urlMessageCenter+(urlMessageCenter.contains("?") ? "&" : "?")+"selectType=6";
        }
        return urlMessageCenter;
    }

    /**
     * Loads d directly as the URL, unlike openWebPage, which uses getBase64ToD.
     */
    private void openMemberClub(final Context context, Notification notification) {  //open 会员俱乐部 Center
        Intent intent = new Intent(context, BaseRedirectWebViewActivity.class);
        WebModel model = new WebModel();
        model.setUrl(notification.getD());
        model.setTitle("会员俱乐部");
        intent.putExtra("web_data", model);
        startWithMainBackStack(context, intent);
    }


    /**
     * Opens the evaluation web page built from a settings URL and the notification's d.
     */
    private void openEvaluation(final Context context, Notification notification) {
        Intent evaluationIntent = null;
        Map<String, String> configMap = SPStorage.getValueSettings(context);
        String evaluationUrl = null;
        // The settings map may be null, in which case evaluationUrl stays null and nothing is
        // opened.
        if(null != configMap) {
            evaluationUrl = configMap.get(GetSettingValuePresenter.SettingValues.订单评价跳转URL.value);
        }

        if (!TextUtils.isEmpty(evaluationUrl)) {
            // d is appended with no separator, so a base "X" and d "123" give "X123". Any query
            // key must already end the stored URL.
            String targetUrl = evaluationUrl + notification.getD();
            evaluationIntent = new Intent(context, EvaluationSinglePageWebViewActivity.class);
            WebModel model = new WebModel();
            model.setUrl(targetUrl);
            model.setTitle("评价");
            evaluationIntent.putExtra("web_data", model);
        }
        // When no evaluation URL is configured the intent stays null and the notification opens
        // nothing.
        if (null != evaluationIntent) {
            startWithMainBackStack(context, evaluationIntent);
        }
    }


    /**
     * 启动目标页面；若MainActivity不在任务栈中，则先启动MainActivity作为返回栈
     */
    private void startWithMainBackStack(final Context context, final Intent intent) {
        // setFlags replaces all existing flags on the target intent with FLAG_ACTIVITY_NEW_TASK
        // alone, before the main intent is even requested.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZenderixRouter.getClient(context).build(RouterRules.CI_MAIN_GET_MAIN_ACTIVITY_INTENT_WITH_FLAG).navigate(new RouterCallback<Intent>() {

            @Override
            public void callback(Result<Intent> result) {
                // When the router returns no main intent, neither the main screen nor the target
                // is started.
                if (null != result && null != result.getData()) {
                    Intent backIntent = result.getData();
                    backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent[] intents = null;
                    // If the main activity already roots a running task, only the target is
                    // started. Otherwise both are started in one call, main first, so the target
                    // is on top and Back returns to main.
                    if (isActivityInTasks(context, backIntent)) {
                        intents = new Intent[]{intent};
                    } else {
                        intents = new Intent[]{backIntent, intent};
                    }
                    context.startActivities(intents);
                }
            }
        });
    }


    /**
     * 是否在前台
     */
    public boolean isAppInForeground(Context context) {
        // On API levels above KITKAT_WATCH it looks for a foreground-importance process whose
        // package list holds this package. On older levels it compares the package of the top
        // activity in the most recent task.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInForeground = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : appProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInForeground = true;
                            // break only leaves the inner package loop, so scanning goes on, but
                            // once isInForeground is true nothing sets it back to false.
                            break;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            // No running task means the app is reported as not in the foreground.
            if (taskInfo == null || taskInfo.isEmpty()) {
                isInForeground = false;
            } else {
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                isInForeground = componentInfo.getPackageName().equals(context.getPackageName());
            }

        }
        return isInForeground;
    }

    /**
     * Resolves the intent to a component and checks whether it is the base activity of any of up
     * to 20 running tasks. An intent that resolves to no activity returns false.
     */
    private boolean isActivityInTasks(Context context, Intent intent) {
        ComponentName intentCN = intent.resolveActivity(context.getPackageManager());
        boolean isActivityFound = false;
        if (intentCN != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(20);
            for (ActivityManager.RunningTaskInfo task : tasks) {
                // Only the base activity of each task is compared. A matching activity higher up a
                // task's stack does not count.
                if (task.baseActivity.equals(intentCN)) {
                    isActivityFound = true;
                    break;
                }
            }
        }

        return isActivityFound;
    }

}
