/*
 * Builds and posts paged recommendation queries and maps promotion types to recommendation
 * targets. A caller picks a target, either from gePurchaseTarget or from a RecommendTarget
 * constant, and wraps it with getRecommendData. It then passes that bean, with a page number and
 * size, to getRecomments, which reports back through OnRecommendProductListListener. Guest logins
 * skip the request and get null instead of a RequestCall.
 */
package com.vellalix.productnew;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rqbean.base.RQDataPage;
import com.vellalix.common.rsbean.RSQueryProductList;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.productnew.model.RecommendListBean;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.alvovo.tools.utils.StringUtil;

public class RecommendProductListPresenter {

    /**
     * Activity used for the login-type lookup, URL building and hiding its progress dialog when a
     * response arrives.
     */
    private BaseActivity mContext;

    public RecommendProductListPresenter(BaseActivity context) {
        this.mContext = context;
    }

    /**
     * Codes sent as recommendTarget. They are explicit numbers, not ordinals, so DAILY_SECKILL is
     * 12 and TODAY_DISCOUNT is 13 whatever their declaration order.
     */
    public enum RecommendTarget {
        PRODUCT_DETAIL(0),//商品详情
        PRODUCT_SEARCH(1),//商品搜索
        SHOP_CART(2),//购物车
        SPECIAL_PREFERENTIAL(3),//专享优惠
        DISCOUNT_PURCHASE(4),//打折促销
        LIMIT_PURCHASE(5),//限时惠
        COMBINE_PURCHASE(6),//组合产品
        GATHER_PURCHASE(7),//凑单活动
        GROUP_PURCHASE(8),//拼团
        ORDER_SUBMIT(9),//提交订单
        MY_SHELF(10),//我的货架
        TODAY_DISCOUNT(13),//今日特价
        DAILY_SECKILL(12),//每日秒杀
        ALWAYS_BUY(14),//常购
        ORDER_REDUCTION(15),//订单减
        ORDER_ATTACHED_GIFT(16);//下单附赠

        public int target;

        RecommendTarget(int target) {
            this.target = target;
        }

    }

    /**
     * 根据先有条件查询推荐的商品列表，游客登录时返回null
     */
    public final RequestCall getRecomments(RecommendListBean listBean, int pn, int ps, @NonNull final OnRecommendProductListListener listener) {
        // A guest gets null and no request is made; the listener is not called, so callers must
        // handle a null RequestCall.
        if (SPStorage.getLoginType(mContext) == ApiConstants.LoginType.游客.loginType) {
            return null;
        }

        // The constructor takes page size before page number, the reverse of this method's
        // parameter order.
        RQDataPage<RecommendListBean> rq = new RQDataPage<>(mContext, ps, pn);
        rq.data = listBean;
        String url = ApiUrls.获取推荐产品列表.getUrl(mContext);
        // Both callbacks hide the activity's progress dialog before notifying the listener, so the
        // dialog is hidden whichever way the request ends; nothing here shows it.
        RequestCall requestCall = ApiUtils.post(mContext, url, rq, new YJPModelCallback<RSQueryProductList>() {
            @Override
            public void success(RSQueryProductList response) {
                if (null != mContext) {

                    mContext.setProgersssDialogVisible(false);
                    listener.onRecommends(response);
                }
            }

            @Override
            public void failed(int erroCode, Exception e, RSBase rsBase) {
                if (null != mContext) {
                    mContext.setProgersssDialogVisible(false);
                    listener.onRecommendFailed(erroCode);
                }
            }
        });

        return requestCall;
    }

    /**
     * Results of getRecomments: onRecommends receives the parsed product list, and
     * onRecommendFailed receives the error code passed to failed.
     */
    public interface OnRecommendProductListListener {

        void onRecommends(RSQueryProductList rs);

        void onRecommendFailed(int code);
    }

    /**
     * 获取购买的RecommendTarget类型
     */
    public int gePurchaseTarget(int type) {
        // Maps a promotion type to a target code: 打折促销 gives 4, 限时惠 5, 组合产品 6 and 凑单活动 7. Any
        // other type, including unknown values, falls back to PRODUCT_SEARCH, which is 1.
        int target;
        //根据类型获取购买产品的营销类型
        if (type == ApiConstants.PromotionType.打折促销.type) {
            target = RecommendTarget.DISCOUNT_PURCHASE.target;
        } else if (type == ApiConstants.PromotionType.限时惠.type) {
            target = RecommendTarget.LIMIT_PURCHASE.target;
        } else if (type == ApiConstants.PromotionType.组合产品.type) {
            target = RecommendTarget.COMBINE_PURCHASE.target;
        } else if (type == ApiConstants.PromotionType.凑单活动.type) {
            target = RecommendTarget.GATHER_PURCHASE.target;
        } else {
            //否则属于其他的营销面板
            target = RecommendTarget.PRODUCT_SEARCH.target;
        }
        return target;
    }

    /**
     * 构建推荐列表的查询参数，空的id置为null
     */
    public RecommendListBean getRecommendData(int target, String specialAreaId, String recommendSourceId) {
        RecommendListBean recommendListBean = new RecommendListBean();
        recommendListBean.recommendTarget = target;
        // Null or empty ids are stored as null; e.g. a specialAreaId of "" becomes null, while
        // "A1" is kept as is.
        recommendListBean.specialAreaId = StringUtil.isEmpty(specialAreaId) ? null : specialAreaId;
        recommendListBean.recommendSourceId = TextUtils.isEmpty(recommendSourceId) ? null : recommendSourceId;
        return recommendListBean;
    }
}
