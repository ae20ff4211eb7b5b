/*
 * Builds the bar under a list that shows a subtotal price, an optional discount line, and either
 * the add-to-cart button or a promotion-state button. All constructors lead into the
 * three-argument one, which inflates widget_list_bottom_subtotal_view into this view, caches its
 * children and applies defaultDisplay. After that, the public methods only change text, visibility
 * and the cart button's click listener.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;

/**
 * listview底部合计信息和按钮布局
 */
public class ListBottomSubTotalView extends LinearLayout{

    private LinearLayout subTotalParent;
    private TextView tv_subtotal_title;
    private TextView subtotalPrice;
    private TextView subtotalDiscounts; //优惠价

    private View toShopCartLayout; //增加和跳转到购物车
    private Button btnToShopCart;

    private Button btnPromotionState;

    public ListBottomSubTotalView(Context context) {
        this(context, null);
    }

    public ListBottomSubTotalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListBottomSubTotalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_list_bottom_subtotal_view, this, true);

        tv_subtotal_title = root.findViewById(R.id.tv_subtotal_title);
        toShopCartLayout = root.findViewById(R.id.layout_add_and_to_shop_cart);
        subTotalParent = root.findViewById(R.id.layout_subtotal);
        subtotalPrice = root.findViewById(R.id.tv_subtotal_price);
        subtotalDiscounts = root.findViewById(R.id.tv_subtotal_discounts);
        btnToShopCart = root.findViewById(R.id.btn_add_and_to_shop_cart);
        btnPromotionState = root.findViewById(R.id.btn_promotion_state);

        // Orientation is set in code after inflation, so the inflated rows stack vertically
        // whatever the XML attributes say.
        setOrientation(VERTICAL);
        defaultDisplay();

    }

    public Button getBtnToShopCart() {
        return btnToShopCart;
    }

    /**
     * 设置总价
     */
    public void setSubTotalPrice(CharSequence text){
        subtotalPrice.setText(text);
    }

    /**
     * Empty or null text hides the discount line and any other text shows it; the text is set in
     * both cases.
     */
    public void setPrompt(CharSequence txt){
        setSubtotalDiscounts(!TextUtils.isEmpty(txt));
        subtotalDiscounts.setText(txt);
    }

    public void setShopCartText(CharSequence text){
        btnToShopCart.setText(text);
    }

    public void setShopCartClickListener(View.OnClickListener listener){
        btnToShopCart.setOnClickListener(listener);
    }

    /**
     * 设置默认的视图
     */
    private void defaultDisplay(){
        subTotalParent.setVisibility(VISIBLE);
        subtotalDiscounts.setVisibility(VISIBLE);

        // Changing the width in place works without requestLayout because this runs during
        // construction, before any layout pass.
        btnToShopCart.getLayoutParams().width = LayoutParams.WRAP_CONTENT;

        btnPromotionState.setVisibility(GONE);
    }

    /**
     * 设置优惠价是否显示
     */
    public void setSubtotalDiscounts(boolean visible){
        subtotalDiscounts.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * When normalState is true, the cart layout and cart button show and the promotion button
     * hides. When it is false, the reverse happens. The promotion button's text is set either way,
     * even while that button is hidden.
     */
    public void setDefaultPromotionDisplay(boolean normalState, CharSequence text){

        toShopCartLayout.setVisibility(normalState ? VISIBLE : GONE);
        btnToShopCart.setVisibility(normalState ? VISIBLE : GONE);//切换状态时来回隐藏显示
        btnPromotionState.setVisibility(normalState ? GONE : VISIBLE);
        btnPromotionState.setText(text);
    }

    /**
     * 设置表头banner标题
     */
    public void setSubtotalTitle(String title){
        tv_subtotal_title.setText(title);
    }

}
