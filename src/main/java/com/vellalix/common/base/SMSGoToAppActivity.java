/*
 * Entry screen opened from an SMS link. Once the bundle framework check has reported back, it
 * reads a page code, data id and data type from the VIEW intent's URI and routes to the matching
 * screen. Logged-out and guest users, page codes without their own case, and an undecodable web
 * URL all go to the welcome page instead. Most targets are resolved to an Intent through the
 * router and handed to startMainActivity, which launches the main screen and the target as one
 * stack and then finishes this activity. mPageCode, mDataId and mDataType are filled once in
 * startIntent and read by the start methods after it, so those methods only make sense after
 * parsing.
 */
package com.vellalix.common.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.taobao.atlas.framework.BundleInstaller;
import android.text.TextUtils;
import android.util.Base64;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.RouterCallback;
import com.zenderix.router.uri.ZenderixUri;
import com.vellalix.RouterRules;
import com.vellalix.common.model.WebModel;
import com.vellalix.common.pmodel.ProductDetail;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.vellalix.hotfix.atlas.AtlasManager;
import com.vellalix.hotfix.atlas.verify.InitVerifier;
import com.vellalix.productnew.model.CombineDetailDatas;
import com.vellalix.productnew.model.PromotionDetailDatas;
import com.alvovo.tools.okhttp.utils.LogUtils;
import com.alvovo.tools.utils.StringUtil;

/**
 * 短信跳转app
 */

