/*
 * Bottom sheet for requesting a price on one product SKU. The constructor inflates and wires the
 * views, mSkuVO fills them and configures the quantity chooser, and the apply button validates the
 * quantity before posting an ApplyPrice request. Chooser callbacks record blocking conditions in
 * three flags that onApplyClick checks first. Closing by the X button, the back key or a cancel
 * goes through hidePopupWindow, which hides the keyboard, dismisses and reports onApply(false).
 * onApplyClick and apply read mSkuVO without a null check, so mSkuVO must be set before the apply
 * button is pressed.
 */
package com.vellalix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rqbean.ApplyPrice;
import com.vellalix.common.rqbean.base.RequestParams;
import com.vellalix.common.rsbean.ProductSkuSaleSpecVO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.widgets.NumberChooseViewForPop;
import com.vellalix.common.widgets.ProductImageLayout;
import com.alvovo.vellalix.R;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.alvovo.tools.utils.AppConfig;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 申请底价弹出窗
 */
public class ApplyPriceDialog extends Dialog {

    /**
     * Kept for inflating the layout, showing toasts, resolving the request URL and posting the
     * request.
     */
    private Context mContext;

    /**
     * 图片布局
     */
    ProductImageLayout product_image_view;
    /**
     * 商品名称
     */
    TextView tv_product_name;
    /**
     * 规格
     */
    TextView tv_specName;

    /**
     * 关闭
     */
    ImageView iv_close;

    /**
     * 数量加减器
     */
    NumberChooseViewForPop numChooseView;
    /**
     * 价格单位
     */
    TextView tv_priceUnit;

    /**
     * 备注
     */
    EditText et_remark;
    /**
     * 底部申请按钮
     */
    TextView btn_apply;

    private ProductSkuVO mSkuVO;
    private String mShopId;
    private OnApplyListener onApplyListener;

