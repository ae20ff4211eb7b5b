/*
 * Click handler that opens the page behind RouterRules.CI_START_GATHER_SEARCH_PRODUCTS_ACTIVITY.
 * On click it packs the order amount, the remaining amount and the column id into a
 * SearchProductsDatas. It then turns that and the optional column item into JSON with
 * ShopCartStringUtil.getUTF8Json, fills the route template with both strings and the tag, and
 * navigates through the router client.
 */
package com.vellalix.common.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.vellalix.common.rsbean.SearchProductsDatas;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 凑满 类点击事件
 */
public class OnGoToGatherClickListener implements View.OnClickListener {
    private double orderAmount;
    private Context context;
    private double lesMoney;
    private String columnId = null;
    private PurchaseColumnListVO item = null;
    private boolean dialogAgent;
    private int tag;

    public OnGoToGatherClickListener(Context context, String columnId, double orderAmount, double lesMoney, boolean dialogAgent, PurchaseColumnListVO item,int tag) {
        this.orderAmount = orderAmount;
        this.context = context;
        this.lesMoney = lesMoney;
        this.dialogAgent = dialogAgent;
        this.columnId = columnId;
        this.item = item;
        this.tag = tag;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SearchProductsDatas datas = new SearchProductsDatas(true, orderAmount, lesMoney);//驱动参数,链接开始下单子产品页面的驱动参数
        // A null or empty columnId is sent as an empty string rather than null.
        datas.specialAreaId = TextUtils.isEmpty(columnId) ? "" : columnId;
        // Format arguments go in the template's order: search data JSON, item JSON, then the int
        // tag.
        String router = String.format(RouterRules.CI_START_GATHER_SEARCH_PRODUCTS_ACTIVITY,
                ShopCartStringUtil.getUTF8Json(datas), ShopCartStringUtil.getUTF8Json(item), tag);
        ZenderixRouter.getClient(context).build(router).navigate();//路由传递参数
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