public class SMSGoToAppActivity extends Activity {
    /**
     * Numeric page selector from the link. It stays 0 when neither p nor pageCode is present, and
     * is then passed to SMSPageCode.getPage as 0.
     */
    private int mPageCode;
    /**
     * Raw id from d or dataId, read differently per page: a sku id, a promotion or event id, an
     * order id, a plain URL for the club page, or a Base64 URL for web views. It is null when
     * neither parameter exists.
     */
    private String mDataId;//dataId
    /**
     * Sub-type from t or dataType. It picks the promotion screen and chooses order versus return
     * detail, and stays 0 when absent.
     */
    private int mDataType;//类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routing waits for InitVerifier's callback. When isRetry is false, an init failure is
        // logged and AtlasManager installs the bundles first, with routing started only from the
        // install listener. Otherwise routing starts at once. In both cases startIntent runs from
        // a callback, never directly in onCreate.
        InitVerifier.getInstance().check(new InitVerifier.AtlasVerifyImpl() {
            @Override
            public void completed(boolean isRetry) {
                if(!isRetry){
                    LogUtils.log("AtlasInitializer","initAtlas failed at SMSGoToAppActivity");
                    AtlasManager.installBundles(new BundleInstaller.InstallListener(){
                        @Override
                        public void onFinished() {
                            startIntent();
                        }
                    });
                }else{
                    startIntent();
                }
            }
        });
    }

    private void startIntent(){
        // Login state is checked before the link is read, so logged-out and guest users land on
        // the welcome page whatever page the link names.
        int loginType = SPStorage.getLoginType(this);
        if (loginType == ApiConstants.LoginType.未登录.loginType
                || loginType == ApiConstants.LoginType.游客.loginType) {//处于未登录或游客状态下进入welcome页
            startWelcome();
        } else {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Only a VIEW intent carrying data is parsed. Any other launch leaves the fields at
            // their defaults and is routed by those.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    // Short parameter names are tried first, and the long names only when the
                    // short value is blank. For example, ?p=&pageCode=5 yields page code 5.
                    String p = uri.getQueryParameter("p");
                    String d = uri.getQueryParameter("d");
                    String t = uri.getQueryParameter("t");
                    if (StringUtil.isBlank(p)) {
                        p = uri.getQueryParameter("pageCode");
                    }
                    if (StringUtil.isBlank(d)) {
                        d = uri.getQueryParameter("dataId");
                    }
                    // The id is stored as found after both names are tried, with no check for
                    // blank or null.
                    mDataId = d;

                    if (StringUtil.isBlank(t)) {
                        t = uri.getQueryParameter("dataType");
                    }

                    // parseInt returns the 打开APP code for non-numeric text, so a malformed value
                    // is routed by that code instead of throwing.
                    if (!StringUtil.isBlank(p)) {
                        mPageCode = parseInt(p);
                    }

                    if (!StringUtil.isBlank(t)) {
                        mDataType = parseInt(t);
                    }

                }
            }

            // The numeric code is mapped to an SMSPageCode, and any constant without its own case
            // below ends on the welcome page.
            ApiConstants.SMSPageCode pageCode = ApiConstants.SMSPageCode.getPage(mPageCode);
            switch (pageCode) {
                case 经纪人webview:
                case webview:
                    startWebView();
                    break;
                case 找货详情:
                case 投诉详情:
                    startComplaint();
                    break;
                case 活动详情:
                    startPromotionActivity();
                    break;
                case 我的优惠券列列表:
                    startCouponList();
                    break;
                case 查看兑奖详情:
                    startAwardDetail();
                    break;
                case 我的红包列列表:
                    startBonusList();
                    break;
                case 会员俱乐部:
                    startUserClub();
                    break;
                case 商品详情:
                    startProductDetail();
                    break;
                case 去评价:
                case 订单详情:
                    startOrderDetail();
                    break;
                default:
                    startWelcome();//启动welcome页
                    break;
            }
        }
    }

    /**
     * Returns the number only when the whole string is ASCII digits, since matches requires a full
     * match. Blank, signed or mixed input gives the 打开APP code. The pattern does not bound length,
     * so an eleven-digit value overflows int, Integer.parseInt throws, the exception is caught,
     * and the same fallback is returned.
     */
    public int parseInt(String value) {
        int result = ApiConstants.SMSPageCode.打开APP.code;
        if (StringUtil.isBlank(value))
            return result;
        if (value.matches("[0-9]+$")) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //查看兑奖详情
    private void startAwardDetail() {
        // The award detail rule is filled with the raw data id. The router resolves it to an
        // Intent that is then stacked above the main screen.
        String url = String.format(RouterRules.CI_GET_AWARD_ORDERDETAIL_ACTIVITY_INTENT, mDataId);
        ZenderixRouter.getClient(SMSGoToAppActivity.this)
                .build(new ZenderixUri(url))
                .navigate(new RouterCallback<Intent>() {
                    @Override
                    public void callback(RouterCallback.Result<Intent> result) {
                        if (result != null) {
                            Intent intent = result.getData();
                            startMainActivity(intent);
                        }
                    }
                });
    }

    //启动welcome页
    private void startWelcome() {
        // The welcome page is opened without waiting for a result, and this activity finishes at
        // once so it does not stay on the back stack.
        ZenderixRouter.getClient(SMSGoToAppActivity.this)
                .build(RouterRules.CI_WELCOME_START_WELCOMACTIVITYV2)
                .navigate();
        finish();
    }

    /**
     * 启动商品详情页
     */
    private void startProductDetail() {
        // The sku id is wrapped in a ProductDetail, serialised to JSON by
        // ShopCartStringUtil.getUTF8Json and inserted into the router rule. Only a non-null
        // resolved Intent is launched.
        ProductDetail q = new ProductDetail.Builder()
                .mSkuId(mDataId)
                .build();
        String url = String.format(RouterRules.CI_GET_PRODUCT_DETAIL_INTENTASYNC, ShopCartStringUtil.getUTF8Json(q));
        ZenderixRouter.getClient(SMSGoToAppActivity.this)
                .build(url).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> result) {
                Intent intent = result.getData();
                if (intent != null)
                    startMainActivity(intent);
            }
        });
    }

    //启动活动页
    private void startPromotionActivity() {
        // Data type picks the screen. 组合 goes to combine detail, 满赠 or 满减 go to the full-reduce
        // list, and every other value, including the default 0, goes to the generic promotion
        // detail.
        if (mDataType == ApiConstants.SMSSaleType.组合.type) {
            startCombineDetailActivity();
        } else if (mDataType == ApiConstants.SMSSaleType.满赠.type
                || mDataType == ApiConstants.SMSSaleType.满减.type) {
            startFullReduceProductListActivity();
        } else {
            startPromotionDetailActivity();
        }
    }

    /**
     * Translates an SMS sale type into the PromotionType code the detail screens take. Any other
     * type, such as 组合 or 0, falls back to 打折促销.
     */
    private int getPromotionType(int type) {
        int pType;
        if (type == ApiConstants.SMSSaleType.打折促销.type) {
            pType = ApiConstants.PromotionType.打折促销.type;
        } else if (type == ApiConstants.SMSSaleType.限时惠.type) {
            pType = ApiConstants.PromotionType.限时惠.type;
        } else if (type == ApiConstants.SMSSaleType.凑单.type) {
            pType = ApiConstants.PromotionType.凑单活动.type;
        } else if (type == ApiConstants.SMSSaleType.满赠.type) {
            pType = ApiConstants.PromotionType.订单满赠.type;
        } else if (type == ApiConstants.SMSSaleType.满减.type) {
            pType = ApiConstants.PromotionType.订单满减.type;
        } else {
            pType = ApiConstants.PromotionType.打折促销.type;
        }

        return pType;
    }

    //启动组合销售页
    private void startCombineDetailActivity() {
        // The promotion id travels as JSON inside the router URL. The resolved Intent is launched
        // only when both the result and its data are non-null.
        CombineDetailDatas q = new CombineDetailDatas.Builder()
                .mPromotionId(mDataId)
                .build();
        String url = String.format(RouterRules.CI_GET_COMBINE_PRODUCT_DETAIL_INTENTASYNC, ShopCartStringUtil.getUTF8Json(q));
        ZenderixRouter.getClient(SMSGoToAppActivity.this)
                .build(url).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> result) {
                if (result != null && result.getData() != null) {
                    Intent intent = result.getData();
                    startMainActivity(intent);
                }
            }
        });
    }

    //启动普通促销页
    private void startPromotionDetailActivity() {
        // The promotion type is sent alongside the event id. For example, an SMS type of 限时惠
        // becomes PromotionType.限时惠, and an unknown type becomes 打折促销.
        int pType = getPromotionType(mDataType);
        PromotionDetailDatas q = new PromotionDetailDatas.Builder()
                .mEventId(mDataId)
                .mPromotionType(pType)
                .build();
        String url = String.format(RouterRules.CI_GET_PROMOTION_DETAIL_INTENTASYNC, ShopCartStringUtil.getUTF8Json(q));
        ZenderixRouter.getClient(SMSGoToAppActivity.this)
                .build(url).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> result) {
                if (result != null && result.getData() != null) {
                    Intent intent = result.getData();
                    startMainActivity(intent);
                }
            }
        });
    }

    //启动满赠、满减列表页
    private void startFullReduceProductListActivity() {
        // This method is only reached for 满赠 or 满减, which getPromotionType maps to 订单满赠 or 订单满减,
        // so the check holds for both. The rule takes the type first and the id second. The list
        // opens without the main screen beneath it, and the activity finishes straight after.
        int pType = getPromotionType(mDataType);
        if (pType == ApiConstants.PromotionType.订单满赠.type ||
                pType == ApiConstants.PromotionType.订单满减.type) {
            String url = String.format(RouterRules.CI_START_FULL_REDUCE_PRODUCT_LIST_NEW_ACTIVITY_TEST, pType, mDataId);
            ZenderixRouter.getClient(SMSGoToAppActivity.this)
                    .build(url).navigate();
        }
        finish();
    }

    //启动订单详情页
    private void startOrderDetail() {
        // getOrderType decides the screen. 普通 opens the order detail, and any other value opens
        // the return detail with the same id. Both open directly without the main screen and then
        // finish.
        if (ApiConstants.SMSOrderType.getOrderType(mDataType) == ApiConstants.SMSOrderType.普通) {
            String url = String.format(RouterRules.CI_START_ORDER_DETAIL_ACTIVITY, mDataId);
            ZenderixRouter.getClient(SMSGoToAppActivity.this)
                    .build(url).navigate();
        } else {
            String url = String.format(RouterRules.CI_START_RETURN_DETAIL_ACTIVITY, mDataId);
            ZenderixRouter.getClient(SMSGoToAppActivity.this)
                    .build(url).navigate();
        }
        finish();
    }

    //启动红包列表页
    private void startBonusList() {
        // The bonus list needs no id, so its rule is used as it stands, and the resolved Intent is
        // stacked above the main screen.
        String url = String.format(RouterRules.CI_GetPersonBounsActivityNewIntent);
        ZenderixRouter.getClient(SMSGoToAppActivity.this)
                .build(new ZenderixUri(url))
                .navigate(new RouterCallback<Intent>() {
                    @Override
                    public void callback(RouterCallback.Result<Intent> result) {
                        if (result != null) {
                            Intent intent = result.getData();
                            startMainActivity(intent);
                        }
                    }
                });
    }

    //启动优惠券列表页
    private void startCouponList() {
        // Like the bonus list, the coupon list takes no id and is placed above the main screen.
        String url = String.format(RouterRules.CI_GetPersonCouponsActivtiyNewIntent);
        ZenderixRouter.getClient(SMSGoToAppActivity.this)
                .build(new ZenderixUri(url))
                .navigate(new RouterCallback<Intent>() {
                    @Override
                    public void callback(RouterCallback.Result<Intent> result) {
                        if (result != null) {
                            Intent intent = result.getData();
                            startMainActivity(intent);
                        }
                    }
                });
    }

    //启动找货投诉列表页
    private void startComplaint() {
        // Both 找货详情 and 投诉详情 land on this same complaint list, and the data id is not passed.
        String url = String.format(RouterRules.CI_GetUserComplaintsActivityIntent);
        ZenderixRouter.getClient(SMSGoToAppActivity.this)
                .build(new ZenderixUri(url))
                .navigate(new RouterCallback<Intent>() {
                    @Override
                    public void callback(RouterCallback.Result<Intent> result) {
                        if (result != null) {
                            Intent intent = result.getData();
                            startMainActivity(intent);
                        }
                    }
                });
    }

    //会员俱乐部跳转
    private void startUserClub() {
        // For the club page the data id is used directly as the web URL, unlike startWebView,
        // which Base64-decodes it first.
        Intent mIntent = new Intent(this, BaseRedirectWebViewActivity.class);
        WebModel info = new WebModel();
        info.setUrl(mDataId);
        info.setTitle("会员俱乐部");
        mIntent.putExtra("web_data", info);
        startMainActivity(mIntent);
    }

    /**
     * Resolves the main screen Intent, then starts it together with the target so that backing out
     * of the target returns to the main screen. When the main Intent is null, only the target is
     * started. This activity finishes inside the callback, and only after a non-null result.
     */
    private void startMainActivity(final Intent intent) {
        ZenderixRouter.getClient(SMSGoToAppActivity.this)
                .build(RouterRules.CI_MAIN_GET_MAIN_ACTIVITY_INTENT)
                .navigate(new RouterCallback<Intent>() {
                    @Override
                    public void callback(RouterCallback.Result<Intent> result) {
                        if (result != null) {
                            Intent main = result.getData();
                            Intent[] intents = main != null ? new Intent[]{main, intent} : new Intent[]{intent};
                            startActivities(intents);
                            finish();
                        }
                    }
                });
    }

    /**
     * The data id must be Base64; input that fails to decode diverts to the welcome page. The
     * decoded URL gets dataType=-1 appended with & when it already contains ? and with ?
     * otherwise, so /a?x=1 becomes /a?x=1&dataType=-1 and /a becomes /a?dataType=-1. An empty id
     * leaves the URL empty and adds no parameter.
     */
    private void startWebView() {
        String targetUrl = "";
        if (!TextUtils.isEmpty(mDataId)) {
            byte[] decodeUrl;
            try {
                decodeUrl = Base64.decode(mDataId, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                startWelcome();
                return;
            }
            // new String turns the decoded bytes into text using the platform default charset.
            targetUrl = new String(decodeUrl);

            if (targetUrl.indexOf("?") != -1) {
                targetUrl += "&dataType=-1";
            } else {
                targetUrl += "?dataType=-1";
            }
        }

        Intent mIntent = new Intent(this, BaseRedirectWebViewActivity.class);
        WebModel info = new WebModel();
        info.setUrl(targetUrl);
        mIntent.putExtra("web_data", info);
        startMainActivity(mIntent);
    }
}