    public ApplyPriceDialog(Context context) {
        super(context, R.style.common_dialog_style);
        mContext = context;
        initPopViews(LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_price, null));
    }

    @Override
    public void show() {
        super.show();
        // The stored screen_width value from AppConfig makes the sheet span the screen. The
        // attributes are adjusted after super.show().
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = AppConfig.getInstance().getInt("screen_width");
        this.getWindow().setAttributes(lp);
    }

    private void initPopViews(View contentView) {
        // A touch outside the sheet cancels it, which fires the cancel listener and so reaches
        // hidePopupWindow.
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        // Slides in with the popup animation style and sits at the bottom of the screen.
        Window btnSheetDialogWindow = getWindow();
        btnSheetDialogWindow.setWindowAnimations(R.style.popwin_anim_style);
        btnSheetDialogWindow.setGravity(Gravity.BOTTOM);

        product_image_view = (ProductImageLayout) contentView.findViewById(R.id.product_image_view);
        tv_product_name = (TextView) contentView.findViewById(R.id.tv_product_name);
        tv_specName = (TextView) contentView.findViewById(R.id.tv_specName);
        iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        numChooseView = (NumberChooseViewForPop) contentView.findViewById(R.id.numChooseView);
        tv_priceUnit = (TextView) contentView.findViewById(R.id.tv_priceUnit);
        et_remark = (EditText) contentView.findViewById(R.id.et_remark);
        btn_apply = (TextView) contentView.findViewById(R.id.btn_apply);

        this.setContentView(contentView);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hidePopupWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                hidePopupWindow();
            }
        });


        // Back is consumed by returning true, so it closes through hidePopupWindow instead of the
        // default cancel. Other keys return false and keep their normal handling.
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hidePopupWindow();
                    return true;
                }
                return false;
            }
        });

        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onApplyClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Runs only when a SKU is present. A null SKU leaves the views as they were.
     */
    private void initViews() {
        if (mSkuVO != null) {
            product_image_view.setShow(mSkuVO);
            product_image_view.reduceCircleView.setReducePrice(mSkuVO.reducePrice);

            tv_product_name.setText(mSkuVO.productName);
            // The spec name is shown after a fixed label with a space.
            String specName = "规格 " + mSkuVO.specName;
            tv_specName.setText(specName);

            setNumChooseView();

            tv_priceUnit.setText(mSkuVO.saleUnit);
        }
    }

    /**
     * 加载数量加减器
     */
    private void setNumChooseView() {
        //获取起购数量
        int minPurchaseNum = mSkuVO.minPurchaseNum > 0 ? mSkuVO.minPurchaseNum : 1;

        // The starting quantity is the SKU's minimum purchase count, or 1 when that is zero or
        // negative. For example, 0 starts at 1 and 5 starts at 5.
        int currentNum = minPurchaseNum;
        // The chooser's bounds come from the SKU and a ProductSkuSaleSpecVO built from it.
        numChooseView.setMaxAndMin( mSkuVO, new ProductSkuSaleSpecVO(mSkuVO));
        numChooseView.setOnNumberChangeListener(new NumberChooseViewForPop.OnNumberChangeListener() {
            @Override
            public void onNumberChange(int num) {
                // Large-spec SKUs always show the sale unit. Otherwise a quantity of 1 per sale
                // shows the price unit alone, and a larger one shows the total: 6 per sale with
                // num 3 gives "(18" followed by the price unit and ")".
                if (mSkuVO.isLargeSpec()) {
                    tv_priceUnit.setText(mSkuVO.saleUnit);
                }else{
                    if (mSkuVO.saleSpecQuantity == 1) {
                        tv_priceUnit.setText(mSkuVO.priceunit);
                    } else {
                        // The product is computed before concatenation because * binds tighter
                        // than +.
                        String multiply = "(" + mSkuVO.saleSpecQuantity * num + mSkuVO.priceunit + ")";
                        tv_priceUnit.setText(multiply);
                    }
                }
            }

            @Override
            public void aboveMaxCount(int maxCount) {
                // Integer.MAX_VALUE means there is no purchase limit, so no toast is shown.
                if(maxCount != Integer.MAX_VALUE) {
                    ToastUtils.show(mContext, "申请数量超出限购数量");
                }
            }

            @Override
            public void belowMinCount(int minCount) {
                // A minimum of 1 is the default, so going below it is not reported.
                if(minCount != 1) {
                    ToastUtils.show(mContext, "申请数量低于起购数量");
                }
            }

            @Override
            public void aboveStoreCount(int maxStore) {
                ToastUtils.show(mContext, "申请数量超出库存数量");
            }

            @Override
            public void maxSmallThanMin() {
                // Sets a flag that blocks onApplyClick as well as showing the toast.
                minMoreThanMax = true;
                //起购数量大于限购数量，显示提示
                ToastUtils.show(mContext, "申请数量小于起购数量，无法申请");
            }

            @Override
            public void maxStoreCountZero() {
                storeCountZero = true;
                ToastUtils.show(mContext, "申请数量大于库存数量");
            }

            @Override
            public void maxLimitCountZero() {
                maxLimitZero = true;
                ToastUtils.show(mContext, "申请数量大于限购数量");
            }
        });
        numChooseView.setCurrentNumber(currentNum);
    }


    /**
     * Set only by the chooser callbacks above and checked first in onApplyClick. Nothing in this
     * class sets them back to false.
     */
    private boolean minMoreThanMax = false;
    private boolean storeCountZero = false;
    private boolean maxLimitZero = false;

    /**
     * 申请底价按钮
     */
    private void onApplyClick() {
        // Checks run in a fixed order: the three chooser flags, then sold-out stock, then
        // off-shelf state, then the current number against minimum, limit and sellable stock. Only
        // the first failing check is reported.
        if(minMoreThanMax) {
            ToastUtils.show(mContext, "起购数量大于限购数量");
        } else if(maxLimitZero) {
            ToastUtils.show(mContext, "申请数量大于限购数量");
        } else if(storeCountZero) {
            ToastUtils.show(mContext, "申请数量大于库存数量");
        } else if(mSkuVO.stockState == ApiConstants.StockState.缺货.state) {
            ToastUtils.show(mContext, "该商品已售罄，不能申请");
        } else if(mSkuVO.productState == ApiConstants.ProductState.下架.state) {
            ToastUtils.show(mContext, "该商品已下架，不能申请");
        } else {
            int currentNumber = numChooseView.getCurrentNumber();
            if (mSkuVO.minPurchaseNum > currentNumber) {
                ToastUtils.show(mContext, "申请数量低于起购数量");
            } else if (mSkuVO.getLimitCount() < currentNumber) {
                ToastUtils.show(mContext, "申请数量超出限购数量");
            } else if (mSkuVO.saleMode != ApiConstants.ProductSaleMode.合作.model && mSkuVO.canSellStoreCount < currentNumber) {
                ToastUtils.show(mContext, "申请数量超出库存数量");
            } else {
                apply();
            }
        }
    }

    /**
     * On success the listener first receives onApply(true). hidePopupWindow then dismisses the
     * sheet and sends it onApply(false). Without a listener the sheet stays open after the toast.
     */
    private YJPModelCallback<RSBase> callback = new YJPModelCallback<RSBase>() {
        @Override
        public void success(RSBase rsObj) {
            ToastUtils.show(mContext, "您的申请已成功提交，请耐心等候");

            if(onApplyListener != null) {
                onApplyListener.onApply(true);

                hidePopupWindow();
            }
        }

        @Override
        public void failed(int errorCode, Exception e, RSBase rsObj) {
            String errorMes = "申请失败";
            if(rsObj != null && !StringUtil.isEmpty(rsObj.desc)) {
                errorMes = rsObj.desc;
            }
            ToastUtils.show(mContext, errorMes);
        }
    };

    /**
     * Builds the request from the SKU id, the chooser's current count, the trimmed remark and
     * mShopId. onApplyClick ignores the returned RequestCall.
     */
    private RequestCall apply() {
        ApplyPrice applyPrice = new ApplyPrice();
        applyPrice.productSkuId     = mSkuVO.productSkuId;
        applyPrice.buyCount         = numChooseView.getCurrentNumber();
        applyPrice.remark           = et_remark.getText().toString().trim();
        applyPrice.shopId           = mShopId;

        RequestParams requestParams = new RequestParams(mContext, applyPrice);
        return ApiUtils.post(mContext, ApiUrls.申请购买.getUrl(mContext), requestParams, callback);
    }

    /**
     * Hides the keyboard using the number field's window token, because the remark or quantity
     * field may have focus.
     */
    private void hidePopupWindow() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(numChooseView.numberET.getWindowToken(), 0);

        // The cancel listener also lands here while the dialog is already closing, so dismiss is
        // called only while it is showing.
        if(isShowing()) {
            dismiss();
        }

        if(onApplyListener != null) {
            onApplyListener.onApply(false);
        }
    }

    /**
     * Builder-style setter that returns this for chaining. The shop id is read only when the
     * request is built.
     */
    public ApplyPriceDialog mShopId(String shopId) {
        mShopId = shopId;
        return this;
    }

    /**
     * Fills the views immediately, so the sheet shows the SKU as it was at the time of this call.
     */
    public ApplyPriceDialog mSkuVO(ProductSkuVO skuVO) {
        mSkuVO = skuVO;
        initViews();
        return this;
    }

    public ApplyPriceDialog setOnApplyListener(OnApplyListener onApplyListener) {
        this.onApplyListener = onApplyListener;
        return this;
    }

    /**
     * applynow is true after a successful submission and false whenever the sheet closes through
     * hidePopupWindow.
     */
    public interface OnApplyListener {
        public void onApply(boolean applynow);
    }
}
