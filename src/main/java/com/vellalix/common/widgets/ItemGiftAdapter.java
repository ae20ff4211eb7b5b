/*
 * Backs a list or grid of gift entries in which each ItemGiftVO becomes one row. A row has a
 * coloured tag showing mark and a vertical stack of lines, one per string in strlist. getView
 * binds the tag and rebuilds the stack, and addview renders each line with its second part in
 * bold.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.vellalix.R;

import java.util.List;

/**
 * 立即领取的适配器
 */

public class ItemGiftAdapter extends BaseAdapter{
    private Context context;
    public TextView tv_text; //标签
    public TextView tv_text2;
    public LinearLayout layout_ll;//备注
    public List<ItemGiftVO> giftVOs;


    ItemGiftAdapter(Context context, List<ItemGiftVO> giftVOs) {
        this.context = context;
        this.giftVOs = giftVOs;
    }

    @Override
    public int getCount() {
        return giftVOs.size();
    }

    @Override
    public Object getItem(int i) {
        return giftVOs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Both branches look up the same two views. tv_text and layout_ll are shared fields, so
        // after each call they point at the row that was bound last.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_gift_item_v2,null);
            tv_text = view.findViewById(R.id.tv_text);
            layout_ll = view.findViewById(R.id.layout_ll);
        } else {
            tv_text = view.findViewById(R.id.tv_text);
            layout_ll = view.findViewById(R.id.layout_ll);
        }
        ItemGiftVO vo = giftVOs.get(i);
        // Red-packet tags get the fixed red0_v2 colour, and every other type takes its colour from
        // ProductTagType.getColor_v2.
        if (vo.type == ApiConstants.ProductTagType.送红包.tagType){
            tv_text.setTextColor(context.getResources().getColor(R.color.red0_v2));
        } else {
            tv_text.setTextColor(context.getResources().getColor(ApiConstants.ProductTagType.getColor_v2(vo.type)));
        }
        tv_text.setBackgroundResource(ApiConstants.ProductTagType.getDrawable_v2(vo.type));
        tv_text.setText(vo.mark);
        //先清除布局
        layout_ll.removeAllViews();
        // Clearing first matters because a recycled row still holds the lines of whatever entry it
        // showed before.
        for (String s:vo.strlist) {
            addview(s,layout_ll);
        }
        return view;
    }

    public void addview(String s,LinearLayout layout_ll){
        View view = LayoutInflater.from(context).inflate(R.layout.gift_tv_v2,null);
        TextView tv_gift = view.findViewById(R.id.tv_gift);
        // Splits at the first space and keeps that space in the bold part. For example, '送酒币 3个'
        // gives plain '送酒币' followed by ' 3个' in bold #333333.
        int index = s.indexOf(" ");
        String startstr = s.substring(0, index);
        String endstr = s.substring(index,s.length());
        tv_gift.setText(Html.fromHtml(startstr + "<font color='#333333'><b>" + endstr + "</b></font>"));
        layout_ll.addView(view);
    }
}
