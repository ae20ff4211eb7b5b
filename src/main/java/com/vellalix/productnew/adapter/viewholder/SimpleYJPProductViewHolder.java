/*
 * Binds a product row's quantity stepper and reports its changes. show hides the stepper for
 * guests, and for users whose state is not 启用 when the price is not positive; otherwise it shows
 * it only when showAddShopCart is set, configuring icons, unit, break-up quantity, min/max and
 * current count from the sku. The number listener turns the stepper count back into
 * mCurrentNumber, notifies the OnBatchAddClickListener and sends an analytics event, while its
 * limit callbacks show toasts. Accessibility descriptions are set when isAddDesc holds and cleared
 * whenever the stepper is not configured, so a recycled row keeps no stale text.
 */
package com.vellalix.productnew.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.ProductTagItemVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.widgets.BatchNumberView;
import com.vellalix.common.widgets.NumberChooseView;
import com.vellalix.productnew.interfaces.OnBatchAddClickListener;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.teldalia.analytics.EvenBaseArg;
import com.teldalia.analytics.YJPAgent;

import java.util.HashMap;
import java.util.Map;

public class SimpleYJPProductViewHolder extends BaseYJPProductViewHolder {
    public BatchNumberView number_add;
    public View layout_price;
    private EvenBaseArg mAgentArg;
    private OnBatchAddClickListener onBatchAddClickListener;
    /**
     * Read only during show, so it must be set before binding to choose storeCount over maxNumber
     * as the stepper maximum.
     */
    private boolean useStoreCount;
    private NumberChooseView.OnNumberChangeListener numberChangeListener = new NumberChooseView.OnNumberChangeListener() {

        @Override
        public void onNumberChange(int count) {
            if (mSkuVO != null) {
                // Divides the stepper count by the break-up quantity with integer division: count
                // 12 with break-up 6 gives 2, and 13 also gives 2.
                mSkuVO.mCurrentNumber = count / number_add.getBreakUpQuantity();
                // The analytics event is sent only when a listener is set.
                if (onBatchAddClickListener != null) {
                    onBatchAddClickListener.onMinusOrPlusPrice(mSkuVO);
                    onEvent(mSkuVO.productSkuId);
                }
            }
        }

        @Override
        public void aboveMaxCount(int maxNumber) {
            ProductTagItemVO limitTag = mSkuVO.getLimitTag();
            int limitCount = mSkuVO.parseLimitTag(limitTag, true);
            // If the limit tag allows more than maxNumber, stock is what caps the count, and the
            // toast names the stock with storeUnit when that is non-empty and differs from the
            // stepper unit; for example limit 10 and max 4 gives a stock message of 4.
            if (limitCount > maxNumber) {
                String unit = number_add.getNumberUnit();
                String toastMsg = "库存数量为" + maxNumber
                        + (!StringUtil.isEmpty(mSkuVO.storeUnit) && !mSkuVO.storeUnit.equals(number_add.getNumberUnit()) ?
                        mSkuVO.storeUnit : unit);
                ToastUtils.show(mContext, toastMsg);
            } else {
                // Otherwise the purchase limit is what caps the count: with no room left and a
                // limit tag present, the tag's own detail text is shown instead of a number.
                if (maxNumber <= 0 && limitTag != null) {
                    ToastUtils.show(mContext, limitTag.tagDetail);
                } else {
                    String toastMsg = "限购数量为" + maxNumber + number_add.getNumberUnit();
                    ToastUtils.show(mContext, toastMsg);
                }
            }
        }

        @Override
        public void belowMinCount(int minNumber) {
            // A minimum of 1 or less shows no toast.
            if(minNumber > 1){
                String toastMsg = "起购数量为" + minNumber + number_add.getNumberUnit();
                ToastUtils.show(mContext, toastMsg);
            }
        }
    };

    public SimpleYJPProductViewHolder(View view) {
        super(view);
        number_add = view.findViewById(R.id.number_add);
        number_add.setOnNumberChangeListener(this.numberChangeListener);
        layout_price = view.findViewById(R.id.layout_price);
    }

    @Override
    public void show(ProductSkuVO skuVO, int promotionType) {
        super.show(skuVO, promotionType);
        if(mLoginType == ApiConstants.LoginType.游客.loginType){ //游客
            number_add.setVisibility(View.GONE);
            clearDesc();
        }else{
            // This is the inverse of the visibility check on the arrival-notice button in
            // ItemYJPProductViewHolder.
            if(mUserState == ApiConstants.UserAuditState.启用.state || skuVO.price > 0) {
                number_add.setVisibility(skuVO.showAddShopCart ? View.VISIBLE : View.GONE);
                if(skuVO.showAddShopCart){
                    number_add.iv_batch_number_minus.setImageDrawable(getDrawable(skuVO.minusRes));
                    number_add.iv_batch_number_plus.setImageDrawable(getDrawable(skuVO.pulusRes));
                    // Unpacked sale counts in minUnit with saleSpecQuantity per sale unit;
                    // otherwise saleUnit with a break-up of 1.
                    number_add.setNumberUnit(skuVO.unpackSale ? skuVO.minUnit : skuVO.saleUnit);
                    int breakUpQuantity = skuVO.unpackSale ? skuVO.saleSpecQuantity : 1;
                    number_add.setBreakUpQuantity(breakUpQuantity);
                    number_add.setMinNumber(skuVO.minNumber);
                    number_add.setMaxNumber(useStoreCount ? skuVO.storeCount : skuVO.maxNumber);
                    number_add.setCurrentNumber(skuVO.mCurrentNumber, false);
                    // Descriptions are built from mDescHeader plus a fixed suffix per control.
                    if(isAddDesc){
                        number_add.btn_batch_number_minus.setContentDescription(mDescHeader + "_" + "减号");
                        number_add.btn_batch_number.setContentDescription(mDescHeader + "_" + "输入框");
                        number_add.btn_batch_number_plus.setContentDescription(mDescHeader + "_" + "加号");
                    }
                }else{
                    clearDesc();
                }
            }else{
                number_add.setVisibility(View.GONE);
                clearDesc();
            }
        }
    }

    /**
     * Empty descriptions overwrite those left by a previous binding of this recycled holder.
     */
    private void clearDesc(){
        number_add.btn_batch_number_minus.setContentDescription("");
        number_add.btn_batch_number.setContentDescription("");
        number_add.btn_batch_number_plus.setContentDescription("");
    }

    private void onEvent(String skuId){
        if(mAgentArg != null){
            // A missing custom argument is replaced by a new HashMap; an existing non-Map argument
            // gets no SkuId, but the event is still sent.
            if(mAgentArg.getCustomArg() == null){
                mAgentArg.setCustomArg(new HashMap<>());
            }

            if(mAgentArg.getCustomArg() instanceof Map){
                Map<String, String> customArg = (Map<String, String>) mAgentArg.getCustomArg();
                // The same map is reused across events, so each call overwrites SkuId with the
                // latest sku.
                customArg.put("SkuId", skuId);
            }
            YJPAgent.onEvent(mAgentArg);
        }
    }

    public void setAgentArg(EvenBaseArg agentArg) {
        this.mAgentArg = agentArg;
    }

    public BatchNumberView getNumberAdd() {
        return number_add;
    }

    public void setOnBatchAddClickListener(OnBatchAddClickListener onBatchAddClickListener) {
        this.onBatchAddClickListener = onBatchAddClickListener;
    }

    private Drawable getDrawable(int res){
        return ContextCompat.getDrawable(mContext, res);
    }

    public void setUseStoreCount(boolean useStoreCount) {
        this.useStoreCount = useStoreCount;
    }
}
