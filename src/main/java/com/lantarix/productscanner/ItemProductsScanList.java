/*
 * Binds one scanned product SKU to a card view. The constructor looks up the child views once.
 * setShow then fills them and decides which of price, price hint, apply button, quantity picker
 * and cart icon appear, from login type, user audit state, sale mode, stock and listing state.
 * Tapping apply opens a price-application dialog and notifies the owner on success. Tapping the
 * cart icon runs doConfirmClick's ordered checks against the picker's number, then doAddShopCar
 * sends one item through the router and, when hosted by ProductsScanListActivity, sets that
 * activity's result to a computed money figure.
 */
package com.lantarix.productscanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.ExtendType;
import com.zenderix.router.RouterCallback;
import com.vellalix.RouterRules;
import com.vellalix.common.dialog.ApplyPriceDialog;
import com.vellalix.common.rqbean.AddShopCartDTO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.vellalix.common.widgets.NumberChooseViewForPop;
import com.vellalix.common.widgets.ProductNameTextView;
import com.vellalix.common.widgets.ProductPriceLinearLayout;
import com.vellalix.common.widgets.ReduceCircleView;
import com.vellalix.products.viewmodel.ShopCartAddShowVo;
import com.google.gson.reflect.TypeToken;
import com.alvovo.vellalix.R;
import com.alvovo.tools.controls.RoundImageView;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teldalia.webpimgloader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述: 扫码商品列表view
 * <p>
 */
public class ItemProductsScanList {

    /**
     * Taken from the passed view; it serves storage lookups, toasts, the dialog and the router,
     * and putExtrasToProductList casts it to the host activity.
     */
    private Context mContext;
    private RoundImageView iv_img;
    private ProductNameTextView tv_title;
    private TextView tv_multi_image_spec;
    private ImageView iv_add_shop_car;
    private ProductPriceLinearLayout layout_price;
    private TextView tv_cant_see_price;
    private TextView tv_least;
    private TextView tv_limit;
    private ReduceCircleView reduce_view;
    private TextView tv_apply;
    /**
     * Its current number is read twice: for the confirm checks, then again as the cart count.
     */
    public NumberChooseViewForPop numChooseView;

    /**
     * The item last given to setShow; the cart click writes sourceId into it before the request is
     * built.
     */
    private ProductSkuVO mSkuVO;
    /**
     * Set to true only by the number-picker callbacks below, and checked first in doConfirmClick.
     * setShow sets them back to false for each newly bound item.
     */
    private boolean minMoreThanMax = false;
    /**
     * Like the flag above, this one and the next stay raised until the next setShow, so every
     * later cart tap stops with the matching toast.
     */
    private boolean storeCountZero = false;
    private boolean maxLimitZero = false;

    /**
     * Owner callback after a successful price application, used to refresh the list.
     */
    public interface OnProductScanListener {
        void onApply();
    }

    /**
     * The casts assume the item layout holds these widget types at these ids; a different type at
     * an id fails here with ClassCastException.
     */
    public ItemProductsScanList(View view) {
        mContext = view.getContext();
        iv_img = (RoundImageView) view.findViewById(R.id.iv_img);
        layout_price = (ProductPriceLinearLayout) view.findViewById(R.id.layout_price);
        tv_cant_see_price = (TextView) view.findViewById(R.id.tv_cant_see_price);
        numChooseView = (NumberChooseViewForPop) view.findViewById(R.id.numChooseView);
        iv_add_shop_car = (ImageView) view.findViewById(R.id.iv_add_shop_car);
        tv_apply = (TextView) view.findViewById(R.id.tv_apply);
        tv_multi_image_spec = (TextView) view.findViewById(R.id.tv_multi_image_spec);
        tv_title = (ProductNameTextView) view.findViewById(R.id.tv_title);
        tv_least = (TextView) view.findViewById(R.id.tv_least);
        tv_limit = (TextView) view.findViewById(R.id.tv_limit);
        reduce_view = (ReduceCircleView) view.findViewById(R.id.reduce_circle_view);
    }

