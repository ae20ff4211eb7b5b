/*
 * Adjusts the tab views of a support TabLayout by reaching its private fields through reflection,
 * with field names picked by whether SDK_INT is at least 28. The static setIndicator overloads
 * fetch the tab strip with getTabItemLayout, which returns null when the lookup fails. They then
 * set every tab's width and side margins. setIndicatorWidthEqualTitle is called on the shared
 * instance from getInstance and sizes each tab to its measured title text, using the throwing
 * lookups getTabStrip and getTabTextView. Reflection failures are printed and otherwise ignored,
 * so a failed lookup leaves the tabs unchanged or partly changed.
 */
package com.vellalix.common.widgets;

import android.graphics.Paint;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellalix.common.tools.DisplayUtil;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    /**
     * Stateless shared instance; only setIndicatorWidthEqualTitle needs it.
     */
    private static final TabLayoutUtils utils = new TabLayoutUtils();


    public static TabLayoutUtils getInstance() {
        return utils;
    }

    /**
     * Gives every tab an equal weighted share of the strip, with the given left and right margins.
     */
    public static void setIndicator(TabLayout tabs, float fstLeftPaddingDp, float lastRightPaddingDp) {
        setTabLayoutChild(getTabItemLayout(tabs), fstLeftPaddingDp, lastRightPaddingDp);
    }

    /**
     * Gives every tab the same fixed width of dp, or the first title's width when dp is 0, with 10
     * dp margins on both sides.
     */
    public static void setIndicator(TabLayout tabs, float dp) {
        setTabLayoutChild(getTabItemLayout(tabs), dp);
    }


    private static LinearLayout getTabItemLayout(TabLayout tabs) {
        LinearLayout layout = null;
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // A missing field leaves tabStrip null, and the method then returns null instead of
            // throwing.
            tabStrip = tabLayout.getDeclaredField(Build.VERSION.SDK_INT >= 28 ? "slidingTabIndicator" : "mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip != null) {
            tabStrip.setAccessible(true);
            try {
                layout = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return layout;
    }

    private static void setTabLayoutChild(LinearLayout layout, float dp) {

        if (layout == null) return;
        try {
            // parentWidth is shared across the loop: once set, every later tab gets the same
            // width.
            int parentWidth = (int) DisplayUtil.dp2px(dp);
            int rightPadding = (int) DisplayUtil.dp2px(10);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                Field textField = child.getClass().getDeclaredField(Build.VERSION.SDK_INT >= 28 ? "textView" : "mTextView");
                textField.setAccessible(true);
                TextView textView = (TextView) textField.get(child);
                child.setPadding(0, 0, 0, 0);
                // 未指定宽度时取第一个可得的文字宽度
                if (parentWidth == 0) {
                    parentWidth = textView.getWidth();
                }
                if (parentWidth == 0) {
                    // measure(0, 0) passes UNSPECIFIED specs and gives the text's natural size
                    // when it has not been laid out yet; e.g. dp 0 and a first title of 48 px
                    // makes all tabs 48 px wide.
                    textView.measure(0, 0);
                    parentWidth = textView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                linearParams.width = parentWidth;
                linearParams.leftMargin = rightPadding;
                linearParams.rightMargin = rightPadding;
                child.setLayoutParams(linearParams);
                child.invalidate();

            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    private static void setTabLayoutChild(LinearLayout layout, float leftPaddingDp, float rightPaddingDp) {

        if (layout == null) return;
        int leftPadding = (int) DisplayUtil.dp2px(leftPaddingDp);
        int rightPadding = (int) DisplayUtil.dp2px(rightPaddingDp);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 and height -1 (MATCH_PARENT) splits the strip evenly among the
            // tabs, before margins.
            LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams(0, -1,1);
            linearParams.leftMargin = leftPadding;
            linearParams.rightMargin = rightPadding;
            child.setLayoutParams(linearParams);
            child.invalidate();
        }
    }

    /** 自适应文字真实宽度
     * @param leftPaddingDp 左右边距，<=0 时按 tabWidth 平均分配
     * */
    public void setIndicatorWidthEqualTitle(TabLayout tabTopBills, float leftPaddingDp,int tabWidth) {
        // A null layout or no tabs does nothing.
        if (tabTopBills == null || tabTopBills.getTabCount() <= 0) return;
        try {
            LinearLayout mTabStrip = getTabStrip(tabTopBills);
            int tabCount = tabTopBills.getTabCount();
            View child = null;
            LinearLayout.LayoutParams params = null;
            int leftPadding = 0;
            for (int i = 0; i < tabCount; i++) {
                child = mTabStrip.getChildAt(i);
                // A missing child or text view ends the method early, leaving the tabs before it
                // already changed and skipping the final invalidate.
                if(child==null){return;}
                child.setPadding(0, 0, 0, 0);
                TextView tabTextView = getTabTextView(child);
                if(tabTextView==null){return;}
                String text = tabTextView.getText().toString();
                Paint textPaint = tabTextView.getPaint();
                float width = textPaint.measureText(text);

                if (leftPaddingDp > 0) {
                    // Fixed margin in dp, rounded to the nearest pixel by the +0.5.
                    leftPadding = (int) (DisplayUtil.dp2px(leftPaddingDp) + 0.5);
                } else {
                    // Centers the text inside an equal share: tabWidth 1080, 4 tabs and text 100
                    // px give (270 - 100) / 2 = 85 px on each side, so each tab takes 270 px.
                    leftPadding = (int) (tabWidth / tabCount - width) / 2;
                }
                params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = (int) width;
                params.leftMargin = leftPadding;
                params.rightMargin = leftPadding;
                // requestLayout is needed because the params object is changed in place without
                // setLayoutParams.
                child.requestLayout();
            }
            tabTopBills.invalidate();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private View getTabView(TabLayout tabTopBills,int position) throws NoSuchFieldException, IllegalAccessException {
        View child ;
        TabLayout.Tab tab = tabTopBills.getTabAt(position);
        if(tab==null){
            child=null;
        }else {
            Field mView = null;
            mView = tab.getClass().getDeclaredField(Build.VERSION.SDK_INT >= 28 ? "view" : "mView");
            mView.setAccessible(true);
            child =(View ) mView.get(tab);
        }
        return  child;
    }

    private TextView getTabTextView(View tabView ) throws NoSuchFieldException, IllegalAccessException {
        TextView mTextView;
        // A null tab view yields null rather than an exception.
        if(tabView==null){
            mTextView=null;
        }else {
            Field mView = null;
            mView = tabView.getClass().getDeclaredField(Build.VERSION.SDK_INT >= 28 ? "textView" : "mTextView");
            mView.setAccessible(true);
            mTextView =(TextView ) mView.get(tabView);
        }

        return  mTextView;
    }
    /**
     * Unlike getTabItemLayout, this lets reflection exceptions reach the caller, which catches
     * them.
     */
    private LinearLayout  getTabStrip(TabLayout tab) throws NoSuchFieldException, IllegalAccessException {
        Field mTabStrip = null;
        mTabStrip = tab.getClass().getDeclaredField(Build.VERSION.SDK_INT >= 28 ? "slidingTabIndicator" : "mTabStrip");
        mTabStrip.setAccessible(true);
        return (LinearLayout) mTabStrip.get(tab);
    }
}
