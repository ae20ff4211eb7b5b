/*
 * Small working replacement of the app's server: THE table of its endpoints. To add one, write
 * a Handler in com.orange.stubserver.handlers (one class per endpoint) and add one line here with
 * the api path as ApiUrls names it.
 */
package com.orange.stubserver;

import com.orange.stubserver.handlers.AnalyticsSettingHandler;
import com.orange.stubserver.handlers.AppApiUrlHandler;
import com.orange.stubserver.handlers.ApplyBuyProductHandler;
import com.orange.stubserver.handlers.ArrivalNoticeHandler;
import com.orange.stubserver.handlers.CityListHandler;
import com.orange.stubserver.handlers.StreetListHandler;
import com.orange.stubserver.handlers.BlackProductRuleHandler;
import com.orange.stubserver.handlers.FileUploadHandler;
import com.orange.stubserver.handlers.FilesHandler;
import com.orange.stubserver.handlers.HiddenProductPriceRuleHandler;
import com.orange.stubserver.handlers.LogCollectListHandler;
import com.orange.stubserver.handlers.LogCollectSingleHandler;
import com.orange.stubserver.handlers.PatchFileHandler;
import com.orange.stubserver.handlers.PatchHandler;
import com.orange.stubserver.handlers.PurchaseColumnListHandler;
import com.orange.stubserver.handlers.OrderPayTypeHandler;
import com.orange.stubserver.handlers.RefreshTokenHandler;
import com.orange.stubserver.handlers.ShopCouponsHandler;
import com.orange.stubserver.handlers.SignInDetailHandler;
import com.orange.stubserver.handlers.AppInfoHandler;
import com.orange.stubserver.handlers.CertificationHandlers;
import com.orange.stubserver.handlers.RecommendHandler;
import com.orange.stubserver.handlers.FavoriteHandlers;
import com.orange.stubserver.handlers.GatherBlacklistHandler;
import com.orange.stubserver.handlers.RecordHandler;
import com.orange.stubserver.handlers.SettingHandlers;
import com.orange.stubserver.handlers.StartBannersHandler;
import com.orange.stubserver.handlers.UserCouponsHandler;
import com.orange.stubserver.handlers.UserDetailHandler;
import com.orange.stubserver.handlers.ValidateCodeHandlers;
import com.orange.stubserver.handlers.ProductListHandler;
import com.orange.stubserver.handlers.QRLoginHandler;
import com.orange.stubserver.handlers.TimeLimitPromotionHandler;

final class Routes {

    private Routes() {
    }

    static void register(StubServer s) {
        // auth centre
        s.route("app/apiUrl", new AppApiUrlHandler());
        s.route("user/refreshToken", new RefreshTokenHandler());
        // hot fix: the offer, then the config and tpatch files it points to
        s.route("app/patch", new PatchHandler());
        PatchFileHandler.register(s);
        // log collector
        s.route("log/collectSingle", new LogCollectSingleHandler());
        s.route("log/collectList", new LogCollectListHandler());
        // business
        s.route("SignIn/GetSignInDetail", new SignInDetailHandler());
        s.route("UserRule/BlackProductRule", new BlackProductRuleHandler());
        s.route("UserRule/HiddenProductPriceRule", new HiddenProductPriceRuleHandler());
        s.route("PurchaseColumn/List", new PurchaseColumnListHandler());
        // common screens: shop coupons (list, claim), the pay types of orders
        ShopCouponsHandler.register(s);
        s.route("Pay/ListOrderPayType", new OrderPayTypeHandler());
        // widgets: address picker, price application, arrival notice
        s.route("City/ListCity", new CityListHandler());
        s.route("City/ListStreet", new StreetListHandler());
        s.route("ShopProduct/ApplyBuyProduct", new ApplyBuyProductHandler());
        s.route("ProductNotify/SaveArrivalNotice", new ArrivalNoticeHandler());
        // analytics switch (YJPAgent.configFromSever)
        s.route("analytics/setting", new AnalyticsSettingHandler());
        // file store (the UFile SDK's replacement PUTs files here)
        s.route("File/Authorization", new FileUploadHandler());
        // files kept for download (the update's app.apk): files/<name>
        s.route(FilesHandler.PREFIX, new FilesHandler());
        // business presenters: app version, settings, codes, user detail, favourites, start
        // banners, user coupons, gather blacklist, region and analysis notices
        s.route("app/appInfo", new AppInfoHandler());
        SettingHandlers.register(s);
        ValidateCodeHandlers.register(s);
        s.route("UserInfo/GetUserDetail", new UserDetailHandler());
        FavoriteHandlers.register(s);
        s.route("Banner/ListStartBanners", new StartBannersHandler());
        s.route("Coupon/ListUserCoupon", new UserCouponsHandler());
        s.route("GatherOrder/QueryBlackProductSkuList", new GatherBlacklistHandler());
        s.route("cityRegion/saveRegion", new RecordHandler("savedRegions"));
        s.route("uploaded", new RecordHandler("analysisUploads"));
        // app shell: the scanner's barcode lookup, scan login, the scanned card's limited-time detail
        s.route("Product/ListProduct", new ProductListHandler());
        s.route("user/QRlogin", new QRLoginHandler());
        s.route("Timelimit/GetPromotion", new TimeLimitPromotionHandler());
        s.route("UserProduct/ListRecommend", new RecommendHandler());
        CertificationHandlers.register(s);
    }
}