    /**
     * A null item returns at once and leaves the views showing whatever they held before.
     */
    public void setShow(final ProductSkuVO skuVO, final OnProductScanListener listener) {
        if (skuVO == null) {
            return;
        }
        mSkuVO = skuVO;
        // Reset per item so a previous item's limit errors cannot block this one.
        minMoreThanMax = false;
        storeCountZero = false;
        maxLimitZero = false;
        // 图片
        ImageLoader.getInstance().display(mSkuVO.imgUrl, iv_img);
        // 价格
        final String priceHeader = mSkuVO.getPriceHeader();
        // 判断是否显示申请、是否没有价格
        boolean applyVisible = (mSkuVO.saleMode == ApiConstants.ProductSaleMode.经销商.model && mSkuVO.price <= 0f && mSkuVO.getLastBuyPrice() <= 0f);
        boolean isGuesLogin = SPStorage.getLoginType(mContext) == ApiConstants.LoginType.游客.loginType;
        boolean isUserAuditPass = SPStorage.getUserState() == ApiConstants.UserAuditState.启用.state;
        // The price gives way to a hint only when it is not above zero; a guest sees the login
        // hint, any other unapproved user sees the audit hint.
        if ((isGuesLogin || !isUserAuditPass) && skuVO.price <= 0f) {
            layout_price.setVisibility(View.GONE);
            tv_cant_see_price.setVisibility(View.VISIBLE);
            tv_cant_see_price.setText(isGuesLogin ? "登录可查看价格" : "审核通过后可查看价格");
        } else {
            // Delisted, out-of-stock or apply-mode items pass false as the price layout's second
            // argument, all others pass true.
            if (skuVO.productState == ApiConstants.ProductState.下架.state || skuVO.stockState == ApiConstants.StockState.缺货.state || applyVisible) {
                layout_price.setPriceByProductVoGoneSelfPickPrice(priceHeader, false, mSkuVO);
            } else {
                layout_price.setPriceByProductVoGoneSelfPickPrice(priceHeader, true, mSkuVO);
            }
            tv_cant_see_price.setVisibility(View.GONE);
        }
        tv_multi_image_spec.setText(mSkuVO.specName);
        tv_title.setShow(mSkuVO);
        reduce_view.setTextSize(11f);
        reduce_view.setReducePrice(mSkuVO.reducePrice);
        // 数量设置控件
        int promotionType = mSkuVO.getPromotionType();
        // 限时惠 and 组合产品 promotions map to their own product types; any other promotion type stays
        // 普通商品.
        int productType = ApiConstants.ProductType.普通商品.type;
        if (promotionType == ApiConstants.PromotionType.限时惠.type) {
            productType = ApiConstants.ProductType.限时惠商品.type;
        } else if (promotionType == ApiConstants.PromotionType.组合产品.type) {
            productType = ApiConstants.ProductType.组合商品.type;
        }
        int addShopCarType = ApiConstants.AddShopCartType.搜索列表.type; // 搜索
        // Built with no active id and used only for the limit texts and the picker; the cart click
        // builds its own vo with the promotion id.
        ShopCartAddShowVo vo = new ShopCartAddShowVo.Builder()
                .productSkuVO(mSkuVO)
                .activeId(null)
                .productType(productType)
                .promotionType(promotionType)
                .whereTogoType(ApiConstants.WhereTogoType.购物车.type) // 加入购物车
                .addShopCartType(addShopCarType)
                .build();
        // 最低最高限制
        doShowLimitText(vo);
        // Guests never get cart controls; an unapproved user loses them only when the price is not
        // above zero.
        if (isGuesLogin || (!isUserAuditPass && skuVO.price <= 0f)) {
            iv_add_shop_car.setVisibility(View.GONE);
            tv_apply.setVisibility(View.GONE);
            numChooseView.setVisibility(View.GONE);
        } else {
            numChooseView.setVisibility(View.VISIBLE);
            // The picker stays visible in this branch, but doNumChooseView configures it only for
            // sellable items.
            if (skuVO.productState == ApiConstants.ProductState.下架.state || skuVO.stockState == ApiConstants.StockState.缺货.state || applyVisible) {
                iv_add_shop_car.setVisibility(View.GONE);
                if (applyVisible) {
                    tv_apply.setVisibility(View.VISIBLE);
                } else {
                    tv_apply.setVisibility(View.GONE);
                }
            } else {
                // 配置选择数字控件
                doNumChooseView(vo, false);
                iv_add_shop_car.setVisibility(View.VISIBLE);
                tv_apply.setVisibility(View.GONE);
            }
        }

        // Listeners are replaced on each setShow, so a reused view acts on the item it was last
        // bound to.
        tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                applyProduct(skuVO, listener); // 申请价格
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        iv_add_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // sourceId is the sku id for plain items and the promotion id for 限时惠 or 组合产品;
                // doAddShopCar sends it as the request's sourceId.
                int promotionType = mSkuVO.getPromotionType();
                int productType = ApiConstants.ProductType.普通商品.type;
                mSkuVO.sourceId = mSkuVO.productSkuId;
                if (promotionType == ApiConstants.PromotionType.限时惠.type) {
                    productType = ApiConstants.ProductType.限时惠商品.type;
                    mSkuVO.sourceId = mSkuVO.getPromotionId();
                } else if (promotionType == ApiConstants.PromotionType.组合产品.type) {
                    productType = ApiConstants.ProductType.组合商品.type;
                    mSkuVO.sourceId = mSkuVO.getPromotionId();
                }
                int addShopCarType = ApiConstants.AddShopCartType.搜索列表.type; // 搜索
                ShopCartAddShowVo vo = new ShopCartAddShowVo.Builder()
                        .productSkuVO(skuVO)
                        .activeId(skuVO.getPromotionId())
                        .productType(productType)
                        .promotionType(promotionType)
                        .whereTogoType(ApiConstants.WhereTogoType.购物车.type) // 加入购物车
                        .addShopCartType(addShopCarType)
                        .build();
                doConfirmClick(vo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 1.申请价格
     */
    private void applyProduct(ProductSkuVO item, OnProductScanListener listener) {
        // 弹窗申请价格
        new ApplyPriceDialog(mContext)
                .mShopId(item.companyId)
                .mSkuVO(item)
                .setOnApplyListener(new ApplyPriceDialog.OnApplyListener() {
                    // Only success shows a toast and notifies the listener; a failure is silent,
                    // and a null listener just skips the refresh.
                    @Override
                    public void onApply(boolean isSuccess) {
                        if (isSuccess) {
                            ToastUtils.show(mContext, "此商品价格正在审核中，请耐心等待");
                            if (listener != null) {
                                listener.onApply(); // 更新列表
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 2.显示起购、限购文字
     */
    private void doShowLimitText(ShopCartAddShowVo vo) {
        int minLimit = vo.minLimit;
        int maxLimit = vo.maxLimit;
        // A minimum of 1 or less shows no text; for example, 1 hides the label and 5 shows 起购 5.
        String minText = minLimit > 1 ? "起购 " + String.valueOf(minLimit) : "";
        tv_least.setText(minText);
        if (StringUtil.isEmpty(minText)) {
            tv_least.setVisibility(View.GONE);
        } else {
            tv_least.setVisibility(View.VISIBLE);
        }
        // The 限购 label needs both the sku's hasLimit flag and a positive maximum; maxLimit 10 with
        // hasLimit shows 限购 10.
        if (!vo.productSkuVO.hasLimit() || maxLimit <= 0) {
            tv_limit.setVisibility(View.GONE);
        } else {
            String maxText = "限购 " + String.valueOf(maxLimit);
            tv_limit.setText(maxText);
            tv_limit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 3.设置选择数量监听
     */
    private void doNumChooseView(ShopCartAddShowVo vo, boolean hasHeader) {
        // The picker starts at 1, or at the minimum when that is above zero, so minLimit 3 starts
        // it at 3.
        int initNum = 1;
        if (vo.minLimit > 0) {
            initNum = vo.minLimit;
        }

        numChooseView.setMaxAndMin(vo.productSkuVO, vo.specVO);
        // The listener is attached before setCurrentNumber, so any callback raised while the start
        // number is set already updates the flags.
        numChooseView.setOnNumberChangeListener(new NumberChooseViewForPop.OnNumberChangeListener() {
            @Override
            public void onNumberChange(int num) {
            }

            @Override
            public void aboveMaxCount(int localCurrentMaxCount) {// 大于最高可买数量
                // Integer.MAX_VALUE stands for no limit, so reaching it gives no toast.
                if (localCurrentMaxCount != Integer.MAX_VALUE/*Not Unlimited*/) {
                    ToastUtils.show(mContext, "购买数量超出限购数量");
                }
            }

            @Override
            public void belowMinCount(int localCurrentMinCount) { // 小于最低可买数量
                // A minimum of 1 means no minimum, so dropping below it gives no toast.
                if (localCurrentMinCount != 1/*Not Least*/) {
                    ToastUtils.show(mContext, "购买数量低于起购数量");
                }
            }

            @Override
            public void aboveStoreCount(int storeCount) { // 大于库存数量
                ToastUtils.show(mContext, "购买数量超出库存数量");
            }

            @Override
            public void maxSmallThanMin() { // 限购数量 小于 起购数量
                minMoreThanMax = true;
                ToastUtils.show(mContext, "限购数量小于起购数量，无法购买");
            }

            @Override
            public void maxStoreCountZero() { // 库存数量为0
                storeCountZero = true;
                ToastUtils.show(mContext, "购买数量大于库存数量");
            }

            @Override
            public void maxLimitCountZero() { // 限购数量为0
                maxLimitZero = true;
                ToastUtils.show(mContext, "购买数量大于限购数量");
            }
        });
        numChooseView.setCurrentNumber(initNum);
    }

    /**
     * 5.点击确认
     */
    private void doConfirmClick(ShopCartAddShowVo vo) {
        // The checks run in this order, and the first failure shows its toast and returns without
        // adding anything.
        if (minMoreThanMax) {
            ToastUtils.show(mContext, "起购数量大于限购数量");
            return;
        }

        if (maxLimitZero) {
            ToastUtils.show(mContext, "购买数量大于限购数量");
            return;
        }

        if (storeCountZero) {
            ToastUtils.show(mContext, "购买数量大于库存数量");
            return;
        }

        if (vo.productSkuVO.stockState == ApiConstants.StockState.缺货.state) {
            ToastUtils.show(mContext, "该商品已售罄，不能购买");
            return;
        }

        if (vo.productSkuVO.productState == ApiConstants.ProductState.下架.state) {
            ToastUtils.show(mContext, "该商品已下架，不能购买");
            return;
        }

        // Example with minLimit 2, maxLimit 10 and canSellStoreCount 5: a count of 1 fails the
        // minimum, 12 fails the maximum, 6 fails the stock check, and 3 goes on to the cart.
        int currentNumber = numChooseView.getCurrentNumber();
        if (vo.minLimit > currentNumber) {
            ToastUtils.show(mContext, "购买数量低于起购数量");
            return;
        }

        if (vo.maxLimit < currentNumber) {
            ToastUtils.show(mContext, "购买数量超出限购数量");
            return;
        }

        // 合作模式不判断库存
        if (vo.productSkuVO.saleMode != ApiConstants.ProductSaleMode.合作.model) {
            // A 合作 item skips this check, so a count above canSellStoreCount still goes to the
            // cart.
            if (vo.canSellStoreCount < currentNumber) {
                ToastUtils.show(mContext, "购买数量超出库存数量");
                return;
            }
        }

        // 添加入购物车
        doAddShopCar(vo);
    }


    /**
     * 添加购物车
     */
    private void doAddShopCar(final ShopCartAddShowVo vo) {
        // Builds a single-item request from the vo's sku and the picker's count; the price goes
        // through BigDecimal.valueOf of the sku's price.
        final AddShopCartDTO dto = new AddShopCartDTO();
        dto.saleSpecId = vo.productSkuVO.productSaleSpecId;
        dto.count = numChooseView.getCurrentNumber();
        dto.productSkuId = vo.productSkuVO.productSkuId;
        dto.productType = vo.productType;
        dto.sellingPrice = BigDecimal.valueOf(vo.productSkuVO.price);
        dto.sellingPriceUnit = vo.productSkuVO.priceunit;
        dto.sourceId = vo.productSkuVO.sourceId;
        dto.skuVO = vo.productSkuVO;

        List<AddShopCartDTO> list = new ArrayList<>();
        list.add(dto);
        // The list is serialized to JSON and formatted into the route string, and ExtendType pairs
        // the name datas with the List<AddShopCartDTO> type.
        String data = ShopCartStringUtil.getUTF8Json(list);

        ZenderixRouter.getClient(mContext)
                .build(String.format(RouterRules.CI_ADD_DTO_SHOP_CART, data), new ExtendType("datas", new TypeToken<List<AddShopCartDTO>>() {
                }.getType()))
                .navigate(new RouterCallback<RSBaseData>() {
                    @Override
                    public void callback(RouterCallback.Result<RSBaseData> result) {
                        // The type is always 搜索列表 here, so the toast and result run whenever
                        // the cart answers code 0.
                        if (result != null && result.getCode() == 0
                                && vo.addShopCartType != ApiConstants.AddShopCartType.所有.type) { // 全部
                            ToastUtils.show(mContext, "加入购物车成功");
                            // The sku and count are taken from the request, not read again
                            // when the callback runs.
                            putExtrasToProductList(vo.productSkuVO, dto.count);
                        }
                    }
                });
    }

    /**
     * 设置结果返回数据
     */
    private void putExtrasToProductList(ProductSkuVO skuVO, int count) {

        // Any other host context gets no result set.
        if (mContext instanceof ProductsScanListActivity && skuVO != null) {
            // This local shadows the field of the same name.
            ProductsScanListActivity mContext = (ProductsScanListActivity) this.mContext;
            // Computed as price × count × saleSpecQuantity minus reducePrice × count; price 2,
            // count 3, saleSpecQuantity 6 and reducePrice 1 give 36 − 3 = 33.
            double gatherlesMoney = skuVO.price * count * skuVO.saleSpecQuantity - skuVO.reducePrice * count;
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putDouble("gatherlesMoney", gatherlesMoney); // 多件少收钱
            resultIntent.putExtras(bundle);
            // Each successful add overwrites the previous result, so the caller receives only the
            // last add's figure when the activity finishes.
            mContext.setResult(Activity.RESULT_OK, resultIntent);
        }

    }
}
