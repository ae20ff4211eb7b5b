/*
 * Shows the gifts a purchase earns in a grid. setShow turns the coin, red-packet and coupon
 * amounts into ItemGiftVO entries and hands them to a fresh ItemGiftAdapter on the grid inflated
 * from item_gift_v2. The giftVOs list is reused and cleared on each call, so only the latest
 * amounts appear, always in the order coins, red packet, coupon. onMeasure then sizes the layout
 * to the height of its first child.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.vellalix.R;
import com.alvovo.tools.controls.MyGridView;
import com.alvovo.tools.utils.StringUtil;
import com.lantarix.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即领取礼品的布局
 */

public class ItemGiftLayout extends LinearLayout {

    public Context context;
    public MyGridView gridView;
    public List<ItemGiftVO> giftVOs = new ArrayList<>();
    public ItemGiftAdapter giftAdapter;

    public ItemGiftLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ItemGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ItemGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public ItemGiftLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }
    public void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_gift_v2, this,true);
        gridView = findViewById(R.id.gridview_gift);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the height LinearLayout measured with the first child's measured height and
        // keeps the width. With no children, the normal result stands.
        if(getChildCount() > 0){
            View firstChild = getChildAt(0);
            int muMeasuredHeight = firstChild.getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), muMeasuredHeight);
        }
    }

    //设置是否有红包可以领取
    public void setShow(double donValuePackage, double numIntegral, double numRedPack, double numCoupon){
        //立即领取,赠送酒币 m 个, 赠送红包 n 元, 优惠券 k 元

        giftVOs.clear();

        //酒币不为0,显示酒币
        if(numIntegral > 0){
            List<String> list = new ArrayList<>();
            // Zero or negative amounts add no entry. The cast truncates, so 2.7 coins reads as
            // '送酒币 2个'. The space separates the plain part from the bold part that
            // ItemGiftAdapter.addview splits on.
            String str = "送酒币" + " " + (int) numIntegral + "个";
            list.add(str);
            // All three entries use the red-packet tag type, so the adapter draws every tag in the
            // red0_v2 colour.
            ItemGiftVO vo = new ItemGiftVO("酒币", list, ApiConstants.ProductTagType.送红包.tagType);
            giftVOs.add(vo);
        }
        //有红包
        if(numRedPack > 0){
            List<String> list = new ArrayList<>();
            list.add("送红包" + " " + StringUtil.getCurrencySymbol() + Tools.formatDouble(numRedPack));
            ItemGiftVO vo = new ItemGiftVO("红包", list, ApiConstants.ProductTagType.送红包.tagType);
            giftVOs.add(vo);
        }
        //礼券不为0
        if(numCoupon > 0){
            List<String> list = new ArrayList<>();
            list.add("送优惠券" + " " + StringUtil.getCurrencySymbol() + Tools.formatDouble(numCoupon));
            ItemGiftVO vo = new ItemGiftVO("优惠券", list, ApiConstants.ProductTagType.送红包.tagType);
            giftVOs.add(vo);
        }

        // A new adapter is built on every call, even though it wraps the same list object each
        // time.
        giftAdapter = new ItemGiftAdapter(context, giftVOs);

        gridView.setAdapter(giftAdapter);
        giftAdapter.notifyDataSetChanged();
    }
}
