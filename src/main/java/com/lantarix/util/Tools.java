/*
 * Turns raw price text into display pieces and formats numbers for showing. DisplayPrice.parse
 * runs the raw text through getPrice, which keeps only digits, dots, tildes, the ideographic full
 * stop and asterisks. It sets visibility from that result and then, depending on the price type,
 * builds a bold-and-shrunk SpannableString or splits the text into an integer part and a
 * remainder. The other static helpers stand alone: two-decimal rounding and formatting of doubles,
 * lookup of a static Build field by name through reflection, and a SpannableString whose second
 * part is scaled.
 */
package com.lantarix.util;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import com.vellalix.common.rsbean.ProductPriceModel;
import com.alvovo.tools.utils.StringUtil;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Tools {
	/**
	 * Result holder filled by parse; every string field starts empty, so a caller can read any of
	 * them whichever branch parse took.
	 */
	public static class DisplayPrice {
		public static final int PriceDefault = 0;
		public static final int PriceSpannable1 = 1;
		public static final int PriceSpannable2 = 2;
		public static final int PriceIntAndLast = 3;

		/**
		 * parse assigns DisplayVisiable, DisplayInvisiable or DisplayGone; isVisiable also counts
		 * DisplayVisiable1 as visible.
		 */
		public static final int DisplayVisiable = 0;
		public static final int DisplayVisiable1 = 1;
		public static final int DisplayInvisiable = 2;
		public static final int DisplayGone = 3;

		public int displayVisibility = DisplayVisiable;
		public boolean isGone(){
			return displayVisibility == DisplayGone;
		}
		public boolean isVisiable(){
			return displayVisibility == DisplayVisiable1 || displayVisibility == DisplayVisiable;
		}

		public SpannableString priceSpannable1 = new SpannableString("");
		public SpannableString priceSpannable2 = new SpannableString("");
		public String priceIntStr = "";
		public String priceLastStr = "";
		public String priceStr = "";

		public static DisplayPrice parse(ProductPriceModel priceModel,
				int priceType) {
			return parse(priceModel,priceType,false);
		}

		/**
		 * A null model or empty displayPrice yields a holder marked DisplayGone with every string
		 * left empty.
		 */
		public static DisplayPrice parse(ProductPriceModel priceModel,
										 int priceType,boolean enablePriceSmaller) {
			DisplayPrice displayPrice = new DisplayPrice();
			if (priceModel == null
					|| StringUtil.isEmpty(priceModel.displayPrice)) {
				displayPrice.displayVisibility = DisplayGone;
			} else {
				// priceStr holds only the kept characters, e.g. "10.50元/件" gives "10.50"; it
				// drives visibility and the split positions, while the spans are laid over the raw
				// displayPrice.
				String priceStr = getPrice(priceModel.displayPrice);
				displayPrice.priceStr = priceStr;
				displayPrice.displayVisibility = getPriceVisibility(priceStr);

				if (priceType == PriceSpannable1) {
					// 设置价格显示缩小
					int index = priceStr.indexOf(".");
					// The split point is the first dot; with no dot, or for a range such as
					// "10.00~20.00", it moves to the end of priceStr so the whole number stays
					// full size.
					if (index == -1) {
						index = priceStr.length();
					} else if(isRegionPrice(priceStr)){
						index = priceStr.length();
					}
					SpannableString spannableString = new SpannableString(
							priceModel.displayPrice);
					// With enablePriceSmaller the bold span covers the whole text rather than only
					// the part before the split point; the size span below is the same either way.
					if(enablePriceSmaller){
						spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
								0, priceModel.displayPrice.length(),
								Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					}else{
						spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
								0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					}

					// Everything from the split point to the end shrinks to two thirds; e.g.
					// "10.50元" splits at 2, leaving "10" bold and ".50元" small.
					spannableString.setSpan(new RelativeSizeSpan(0.667f), index, priceModel.displayPrice.length(),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					displayPrice.priceSpannable1 = spannableString;
				} else if (priceType != PriceSpannable2 && priceType != PriceIntAndLast) {
					// Any type other than the three named ones gets the raw text unstyled in both
					// spannables; PriceSpannable2 matches no branch, so only priceStr and
					// visibility are set for it.
					displayPrice.priceSpannable1 = new SpannableString(
							priceModel.displayPrice);
					displayPrice.priceSpannable2 = new SpannableString(
							priceModel.displayPrice);
				}else if(priceType == PriceIntAndLast){
					// A range keeps the whole priceStr as its integer part; otherwise the text
					// before the first dot is used, e.g. "10.50" gives "10".
					String priceInt = "" ;
					if(isRegionPrice(priceStr)){
						priceInt = priceStr;
					}else{
						int index = priceStr.indexOf(".");
						if (index == -1) {
							index = priceStr.length();
						}
						priceInt = priceStr.substring(0,index);
					}
					displayPrice.priceIntStr = priceInt;
					// When the integer part is not found as-is, e.g. "1,000.00元" with priceStr
					// "1000.00", priceEndIndex counts four kept characters and returns 5, so
					// priceLastStr becomes ".00元".
					int index = priceModel.displayPrice.indexOf(priceInt);
					int end = index == -1 ? priceEndIndex(priceModel.displayPrice, priceInt.length())
							: index + displayPrice.priceIntStr.length();
					String priceLast = priceModel.displayPrice.substring(end,priceModel.displayPrice.length());
					displayPrice.priceLastStr = priceLast;
				}
			}
			return displayPrice;
		}

		/**
		 * Returns the index just past the keptCount-th character that getPrice would keep, or 0
		 * when there are fewer, which leaves the whole text as the remainder.
		 */
		private static int priceEndIndex(String text, int keptCount) {
			int kept = 0;
			for (int i = 0; i < text.length(); i++) {
				char c = text.charAt(i);
				if ((c <= '9' && c >= '0') || c == '.' || c == '~' || c == '～' || c == '。' || c == '*') {
					kept++;
					if (kept >= keptCount) {
						return i + 1;
					}
				}
			}
			return 0;
		}

		/**
		 * A price counts as a range when it holds either the ASCII or the fullwidth tilde.
		 */
		private static boolean isRegionPrice(String priceStr){
			if(!StringUtil.isEmpty(priceStr)){
				return priceStr.contains("~") || priceStr.contains("～");
			}
			return false;
		}

		/**
		 * A question mark of either width or any asterisk gives DisplayInvisiable; empty text
		 * gives DisplayGone.
		 */
		private static int getPriceVisibility(String priceStr) {
			if (StringUtil.isEmpty(priceStr)) {
				return DisplayGone;
			} else if (priceStr.contains("?") || priceStr.contains("？")
					|| priceStr.contains("*")) {
				return DisplayInvisiable;
			}
			return DisplayVisiable;
		}
	}


	/**
	 * 四舍五入保留两位小数
     */

	public static double getTwoDecimal(double data){
		// Locale.US symbols keep the dot as the separator that Double.valueOf needs; e.g. 1.5
		// formats as "1.50" and returns 1.5.
		DecimalFormat decimalFormat=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足1位,会以0补足.
		decimalFormat.setRoundingMode(RoundingMode.HALF_UP);// 四舍五入
		return Double.valueOf(decimalFormat.format(data));
	}

    public static String getTwoNumber(double data) {
        // Uses the default locale's symbols, so the separator follows the device locale; rounding
        // is DecimalFormat's default half-even.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足1位,会以0补足.
        return decimalFormat.format(data);
    }

	public static String formatDouble(double data){
		String result = "";
		DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		result = decimalFormat.format(data);
		// Trims the two fixed decimals: "1.50" becomes "1.5", "2.00" becomes "2", and "1.25"
		// stays.
		int pointIndex = result.indexOf(".");
		if (pointIndex != -1) {
			int lastNumber = Integer.parseInt(result.substring(pointIndex+1));
			if(lastNumber>0){
				if (result.endsWith("0")) {
					result = result.substring(0, result.length() - 1);
				}
			}else{
				result = result.substring(0,pointIndex);
			}
		}
		return result;
	}

    /**
     * A question mark of either width returns that single mark; otherwise only the kept characters
     * survive.
     */
    public static String getPrice(String ps){
        String result = "";
        if (StringUtil.isEmpty(ps)) {
            result = "";
        } else if (ps.contains("?")) {
            result = "?";
        } else if (ps.contains("？")) {
            result = "？";
        } else {
            StringBuilder builder = new StringBuilder();
            char[] cs = ps.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                char c = cs[i];
                if ((c <= '9' && c >= '0') || c == '.' || c == '~' || c == '～' || c == '。' || c=='*') {
                    builder.append(c);
                }
            }
            // Text with no kept characters, such as "元/件", becomes "?", which getPriceVisibility
            // marks invisible rather than gone.
            String price = builder.toString().length() == 0 ? "?" : builder
                    .toString();
            result = price;
        }
        return result;
    }


    /**
     * Prints getPrice results for sample strings between two timestamps.
     */
    public static void main(String [] args){
        System.out.println(System.currentTimeMillis());
        System.out.println("10.00 元/件-->"+getPrice("10.00 元/件"));
        System.out.println("? 元/件-->"+getPrice("? 元/件"));
        System.out.println("?元/件-->"+getPrice("?元/件"));
        System.out.println("？元/件-->"+getPrice("？元/件"));
        System.out.println("10.00元/件-->"+getPrice("10.00元/件"));
        System.out.println("**10.00元/件-->"+getPrice("**10.00元/件"));
        System.out.println("****元/件-->"+getPrice("****元/件"));
        System.out.println("10.00***元/件-->"+getPrice("10.00***元/件"));
        System.out.println("10。00 元/件-->"+getPrice("10。00 元/件"));
        System.out.println("$10.00元/件-->"+getPrice("$10.00元/件"));
        System.out.println("10.00~20.00 元/件-->"+getPrice("10.00~20.00 元/件"));
        System.out.println("10.00～20.00元/件-->"+getPrice("10.00～20.00元/件"));
        System.out.println(System.currentTimeMillis());
    }

	/**
	 * Returns the string form of Build's field named key, or "" when key is empty, no field
	 * matches, or reading it fails.
	 */
	public static String getBuildField(String key) {
		String result = "";
		if (TextUtils.isEmpty(key)) {
			return result;
		}
		// 通过反射读取 Build 中与 key 同名的静态字段
		for (Field field : Build.class.getDeclaredFields()) {
			try {
				if (field != null) {
					// get(null) succeeds only for static fields; any exception is logged and the
					// loop moves on to the next field.
					field.setAccessible(true);
					Log.e("Tools", "getBuildField all : "+field.getName()+" : "+field.get(null));
					if (key.equals(field.getName())) {
						Log.e("Tools", "getBuildField : "+field.getName()+" : "+field.get(null));
						result = field.get(null).toString();
						break;
					}
				}
			} catch (Exception e) {
				Log.e("Tools", "an error occured when collect crash info", e);
			}
		}
		return result;
	}

	/**
	 * 对string使用格式化 有点像textview使用格式化
	 * @param msg1 默认大小的文字
	 * @param msg2 需要格式化的文字
	 * @param scale 文字变化的倍数
	 */
	public static SpannableString getFormatSizeMsg(String msg1, String msg2, float scale) {
		SpannableString spannableString;
		// The scale span covers only msg2, from msg1.length() to the end; e.g. "Total " and
		// "12.50" span 6 to 11. If either part is empty, the concatenation is returned unstyled.
		if(StringUtil.isEmpty(msg1) || StringUtil.isEmpty(msg2)) {
			spannableString = new SpannableString(msg1 + msg2);
		} else {
			spannableString = new SpannableString(msg1 + msg2);
			spannableString.setSpan(new RelativeSizeSpan(scale), msg1.length(), (msg1 + msg2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}
}
