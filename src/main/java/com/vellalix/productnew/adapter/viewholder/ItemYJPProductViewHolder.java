/*
 * Extends the simpler product row holder with an arrival-notice button, a flow layout of product
 * tags and a bonus/coupon tag line. show first runs the parent binding, then uses isShowNotify to
 * decide whether the notice button appears, and if so gives it the sku id and the current
 * subscription flag. The button's listener reads and writes alreadyArrivalNotice on the bound sku,
 * so a subscription made in one binding is restored by setNotify when the row is bound again.
 */
package com.vellalix.productnew.adapter.viewholder;

import android.view.View;

import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.ProductTagItemVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.widgets.FlowLayout;
import com.vellalix.common.widgets.ProductListBonusAndCouponTagTextView;
import com.vellalix.common.widgets.ProductNotifyButtonView;
import com.vellalix.common.widgets.TagItem;
import com.alvovo.vellalix.R;

import java.util.List;
import java.util.Map;

public class ItemYJPProductViewHolder extends SimpleYJPProductViewHolder {
    private ProductListBonusAndCouponTagTextView layout_accumulate; // 积分
    private ProductNotifyButtonView btn_product_notify;
    private FlowLayout recycler_product_tag; // 标签列表
    /**
     * Created once per holder but reads mSkuVO each time it is called, so it always acts on
     * whichever sku is bound at that moment.
     */
    private ProductNotifyButtonView.StateChangeListener stateChangeListener = new ProductNotifyButtonView.StateChangeListener() {

        @Override
        public boolean showIcon() {
            return true;
        }

        @Override
        public int iconRes() {
            return R.drawable.daohuotz_invalid_icon;
        }

        @Override
        public String getText() {
            // The label switches between two strings on alreadyArrivalNotice, so it follows the
            // flag written back in onNotify.
            return mSkuVO.alreadyArrivalNotice ? "已订阅" : "到货通知";
        }

        @Override
        public void onNotify(boolean isNotify) {
            // Writing back to the data object keeps the state across view recycling; the next show
            // passes it to setNotify again.
            mSkuVO.alreadyArrivalNotice = isNotify;
        }
    };

    public ItemYJPProductViewHolder(View view) {
        super(view);
        btn_product_notify = view.findViewById(R.id.btn_product_notify);
        layout_accumulate = view.findViewById(R.id.layout_accumulate);
        recycler_product_tag = view.findViewById(R.id.recycler_product_tag);
        btn_product_notify.setStateChangeListener(stateChangeListener);
    }

    @Override
    public void show(ProductSkuVO skuVO, int promotionType) {
        super.show(skuVO, promotionType);
        boolean showNotify = isShowNotify();
        btn_product_notify.setVisibility(showNotify ? View.VISIBLE : View.GONE);
        if (btn_product_notify.getVisibility() == View.VISIBLE) {
            btn_product_notify.setSkuId(skuVO.productSkuId);
            btn_product_notify.setNotify(skuVO.alreadyArrivalNotice);
        }
        List<TagItem> tagItems = skuVO.getProductTagItems();
        // getProductTagItems is used without a null check, so it must return a list, possibly
        // empty; tags are still set while the layout is hidden.
        recycler_product_tag.setVisibility(tagItems.isEmpty() ? View.GONE : View.VISIBLE);
        recycler_product_tag.setFlowLayoutTags(tagItems);
        layout_accumulate.setTagText(skuVO.setProductTagVO(skuVO), false, null, skuVO.showAddShopCart);
    }

    /**
     * Returns false for a null map instead of throwing.
     */
    private boolean containsKey(Map<String, List<ProductTagItemVO>> map, String key) {
        return map != null && map.containsKey(key);
    }

    /**
     * Requires a non-guest login, then either the enabled user state or a positive price, and
     * finally no add-to-cart control, so this button and the parent's quantity stepper are never
     * shown together; for example a logged-in user with price 0 and a state other than 启用 sees
     * neither.
     */
    private boolean isShowNotify() {
        return mLoginType != ApiConstants.LoginType.游客.loginType &&
                (mUserState == ApiConstants.UserAuditState.启用.state || mSkuVO.price > 0)
                && !mSkuVO.showAddShopCart;
    }

    public ProductNotifyButtonView getProductNotify() {
        return btn_product_notify;
    }
}
