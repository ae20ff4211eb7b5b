/*
 * Picks card background and text colors from a bank name by matching it against four keyword
 * groups, and formats card numbers for display. getBgResource sets a drawable background on the
 * card container. getBgColor sets a solid color on the container and an unbind-button drawable on
 * the number view. Both fall back to gray with gray text when the name is empty or no keyword
 * matches, and every matched group gets white text. The two number helpers keep only the last four
 * characters of the input.
 */
package com.vellalix.common.tools;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

public class BankCardName {
    /**
     * Keywords are tested with String.contains, so a short keyword such as 农业 matches any name
     * that includes it. Each method checks the groups in the order green, blue, red, purple.
     */
    static String[] strGreen = {"农业", "邮政"};
    static String[] strBlue = {"建设", "交通", "浦发", "民生", "兴业", "杭州银行", "上海银行"};
    static String[] strRed = {"广发银行", "广州银行", "工商银行", "华夏银行", "招商银行", "中国银行", "中信银行", "北京银行", "平安银行"};
    static String[] strPurple = {"光大银行"};

    /**
     * 根据银行卡名称确定颜色
     *
     * @param mBankCardName     银行卡名称
     * @param mBgCrldBankCard   背景
     * @param mTvBankCardName   银行卡名称
     * @param mTvBankCardType   类型
     * @param mTvBankCardNumber 银行卡号
     * @param mContext          上下文
     */
    public static void getBgResource(String mBankCardName, ViewGroup mBgCrldBankCard, TextView mTvBankCardName
            , TextView mTvBankCardType, TextView mTvBankCardNumber, Context mContext) {
        // The gray defaults stay in place when nothing matches. Each break leaves only its own
        // loop, so a name that hits several groups ends with the last matching group's colors. For
        // example, 招商银行储蓄卡 contains 招商银行, so it gets the red drawable and white text.
        int yinghangkaBG = R.drawable.xml_bank_card_bggray_v2;
        int color = R.color.gray1_v2;
        if (!StringUtil.isEmpty(mBankCardName)) {
            for (String str : strGreen) {
                if (mBankCardName.contains(str)) {
                    yinghangkaBG = R.drawable.xml_bank_card_bggreen_v2;
                    color = R.color.white_v2;
                    break;
                }
            }

            for (String str : strBlue) {
                if (mBankCardName.contains(str)) {
                    yinghangkaBG = R.drawable.xml_bank_card_bgblue_v2;
                    color = R.color.white_v2;
                    break;
                }
            }

            for (String str : strRed) {
                if (mBankCardName.contains(str)) {
                    yinghangkaBG = R.drawable.xml_bank_card_bgred_v2;
                    color = R.color.white_v2;
                    break;
                }
            }

            for (String str : strPurple) {
                if (mBankCardName.contains(str)) {
                    yinghangkaBG = R.drawable.xml_bank_card_bgpurple_v2;
                    color = R.color.white_v2;
                    break;
                }
            }
            setAllTextColor(mTvBankCardName, mTvBankCardType, mTvBankCardNumber, color, mContext);
            mBgCrldBankCard.setBackgroundResource(yinghangkaBG);
        } else {
            mBgCrldBankCard.setBackgroundResource(yinghangkaBG);
            setAllTextColor(mTvBankCardName, mTvBankCardType, mTvBankCardNumber, color, mContext);
        }
    }

    /**
     * 设置3个TextView的颜色
     *
     * @param mTvBankCardName   银行卡名称
     * @param mTvBankCardType   类型
     * @param mTvBankCardNumber 银行卡号
     * @param color             颜色
     * @param mContext          上下文
     */
    private static void setAllTextColor(TextView mTvBankCardName, TextView mTvBankCardType, TextView mTvBankCardNumber, int color, Context mContext) {
        setTextColor(mTvBankCardName, color, mContext);
        setTextColor(mTvBankCardType, color, mContext);
        setTextColor(mTvBankCardNumber, color, mContext);
    }

    /**
     * The color resource id is first resolved through the Context's Resources, because
     * setTextColor takes a color value, not a resource id.
     */
    private static void setTextColor(TextView tv, int color, Context mContext) {
        tv.setTextColor(mContext.getResources().getColor(color));
    }


