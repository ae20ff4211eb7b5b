package android.taobao.atlas.bundleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Builds the fixed bundle listing in code. Each bundle record is created, filled and stored under
 * its package name, in the order it should be listed.
 */
public class AtlasBundleInfoGenerator {
    /**
     * Every call builds a new listing with 36 bundle records: 31 marked internal and 5 not.
     * Nothing is cached, so a caller that changes the result does not affect later calls.
     */
    public static BundleListing generateBundleInfo() {
        // A LinkedHashMap keeps insertion order. Anything that iterates the bundles sees them in
        // the order of the blocks below: welcome first, the five remote bundles last. A plain
        // HashMap would lose that order.
        LinkedHashMap<String, BundleListing.BundleInfo> bundleInfo = new LinkedHashMap<>();
        BundleListing result = new BundleListing();
        // The listing holds this same map, not a copy made here. The puts further down therefore
        // land in the returned result even though they happen after this assignment.
        result.bundles = bundleInfo;

        // One variable is reused for every bundle. Each block must start with a new BundleInfo,
        // because put stores the reference. Filling the previous object again would change the
        // entry already in the map and store the same record under two keys.
        BundleListing.BundleInfo info;

        //initialize welcome
        info = new BundleListing.BundleInfo();
        // Every collection field is set to an empty container, never left null. Bundles that
        // declare nothing, such as dialog and the remote ones, still hand readers empty maps and
        // lists they can iterate without null checks.
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        // The dependency list stays empty for every bundle in this listing. No bundle here
        // declares another as a dependency, so any load order among them is accepted.
        info.dependency= new ArrayList<>();
        // The tag is kept exactly as given. Each of the 36 bundles carries a different value, so
        // copying a block to add a bundle also needs a tag not already used here.
        info.unique_tag= "hgnwnwma0b7q";
        info.pkgName= "com.mirito.shopmall.entrance.welcome";
        // Every bundle in the listing is marked internal except the five remotebundle entries at
        // the end.
        info.isInternal= true;
        // Activities are keyed by fully qualified class name, and every entry in this listing maps
        // to false. The map is a HashMap, so the order of these puts is not kept, and a repeated
        // name would collapse into one entry.
        info.activities.put("com.mirito.shopmall.entrance.welcome.activity.WelcomActivityV2", false);
        info.activities.put("com.mirito.shopmall.entrance.welcome.activity.GuideActivityV2", false);
        // This put must come after pkgName is assigned. The key is read from that field so key and
        // record cannot differ, and doing it earlier would store the record under a null key.
        // Putting an already present package name again would replace the earlier record but keep
        // its first position in the order.
        bundleInfo.put(info.pkgName, info);

        //initialize main
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1eb4byhbou868";
        info.pkgName= "com.mirito.shopmall.entrance.main";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.entrance.main.activity.MainActivity", false);
        info.activities.put("com.mirito.shopmall.entrance.main.activity.SecondSpecialAreaMainActivity", false);
        // This activity is held in main's map, although its name shares the package prefix of the
        // specialcategory bundle further down. Which bundle lists an activity depends on the map
        // it is put into, not on the name prefix.
        info.activities.put("com.mirito.shopmall.proudct.specialcategory.ui.SpecialAreaCategoryActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize exchangePrizes
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "16ee8kr1evno";
        info.pkgName= "com.mirito.shopmall.tools.exchangeprizes";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.tools.exchangeprizes.ui.AwardOrderListActivity", false);
        info.activities.put("com.mirito.shopmall.tools.exchangeprizes.ui.AwardExplainActivity", false);
        info.activities.put("com.mirito.shopmall.tools.exchangeprizes.ui.AddAwardOrderActivity", false);
        info.activities.put("com.mirito.shopmall.tools.exchangeprizes.ui.AwardAddressListActivity", false);
        info.activities.put("com.mirito.shopmall.tools.exchangeprizes.ui.AwardOrderDetailActivity", false);
        info.activities.put("com.mirito.shopmall.tools.exchangeprizes.ui.AwardOrderChangeActivity", false);
        info.activities.put("com.mirito.shopmall.tools.exchangeprizes.ui.AwardOrderSuccessActivity", false);
        info.activities.put("com.mirito.shopmall.tools.exchangeprizes.ui.AwardProductListActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize citychange
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "v9352vwf10lt";
        info.pkgName= "com.mirito.shopmall.tools.citychange";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.tools.citychange.ui.SwitchCityActivity", false);
        info.activities.put("com.mirito.shopmall.tools.citychange.location.NewSwitchAddressActivity", false);
        info.activities.put("com.mirito.shopmall.tools.citychange.location.YJPMapActivity", false);
        info.activities.put("com.mirito.shopmall.tools.citychange.location.MapSearchActivity", false);
        info.activities.put("com.mirito.shopmall.tools.citychange.location.citypicker.CityPickerActivity", false);
        info.activities.put("com.mirito.shopmall.tools.citychange.location.SwitchAddressActivity", false);
        info.activities.put("com.mirito.shopmall.tools.citychange.ui.ProductSupplyExposureAddActivity", false);
        info.activities.put("com.mirito.shopmall.tools.citychange.location.SearchPoiActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize pricereport
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "3aaagll3s0sz9";
        info.pkgName= "com.mirito.shopmall.tools.pricereport";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.tools.pricereport.ui.PriceReportActivity", false);
        info.activities.put("com.mirito.shopmall.tools.pricereport.ui.PriceReportDetailActivity", false);
        info.activities.put("com.mirito.shopmall.tools.pricereport.ui.PriceReportListActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize helpgoods
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "rii4iz8pjei1";
        info.pkgName= "com.mirito.shopmall.tools.helpgoods";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.tools.helpgoods.ui.HelpMeFindProductActivity", false);
        info.activities.put("com.mirito.shopmall.tools.helpgoods.ui.FindProductAddActivity", false);
        info.activities.put("com.mirito.shopmall.tools.helpgoods.ui.ExposureDetailsActivity", false);
        info.activities.put("com.mirito.shopmall.tools.helpgoods.ui.GoodsExposureActivity", false);
        info.activities.put("com.mirito.shopmall.tools.helpgoods.ui.HelpGoodsActivityV2", false);
        info.activities.put("com.mirito.shopmall.tools.helpgoods.ui.PersonComplaintDetailActivity", false);
        info.activities.put("com.mirito.shopmall.tools.helpgoods.ui.PersonComplaintsActivity", false);
        info.activities.put("com.mirito.shopmall.tools.helpgoods.ui.PersonComplaintSuggestionsActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize jiubimanager
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "8tr85zs4mlbb";
        info.pkgName= "com.mirito.shopmall.tools.jiubimanager";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.tools.jiubimanager.PersonJiubiActivity", false);
        // jiubimanager lists a single activity, placed directly under the package rather than in a
        // ui subpackage.
        bundleInfo.put(info.pkgName, info);

        //initialize suggestionsandcomplaints
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1a5l4ug69mm8y";
        info.pkgName= "com.mirito.shopmall.tools.suggestionsandcomplaints";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.tools.suggestionsandcomplaints.UserComplaintsActivity", false);
        info.activities.put("com.mirito.shopmall.tools.suggestionsandcomplaints.UserComplaintsAddActivity", false);
        info.activities.put("com.mirito.shopmall.tools.suggestionsandcomplaints.UserComplaintsDetailActivity", false);
        info.activities.put("com.mirito.shopmall.tools.suggestionsandcomplaints.UserComplaintsEvaluateActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize collect
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "j2nh30buj0y7";
        info.pkgName= "com.mirito.shopmall.tools.collect";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.tools.collect.ui.CollectActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize alwaysbuy
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1zw3o4wd3x9hs";
        info.pkgName= "com.mirito.shopmall.tools.alwaysbuy";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.tools.alwaysbuy.AlwaysBuyProductsActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize ordersubmit
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "3b67ox8hjypwn";
        info.pkgName= "com.mirito.shopmall.order.ordersubmit";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.order.ordersubmit.activity.OrderConfirmBounsActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordersubmit.activity.OrderConfirmAddressActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordersubmit.orderconfirm.view.OrderConfirmActivityNew", false);
        info.activities.put("com.mirito.shopmall.order.ordersubmit.activity.SelfPickAddressListActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordersubmit.activity.AddressMapActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordersubmit.activity.OrderCompleteNoNeedQueryActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordersubmit.activity.OrderCompleteNeedQueryActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordersubmit.activity.OrderSubmitSelectCouponActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordersubmit.activity.OrderCompleteMultiPaymentQueryActivity", false);
        // ordersubmit lists nine activities. One of them sits in an orderconfirm.view subpackage
        // rather than under activity, and all nine still go in this one map.
        bundleInfo.put(info.pkgName, info);

        //initialize ordermanager
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1vzgy0mdlazo3";
        info.pkgName= "com.mirito.shopmall.order.ordermanager";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.order.ordermanager.view.activity.OrderListActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordermanager.view.activity.OrderTraceActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordermanager.view.activity.OrderDetailsActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordermanager.view.activity.CommondityListActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordermanager.view.activity.ChangePackageActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordermanager.oldview.activity.OrderConfirmCommodityListActivity", false);
        info.activities.put("com.mirito.shopmall.order.ordermanager.oldview.activity.GiftProductsActivity", false);
        // ordermanager mixes classes from view.activity and oldview.activity. Both groups are
        // listed under the same bundle.
        bundleInfo.put(info.pkgName, info);

        //initialize salesreturn
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "2ydvm5207t1xh";
        info.pkgName= "com.mirito.shopmall.order.salesreturn";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.order.salesreturn.activity.SalesReturnMainActivity", false);
        info.activities.put("com.mirito.shopmall.order.salesreturn.activity.ReturnProductSelectActivity", false);
        info.activities.put("com.mirito.shopmall.order.salesreturn.activity.ReturnOrderTraceActivity", false);
        info.activities.put("com.mirito.shopmall.order.salesreturn.activity.ApplyReturnOrderActivity", false);
        info.activities.put("com.mirito.shopmall.order.salesreturn.activity.ReturnOrderDetailActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize login
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "3mpz840esjipe";
        info.pkgName= "com.mirito.shopmall.user.login";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.user.login.ui.LoginActivity", false);
        info.activities.put("com.mirito.shopmall.user.login.ui.LoginVerifyActivity", false);
        info.activities.put("com.mirito.shopmall.user.login.ui.ResetPasswordActivity", false);
        info.activities.put("com.mirito.shopmall.user.login.ui.ModifyPasswordActivity", false);
        info.activities.put("com.mirito.shopmall.user.login.ui.BindingMobileActivity", false);
        info.activities.put("com.mirito.shopmall.user.login.ui.TouristsPerfectShopInfoActivity", false);
        info.activities.put("com.mirito.shopmall.user.login.ui.NewRegisterActivity", false);
        info.activities.put("com.mirito.shopmall.user.login.ui.NewSetPasswordActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize bouns
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "2zg3x9fnztivc";
        info.pkgName= "com.mirito.shopmall.user.bouns";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.user.bouns.view.activity.PersonCouponsListActivtiy", false);
        bundleInfo.put(info.pkgName, info);

        //initialize adress
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "3ifq1v6x6nb9b";
        info.pkgName= "com.mirito.shopmall.user.adress";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.user.adress.activity.PersonAddressListActivity", false);
        info.activities.put("com.mirito.shopmall.user.adress.activity.ContactListActivity", false);
        info.activities.put("com.mirito.shopmall.user.adress.activity.AddressDetailActivity", false);
        info.activities.put("com.mirito.shopmall.user.adress.activity.AddOrModifyAddressActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize userinfo
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "36vvdexpk65f9";
        info.pkgName= "com.mirito.shopmall.user.userinfo";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.user.userinfo.ShopListGroupActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize coupon
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "2momblty4smy4";
        info.pkgName= "com.mirito.shopmall.user.coupon";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.user.coupon.ui.PersonBounsActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize customer
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1i6dib7sk2r90";
        info.pkgName= "com.mirito.shopmall.user.customer";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.user.customer.ui.CustomerServiceActivity", false);
        info.activities.put("com.mirito.shopmall.user.customer.ui.FunctionFeedBackActivity", false);
        info.activities.put("com.mirito.shopmall.user.customer.ui.PersonSetActivity", false);
        info.activities.put("com.mirito.shopmall.user.customer.ui.OddBalanceActivity", false);
        info.activities.put("com.mirito.shopmall.user.customer.ui.OddBalanceDetailActivity", false);
        info.activities.put("com.mirito.shopmall.user.customer.ui.TrackActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize infopage
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "3dui12o35sjfl";
        info.pkgName= "com.mirito.shopmall.user.infopage";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.user.infopage.ui.PersonInfoActivity", false);
        info.activities.put("com.mirito.shopmall.user.infopage.ui.PersonInfoAlterActivity", false);
        info.activities.put("com.mirito.shopmall.user.infopage.ui.PhoneNumerModifyActivity", false);
        info.activities.put("com.mirito.shopmall.user.infopage.ui.PhoneNumerModifyActivityStep1V2", false);
        info.activities.put("com.mirito.shopmall.user.infopage.ui.ValidationActivityV2", false);
        bundleInfo.put(info.pkgName, info);

        //initialize shopcart
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "2geio6bie821q";
        info.pkgName= "com.mirito.shopmall.product.shopcart";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.product.shopcart.activity.SpecialAreaShopCarActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize specialcategory
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1bco0y00yk71m";
        // The package name is used as the key exactly as spelled. Any lookup by this string has to
        // use the same spelling, and the main bundle's entry shares this prefix.
        info.pkgName= "com.mirito.shopmall.proudct.specialcategory";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.proudct.specialcategory.ui.AddProductInMyShelfActivity", false);
        info.activities.put("com.mirito.shopmall.proudct.specialcategory.ui.ScanZBarActivity", false);
        info.activities.put("com.mirito.shopmall.proudct.specialcategory.ui.YJPMyShelfActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize store
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "kacalpexvtbc";
        info.pkgName= "com.mirito.shopmall.product.store";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.product.store.ui.StoreDetailActivity", false);
        info.activities.put("com.mirito.shopmall.product.store.ui.StoreKeywordSearchActivity", false);
        info.activities.put("com.mirito.shopmall.product.store.ui.LocalStoreActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize promotion
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1iywnt87skaug";
        info.pkgName= "com.mirito.shopmall.product.promotion";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.product.promotion.ui.PromotionDetailActivity", false);
        info.activities.put("com.mirito.shopmall.product.promotion.ui.CombineProductDetailActivity", false);
        info.activities.put("com.mirito.shopmall.product.promotion.dailyseckill.DailySeckillActivity", false);
        info.activities.put("com.mirito.shopmall.product.promotion.ui.TodayDiscountActivity", false);
        info.activities.put("com.mirito.shopmall.product.promotion.brandarea.activity.BrandAreaActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize homepage
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "3s4sh8yif52wd";
        info.pkgName= "com.mirito.shopmall.product.homepage";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.product.homepage.VideoViewActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize search
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "6bi464a7q8xk";
        info.pkgName= "com.mirito.shopmall.product.search";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.product.search.ui.SearchActivity", false);
        info.activities.put("com.mirito.shopmall.product.search.ui.FullReduceProductListActivity", false);
        info.activities.put("com.mirito.shopmall.product.search.ui.FullReduceProductListNewActivity", false);
        info.activities.put("com.mirito.shopmall.product.search.ui.AddPromoCodeProductActivity", false);
        info.activities.put("com.mirito.shopmall.product.search.ui.AddCouponProductListActivity", false);
        info.activities.put("com.mirito.shopmall.product.search.ui.SpecialOffersActivity", false);
        info.activities.put("com.mirito.shopmall.product.search.ui.ProductDetailActivity", false);
        // search lists nine activities. SearchActivity and SearchProductsActivity are separate
        // keys, so both stay listed.
        info.activities.put("com.mirito.shopmall.product.search.ui.SearchProductsActivity", false);
        info.activities.put("com.mirito.shopmall.product.search.ui.VoiceSearchActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize dialog
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1emqiep7kla74";
        info.pkgName= "com.mirito.shopmall.product.dialog";
        info.isInternal= true;
        // dialog is stored with no components at all. All of its maps stay empty, but the record
        // is still present and marked internal.
        bundleInfo.put(info.pkgName, info);

        //initialize balance
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1dh8a5t2usnh4";
        info.pkgName= "com.mirito.shopmall.pay.balance";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.pay.balance.activity.BalanceDetailsActivity", false);
        info.activities.put("com.mirito.shopmall.pay.balance.activity.BalancePayActivity", false);
        info.activities.put("com.mirito.shopmall.pay.balance.activity.BalancePayDetailsActivity", false);
        info.activities.put("com.mirito.shopmall.pay.balance.activity.PreDepositActivity", false);
        info.activities.put("com.mirito.shopmall.pay.balance.activity.RechargeStateActivity", false);
        info.activities.put("com.mirito.shopmall.pay.balance.activity.PayTypeSettingActivity", false);
        info.activities.put("com.mirito.shopmall.pay.balance.activity.SettingCodeActivity", false);
        info.activities.put("com.mirito.shopmall.pay.balance.activity.NewCodeSetActivity", false);
        info.activities.put("com.mirito.shopmall.pay.balance.activity.FindCodeActivity", false);
        // balance lists nine activities, all under the activity subpackage of the bundle.
        bundleInfo.put(info.pkgName, info);

        //initialize bankcard
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "2rgvj1t8rmqiy";
        info.pkgName= "com.mirito.shopmall.pay.bankcard";
        info.isInternal= true;
        // bankcard lists 12 activities in one map: 7 under the kq subpackage and 5 under ll. Both
        // groups belong to this single bundle record.
        info.activities.put("com.mirito.shopmall.pay.bankcard.kq.activity.KQAddBankCardActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.kq.activity.KQAvailableBanksActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.kq.activity.KQDebitCardBindActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.kq.activity.KQDebitCardPayActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.kq.activity.KQBankCardListActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.kq.activity.KQBankCardDetailActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.kq.activity.KQBankCardBindAndPayActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.ll.activity.BankCardListActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.ll.activity.BankCardBindActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.ll.activity.BankCardDetailActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.ll.activity.BankCardAddActivity", false);
        info.activities.put("com.mirito.shopmall.pay.bankcard.ll.activity.ViewAllAvailableBanksActivity", false);
        // Stored only after all 12 activity puts, so the record is complete by the time the map
        // holds it. Since put stores the reference, later changes to info before reassignment
        // would still show in the map.
        bundleInfo.put(info.pkgName, info);

        //initialize certification
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "8q139v9wkr2a";
        info.pkgName= "com.mirito.shopmall.pay.certification";
        info.isInternal= true;
        info.activities.put("com.mirito.shopmall.pay.certification.activity.CertificationFirstActivity", false);
        info.activities.put("com.mirito.shopmall.pay.certification.activity.CertificationSecondActivity", false);
        info.activities.put("com.mirito.shopmall.pay.certification.activity.TakePictureActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize orderpay
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "1bn7rz07s2dde";
        info.pkgName= "com.mirito.shopmall.pay.orderpay";
        info.isInternal= true;
        // The one activity in orderpay has a class name outside this bundle's package prefix. It
        // is listed here only because it is put into this map.
        info.activities.put("com.orange.wxapi.WXPayEntryActivity", false);
        bundleInfo.put(info.pkgName, info);

        //initialize RemoteBundle1
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "34mm6u2lksymx";
        info.pkgName= "com.mirito.shopmall.expanded.remotebundle1";
        // The five remote bundles at the end are the only records with isInternal false. They
        // declare no components and no dependencies, only a package name and tag.
        info.isInternal= false;
        bundleInfo.put(info.pkgName, info);

        //initialize RemoteBundle2
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "5batk35ky05n";
        info.pkgName= "com.mirito.shopmall.expanded.remotebundle2";
        info.isInternal= false;
        // Same shape as the other remote bundles: empty maps, empty dependency list, not internal.
        bundleInfo.put(info.pkgName, info);

        //initialize RemoteBundle3
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "2svj33aq9rs5k";
        info.pkgName= "com.mirito.shopmall.expanded.remotebundle3";
        info.isInternal= false;
        // Same shape as the other remote bundles: empty maps, empty dependency list, not internal.
        bundleInfo.put(info.pkgName, info);

        //initialize RemoteBundle4
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "10r2zrjt1qfbk";
        info.pkgName= "com.mirito.shopmall.expanded.remotebundle4";
        info.isInternal= false;
        // Same shape as the other remote bundles: empty maps, empty dependency list, not internal.
        bundleInfo.put(info.pkgName, info);

        //initialize RemoteBundle5
        info = new BundleListing.BundleInfo();
        info.activities =  new HashMap<>();
        info.services = new HashMap<>();
        info.receivers = new HashMap<>();
        info.contentProviders= new HashMap<>();
        info.remoteFragments= new HashMap<>();
        info.remoteViews= new HashMap<>();
        info.remoteTransactors= new HashMap<>();
        info.dependency= new ArrayList<>();
        info.unique_tag= "30njfrubg7t65";
        info.pkgName= "com.mirito.shopmall.expanded.remotebundle5";
        info.isInternal= false;
        // The last record in the listing's order. Anything walking the bundles from the start
        // reaches the remote bundles only after all 31 internal ones.
        bundleInfo.put(info.pkgName, info);


        // Returns the listing whose bundles field is the ordered map filled above, holding 36
        // entries keyed by package name.
        return result;
    }
}
