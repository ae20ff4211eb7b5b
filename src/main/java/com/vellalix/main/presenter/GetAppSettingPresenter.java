/*
 * Fetches the app's batch setting from the server, stores it with its fetch time in SPStorage, and
 * reports it, or null on failure, to an optional listener. Before fetching, startGetAppSetting
 * starts coupon polling for users whose login type is neither 未登录 nor 游客. It skips the request
 * when the stored fetch time is younger than CACHE_TIME. The other methods derive the minimum
 * purchase amount and the discount text from a purchase column or from the cached setting.
 */
package com.vellalix.main.presenter;

import android.content.Context;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;
import com.vellalix.coupons.CouponsLoadPresenter;
import com.alvovo.tools.utils.StringUtil;
import com.lantarix.util.Tools;

public class GetAppSettingPresenter {

    public interface AppSettingLoadFinishListener{
        void onAppSettingLoadFinish(BatchSettingVO setting);
    }

    private Context context;

    /**
     * Optional; it can be set through the constructor or setListener, and it is checked for null
     * before each callback.
     */
    private AppSettingLoadFinishListener listener;

    public GetAppSettingPresenter(Context context){
        this.context = context;
    }

    public GetAppSettingPresenter(Context context,AppSettingLoadFinishListener listener){
        this(context);
        this.listener = listener;
    }

    //缓存时间
    private static final long CACHE_TIME=0*1000;

    public void startGetAppSetting(){

        int loginType = SPStorage.getLoginType(context);
        if (loginType != ApiConstants.LoginType.未登录.loginType && loginType != ApiConstants.LoginType.游客.loginType){
            CouponsLoadPresenter.getInstance().getCouponsAtIntervals(context);
        }

        //获取本地设置的时间
        String localSettingTime = SPStorage.getAppSettingTime(context);
        if (localSettingTime != null){
            long curTime = System.currentTimeMillis();
            // Long.valueOf throws NumberFormatException if the stored text is not a number, and
            // nothing here catches it.
            long getTime = Long.valueOf(localSettingTime);

            if (curTime - getTime < CACHE_TIME){
                return;
            }
        }

        RQBase rq = new RQBase(context);
        String url = ApiUrls.获取app的业务配置信息.getUrl(context);

        ApiUtils.post(context, url, rq, new BaseModelCallback<RSBaseData<BatchSettingVO>>() {
            @Override
            public void success(RSBaseData<BatchSettingVO> obj) {
                BatchSettingVO setting = obj.data;
                //本地设定最新的获取配置的时间
                SPStorage.setGetAppSettingTime(context,System.currentTimeMillis());
                SPStorage.setAppSetting(context,setting);

                if (listener != null){
                    listener.onAppSettingLoadFinish(setting);
                }
            }

            @Override
            public void failed(int status, Exception e, RSBase obj) {
                if (listener != null){
                    // On failure, listeners receive null, so they must handle a missing setting.
                    listener.onAppSettingLoadFinish(null);
                }
            }
        });
    }

    public void setListener(AppSettingLoadFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 加载购物车结算里的最小起购数量
     */
    public double loadShopCartBottomMinBuyAmount(PurchaseColumnListVO vo) {
        // Any non-null vo yields its leastBuyAmount directly, and a null vo yields 0.
        if (vo != null) {
            return vo.leastBuyAmount;
        } else if (vo != null && !StringUtil.isEmpty(vo.columnId)) {
            return loadMinBuyAmount(vo);
        }
        return 0;
    }

    /**
     * 加载最小起购数量
     */
    public double loadMinBuyAmount(PurchaseColumnListVO vo){
        double minBuyAmount =0;
        // A given vo wins. Otherwise the cached setting is used, with a negative amount clamped to
        // 0; with no cached setting, the result stays 0.
        if (vo != null){
            minBuyAmount = vo.leastBuyAmount;
        }else {
            BatchSettingVO setting = SPStorage.getAppSetting(context);
            if (setting != null){
                minBuyAmount=setting.minBuyAmount<0 ? 0 : setting.minBuyAmount;
                // The amount is passed through Tools.formatDouble and parsed back into a double.
                minBuyAmount = Double.parseDouble(Tools.formatDouble(minBuyAmount));
            }
        }
        return minBuyAmount;
    }

    /**
     * 获取折扣描述，其中的【金额】替换为起购金额
     */
    public String getDiscountDesc(BatchSettingVO setting,PurchaseColumnListVO purchaseVo){
        if (setting == null){
            return "";
        }

        String discountDescription = setting.productListDiscountDesc;
        if (StringUtil.isEmpty(discountDescription)){
            return "";
        }

        // Every occurrence of the 【金额】 token is replaced by the formatted amount. Text without the
        // token is returned unchanged.
        if (discountDescription.contains("【金额】")){
            double minBuyAmount = 0;
            // The column's leastBuyAmount takes priority; without a column, setting.minBuyAmount
            // is used. Either value is clamped at 0, so -5 is shown as 0.
            if (purchaseVo == null){
                minBuyAmount = setting.minBuyAmount;
            }else{
                minBuyAmount = purchaseVo.leastBuyAmount;
            }

            minBuyAmount = minBuyAmount < 0 ? 0 : minBuyAmount;
            String strFreeShip = StringUtil.formatDecimal(minBuyAmount);
            discountDescription = discountDescription.replaceAll("【金额】", strFreeShip);
        }

        return discountDescription;
    }

}
