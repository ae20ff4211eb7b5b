/*
 * Toggles a product SKU's followed state on the server and keeps the screen in step with the
 * result. addProductsToFavorite reads the SKU's current hasFollowed flag to choose the remove or
 * add endpoint, builds the matching request body, and posts it. On success it flips the flag,
 * relabels the given TextView, reports an analytics event through the optional EvenBaseArg, and
 * shows a toast. The Context must be set, through the constructor or setContext, before any call,
 * because it feeds URL lookup, request building and toasts.
 */
package com.vellalix.productnew;

import android.content.Context;
import android.widget.TextView;

import com.vellalix.common.agentbean.BooleanResult;
import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.person.activity.request.RQDatasBase;
import com.alvovo.tools.utils.ToastUtils;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.favorite.dto.FavoriteProductDTO;
import com.teldalia.analytics.EvenBaseArg;
import com.teldalia.analytics.YJPAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFavoritePresenter {

    /**
     * Optional analytics argument; while it is null, favoriteAgent sends no event.
     */
    private EvenBaseArg mAgentArg;

    private Context mContext;

    public ProductFavoritePresenter(Context context){

        this.mContext = context;
    }

    /**
     * Leaves mContext null, so setContext must run before addProductsToFavorite.
     */
    public ProductFavoritePresenter(){
        
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 收藏商品
     *
     */
    public void addProductsToFavorite(final ProductSkuVO skuVO, final TextView favoriteTxt) {
        // SKUs whose productType is 组合商品 are refused with a toast, and no request is sent.
        if (skuVO.productType == ApiConstants.ProductType.组合商品.type) {
            ToastUtils.show(mContext,"组合商品不支持关注");
            return;
        }

        RQBase rq;
        String url;
        // The current flag sets the direction: a followed SKU gets a remove request and an
        // unfollowed one gets an add request, so each call acts as a toggle.
        if (skuVO.hasFollowed) {
            rq = getRemoveRequest(skuVO);
            url = ApiUrls.删除商品收藏新.getUrl(mContext);
        }else{
            rq = getAddRequest(skuVO);
            url = ApiUrls.添加商品收藏新.getUrl(mContext);
        }
        ApiUtils.post(mContext, url, rq, new BaseModelCallback<RSBase>() {
            @Override
            public void success(RSBase response) {
                // The flag changes only here, after a successful response, so the label and the
                // toast both show the new state; e.g. a followed SKU becomes unfollowed and shows
                // "+ 关注".
                skuVO.hasFollowed = !skuVO.hasFollowed;
                String favoriteText = skuVO.hasFollowed ? "已关注" : "+ 关注";
                favoriteTxt.setText(favoriteText);
                favoriteAgent(skuVO.productSkuId, skuVO.hasFollowed);


                String tip = skuVO.hasFollowed ? "已关注，商品已加入您的“快捷进货”中，补货更快捷" : "已取消关注，商品已从您的“快捷进货”列表中移除";
                ToastUtils.show(mContext,tip);

            }
        });
    }



    /**
     * Add body: a one-item datas list holding a FavoriteProductDTO with the SKU id and the 普通
     * favorite type.
     */
    private RQBase getAddRequest(ProductSkuVO vo) {
        RQDatasBase<FavoriteProductDTO> rq = new RQDatasBase<>(mContext);
        rq.datas = new ArrayList<>();
        FavoriteProductDTO favoriteProductDTO = new FavoriteProductDTO();
        favoriteProductDTO.setProductSkuId(vo.productSkuId);
        favoriteProductDTO.setFavoriteProductType(ApiConstants.FavoriteProductType.普通.type);
        rq.datas.add(favoriteProductDTO);
        return rq;
    }

    /**
     * Remove body: datas holds just the SKU id string, not the DTO that is sent on add.
     */
    private RQBase getRemoveRequest(ProductSkuVO vo) {
        RQDatasBase<String> rq = new RQDatasBase<>(mContext);
        rq.datas = new ArrayList<>();
        rq.datas.add(vo.productSkuId);
        return rq;
    }

    /**
     * Puts SkuId and IsFollow into the event's custom map, creating a HashMap if there is none,
     * then fires the event. IsFollow is the SUCCESS result value as a string when followed, and
     * the FALSE value otherwise.
     */
    private void favoriteAgent(String skuId, boolean hasFollow) {
        if (mAgentArg != null) {
            if (mAgentArg.getCustomArg() == null) {
                mAgentArg.setCustomArg(new HashMap<String, String>());
            }
            // If the custom arg is an object that is not a Map, the keys are skipped but the event
            // is still sent.
            if (mAgentArg.getCustomArg() instanceof Map) {

                ((Map) mAgentArg.getCustomArg()).put("SkuId", skuId);
                int follogResult = hasFollow ? BooleanResult.SUCCESS.result : BooleanResult.FALSE.result;
                ((Map) mAgentArg.getCustomArg()).put("IsFollow", String.valueOf(follogResult));

            }
            YJPAgent.onEvent(mAgentArg);
        }
    }
    public void setAgentArg(EvenBaseArg agentArg) {
        mAgentArg = agentArg;
    }
}