    /**
     * 获取银行卡后4位显示
     *
     * @param str str
     * @return String
     */
    public static String getBankCardNumber(String str) {
        // Builds three masked groups, each "* * * *" followed by two spaces, then appends the last
        // four characters. For example, 6222021234567890 becomes "* * * *  * * * *  * * * *
        // 7890". The input must have at least four characters, or substring throws.
        StringBuffer sb = new StringBuffer();
        int n = 3;
        for (int i = 0; i < n; i++) {
            sb.append("* * * *  ");
        }
        sb.append(str.substring(str.length() - 4, str.length()));
        return sb.toString();
    }

    /**
     * 获取银行卡后4位显示
     *
     * @param str str
     * @return String
     */
    public static String getLastNumbers(String str) {
        // Uses the same suffix rule without masking, so 1234567890 gives 7890. Input shorter than
        // four characters throws StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        return str.substring(str.length() - 4, str.length());
    }

    /**
     * 根据银行卡名称确定颜色
     *
     * @param mBankCardName     银行卡名称
     * @param mBgCrldBankCard   背景
     * @param mTvBankCardName   银行卡名称
     * @param mTvBankCardType   类型
     * @param mTvBankCardNumber 银行卡号
     * @param mContext          上下文
     */
    public static void getBgColor(String mBankCardName, ViewGroup mBgCrldBankCard, TextView mTvBankCardName
            , TextView mTvBankCardType, TextView mTvBankCardNumber, Context mContext) {
        // Runs the same group scan as getBgResource, where the last matching group wins. On a
        // match it also swaps the number view's unbind drawable from xml_btn_unbind_2_v2 to
        // xml_unbind_btn_v2.
        int bgColor = R.color.bg_bank_card_gray;
        int textColor = R.color.gray1_v2;
        int unBindBg = R.drawable.xml_btn_unbind_2_v2;
        if (!StringUtil.isEmpty(mBankCardName)) {
            for (String str : strGreen) {
                if (mBankCardName.contains(str)) {
                    bgColor = R.color.bg_bank_card_green;
                    textColor = R.color.white_v2;
                    unBindBg = R.drawable.xml_unbind_btn_v2;
                    break;
                }
            }

            for (String str : strBlue) {
                if (mBankCardName.contains(str)) {
                    bgColor = R.color.bg_bank_card_blue;
                    textColor = R.color.white_v2;
                    unBindBg = R.drawable.xml_unbind_btn_v2;
                    break;
                }
            }

            for (String str : strRed) {
                if (mBankCardName.contains(str)) {
                    bgColor = R.color.bg_bank_card_red;
                    textColor = R.color.white_v2;
                    unBindBg = R.drawable.xml_unbind_btn_v2;
                    break;
                }
            }

            for (String str : strPurple) {
                if (mBankCardName.contains(str)) {
                    bgColor = R.color.bg_bank_card_purple;
                    textColor = R.color.white_v2;
                    unBindBg = R.drawable.xml_unbind_btn_v2;
                    break;
                }
            }
            setTextColor(mTvBankCardName, textColor, mContext);
            setTextColor(mTvBankCardType, textColor, mContext);
            setTextColor(mTvBankCardNumber, textColor, mContext);
            mTvBankCardNumber.setBackgroundResource(unBindBg);
            // getColor turns the resource id into a color value before setBackgroundColor uses it.
            mBgCrldBankCard.setBackgroundColor(mContext.getResources().getColor(bgColor));
        } else {
            // With an empty name, the gray color resource id is passed straight to
            // setBackgroundResource. All three texts stay gray1_v2, and the number view keeps the
            // default unbind drawable.
            mBgCrldBankCard.setBackgroundResource(bgColor);
            int color = R.color.gray1_v2;
            setTextColor(mTvBankCardName, color, mContext);
            setTextColor(mTvBankCardType, color, mContext);
            setTextColor(mTvBankCardNumber, color, mContext);
            mTvBankCardNumber.setBackgroundResource(unBindBg);
        }
    }
}
