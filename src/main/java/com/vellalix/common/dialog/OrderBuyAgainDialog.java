/*
 * Presents a bottom sheet listing products to order again, with a vertical RecyclerView backed by
 * OrderBuyAgainProductsAdapter, a close icon and a confirm button. setContent fills the adapter
 * with available and unavailable SKUs, so it can only be called after BaseDialog has run
 * initViews, where the adapter is created. Confirm passes the adapter's SKU list to
 * OnAddShopCartListener and closes the dialog. Tapping a product row opens its detail page through
 * ZenderixRouter. setContent and setOnAddShopCartListener return this so calls can be chained.
 */
package com.vellalix.common.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.dialog.adapters.OrderBuyAgainProductsAdapter;
import com.vellalix.common.pmodel.ProductDetail;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.vellalix.common.widgets.BaseDialog;
import com.vellalix.productnew.model.CombineDetailDatas;
import com.alvovo.vellalix.R;
import com.alvovo.tools.recyclerview.HorizontalDividerItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OrderBuyAgainDialog extends BaseDialog implements View.OnClickListener, OrderBuyAgainProductsAdapter.OnProductItemClickListener {

    private ImageView iv_close;
    private RecyclerView recyclerView;
    private OrderBuyAgainProductsAdapter mAdapter;
    private Button btn_confirm;
    private OnAddShopCartListener onAddShopCartListener;

    public OrderBuyAgainDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_order_buy_again;
    }

    @Override
    protected void initViews(Window window) {
        window.setWindowAnimations(R.style.dialog_with_animate);
        iv_close = (ImageView) window.findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) window.findViewById(R.id.recyclerview);
        btn_confirm = (Button) window.findViewById(R.id.btn_confirm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.divider_v2)
                .sizeResId(R.dimen.divider_height)
                .build();
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter reports row taps back to onProductItemClick on this dialog.
        mAdapter = new OrderBuyAgainProductsAdapter();
        mAdapter.setProductItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        iv_close.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

    }

    @Override
    protected int setDialogWidth() {
        return (int) SCREEN_WIDTH;
    }

    @Override
    protected int setDialogHeight() {
        // The 44 dp header is converted to pixels and truncated, and two thirds of the remaining
        // screen height is added to it. For example, SCREEN_HEIGHT 1920 and density 3 give
        // topHeight 132, then 132 + 2*1788/3 = 132 + 1192 = 1324 px.
        int topHeight = (int) (44 * density);
        return topHeight + 2*(SCREEN_HEIGHT-topHeight) / 3;
    }

    @Override
    protected int setDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dissMiss();
        } else if (id == R.id.btn_confirm) {
            // The list handed over is whatever mAdapter.getSkuVOs() returns at the moment of the
            // click; with no listener the button only closes the dialog.
            if (onAddShopCartListener != null)
                onAddShopCartListener.onAddShopCart(mAdapter.getSkuVOs());
            dissMiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public OrderBuyAgainDialog setContent(List<ProductSkuVO> productSkuVOs, List<ProductSkuVO> unAvailableSkuVOs) {
        // mAdapter is assigned in initViews, so calling this before then throws
        // NullPointerException.
        mAdapter.setList(productSkuVOs, unAvailableSkuVOs);
        return this;
    }

    @Override
    public void onProductItemClick(ProductSkuVO bean, View view) {
        // Products of type ApiConstants.ProductType.普通商品 open the product detail page. The
        // ProductDetail is built from the SKU id and images, serialized by
        // ShopCartStringUtil.getUTF8Json and formatted into the route with an empty second
        // argument.
        if (bean.productType == ApiConstants.ProductType.普通商品.type) {
            ProductDetail productDetail = new ProductDetail.Builder()
                    .mSkuId(bean.productSkuId)
                    .mImgUrl(bean.imgUrl)
                    .imgsUrl(bean.imgsUrl).build();
            String path = String.format(RouterRules.CI_START_PRODUCT_DETAIL_ACTIVITY
                    , ShopCartStringUtil.getUTF8Json(productDetail), "");
            ZenderixRouter.getClient(context).build(path).navigate();
        } else {
            // Every other product type opens the combination detail page, with productSkuId passed
            // as the promotion id.
            CombineDetailDatas combineDetailDatas = new CombineDetailDatas.Builder()
                    .mPromotionId(bean.productSkuId)
                    .build();
            ZenderixRouter.getClient(context).build(String.format(RouterRules.CI_START_COMBINE_PRODUCT_DETAIL_ACTIVITY
                    , ShopCartStringUtil.getUTF8Json(combineDetailDatas))).navigate();
        }
    }

    public interface OnAddShopCartListener {

        void onAddShopCart(List<ProductSkuVO> productSkuVOs);
    }

    public OrderBuyAgainDialog setOnAddShopCartListener(OnAddShopCartListener onAddShopCartListener) {
        this.onAddShopCartListener = onAddShopCartListener;
        return this;
    }
}
