package com.vellalix.common.tools;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

/**
 * @description the toolclas for the spanablestring
 * **/
public class SpannableTools {

    //高亮文本区域(金额)
    public static Spanned getSpanableString(String text,Context mContext) {
        // text must contain StringUtil.getCurrencySymbol() with text after it. The part before stays plain; the
        // separator plus the next part turn red and bold. split takes a regular expression, and
        // every part reaches Html.fromHtml unescaped.
        String array[] = text.split(StringUtil.getCurrencySymbol());
        int color = ContextCompat.getColor(mContext, R.color.red0_v2);
        return  Html.fromHtml(array[0]+"  "+"<strong><font color='"+color+"'>"+ StringUtil.getCurrencySymbol() +array[1]+"</font></strong>");
    }


    //高亮文本区域（黑色文本）
    public static Spanned getSpanableBlackString(String oiginText,String blackText,Context mContext) {
        int color = ContextCompat.getColor(mContext, R.color.text_black);
        return  Html.fromHtml(oiginText+"<strong><font color='"+color+"'>"+blackText+"</font></strong>");
    }


    //高亮文本区域(高亮colorString)
    public static Spanned getSpanableRedString(String text,String params,Context mContext) {
        // params is a regular expression. The result keeps the text before the first match, plus
        // the part after it only when there are exactly two parts. For example, "a-b-c" with "-"
        // renders as "a-". A match at the very end leaves one part, so the highlight comes last.
        String array[] = text.split(params);
        int color = ContextCompat.getColor(mContext, R.color.red0_v2);
        String html = null;
        if ((array!=null)&&(array.length>0)){
            html=array[0]+"<strong><font color='"+color+"'>"+params+"</font></strong>";
            if (array.length==2){
                html=html+array[1];
            }
            return  Html.fromHtml(html);
        }else {
            return  Html.fromHtml(text);
        }
    }

    /**
     * 指定文字变色
     * @param text  总文字描述
     * @param params 需要变色的文字描述
     * @param color 颜色
     * @return
     */
    public static Spanned getSpanableColorString(String text,String params,int color) {
        // Same splitting rules as getSpanableRedString, but without bold. color is written into
        // the markup as a decimal int.
        String array[] = text.split(params);
        String html = null;
        if ((array!=null)&&(array.length>0)){
            html=array[0]+"<font color='"+color+"'>"+params+"</font>";
            if (array.length==2){
                html=html+array[1];
            }
            return  Html.fromHtml(html);
        }else {
            return  Html.fromHtml(text);
        }
    }

}
