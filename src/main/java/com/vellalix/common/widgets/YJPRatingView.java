/*
 * A three-way satisfaction picker built from three TextViews, where only one can be selected at a
 * time. Each click handler clears all three, selects its own view, and reports the matching enum
 * value to the listener. getRating and getRatingForComlaints turn the current selection into two
 * different numeric scales. setShowGeneral can hide the middle option, and setRatingImageSize
 * resizes each option's top icon.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellalix.common.tools.DisplayUtil;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 满意度评分控件：“满意”、“一般”、“不满意”三选一。
 */
public class YJPRatingView extends LinearLayout{
    private OnYJPRatingViewListener listener;

    /**
     * The selected flags on these views are the whole rating state. No separate field stores the
     * choice.
     */
    private TextView tv_satisfaction;
    private TextView tv_general;
    private TextView tv_not_satis;

    public YJPRatingView(Context context) {
        super(context);
        initViews();
    }

    public YJPRatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public YJPRatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_yjp_rating_view, this, true);
        tv_satisfaction = (TextView) root.findViewById(R.id.tv_satisfaction);
        tv_general = (TextView) root.findViewById(R.id.tv_general);
        tv_not_satis = (TextView) root.findViewById(R.id.tv_not_satisfaction);
        // Clearing all views before selecting this one keeps at most one option selected. The
        // getters below rely on that.
        tv_satisfaction.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                resetAll();
                tv_satisfaction.setSelected(true);
                if(listener!=null){
                    listener.onRatingChanged(SatisFaction.满意);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_general.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                resetAll();
                tv_general.setSelected(true);
                if(listener!=null){
                    listener.onRatingChanged(SatisFaction.一般);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_not_satis.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                resetAll();
                tv_not_satis.setSelected(true);
                if(listener!=null){
                    listener.onRatingChanged(SatisFaction.不满意);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Setting GONE does not clear the selection. If the middle option was already selected,
     * getRating still returns 2 after it is hidden.
     */
    public void setShowGeneral(boolean show) {
        tv_general.setVisibility(show?View.VISIBLE:View.GONE);
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable. If it exists, it is resized to a square
     * whose side is widthDp converted to pixels; otherwise nothing changes. The call puts back
     * only the top drawable, so any left, right or bottom drawables are removed.
     */
    private void setRatingImageSize(TextView tv,float widthDp){
        Drawable[] cpds = tv.getCompoundDrawables();
        if(cpds[1]!=null){
            Drawable dLeft = cpds[1];
            // The cast truncates the result toward zero. For example, a converted value of 40.7
            // becomes 40.
            int resize = (int) DisplayUtil.dp2px(widthDp);
            dLeft.setBounds(0,0,resize,resize);
            tv.setCompoundDrawables(null,dLeft,null,null);
        }
    }

    /**
     * This applies to all three options, including the middle one even while it is hidden.
     */
    public void setRatingImageSize(float widthDp){
        setRatingImageSize(tv_satisfaction,widthDp);
        setRatingImageSize(tv_general,widthDp);
        setRatingImageSize(tv_not_satis,widthDp);
    }

    private void resetAll(){
        tv_satisfaction.setSelected(false);
        tv_general.setSelected(false);
        tv_not_satis.setSelected(false);
    }

    /**
     * Maps the selection to the enum's score: satisfied 3, general 2, not satisfied 1. It returns
     * 0 when nothing is selected.
     */
    public int getRating(){
        return (tv_satisfaction.isSelected()? SatisFaction.满意.satis:
                (tv_general.isSelected() ? SatisFaction.一般.satis :(
                        (tv_not_satis.isSelected()?SatisFaction.不满意.satis:0)
                )) );
    }

    /**
     * This is a separate scale: satisfied 0, general 1, not satisfied 2. It also returns 0 when
     * nothing is selected, so this value alone cannot tell "satisfied" from "no choice".
     * checkAtLeastOne-style checks or getRating can tell them apart.
     */
    public int getRatingForComlaints(){
        return (tv_satisfaction.isSelected()?0:
                (tv_general.isSelected()?1:(
                        tv_not_satis.isSelected()?2:0
                )));
    }

    public void setOnYJPRatingViewListener(OnYJPRatingViewListener listener) {
        this.listener = listener;
    }

    public interface OnYJPRatingViewListener{
        void onRatingChanged(SatisFaction satisFaction);
    }

    /**
     * Each constant carries the score that getRating returns for it.
     */
    public enum SatisFaction{
        满意(3),
        一般(2),
        不满意(1);
        public int satis;

        SatisFaction(int satis) {
            this.satis = satis;
        }
    }
}
