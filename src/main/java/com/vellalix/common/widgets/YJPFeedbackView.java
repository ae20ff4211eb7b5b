/*
 * A LinearLayout that inflates three feedback option rows and lets the user toggle each one on its
 * own. All three rows share one onClick. It flips the row's selected flag, shows or clears a check
 * icon on the row's first TextView, and then tells the listener. checkAtLeastOne and
 * getCheckedList read the choices back from those selected flags, so no other record of the user's
 * choices exists.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈选项控件，点击切换选中状态，选中项的TextView左侧显示勾选图标。
 */
public class YJPFeedbackView extends LinearLayout implements View.OnClickListener{
    /**
     * This listener is optional. It is called after every toggle and gets no arguments, so it must
     * query this view for the current state.
     */
    private OnYJPFeedbackViewListener listener;
    /**
     * The three rows are ViewGroups from the layout. Their selected flag is the only place the
     * choice is stored.
     */
    private ViewGroup ll_no_resolve;
    private ViewGroup ll_no_timely;
    private ViewGroup ll_no_good;
    public YJPFeedbackView(Context context) {
        super(context);
        initViews();
    }

    public YJPFeedbackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public YJPFeedbackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_yjp_feedback_view, this, true);
        ll_no_resolve = (ViewGroup) root.findViewById(R.id.ll_no_resolve);
        ll_no_timely = (ViewGroup) root.findViewById(R.id.ll_no_timely);
        ll_no_good = (ViewGroup) root.findViewById(R.id.ll_not_good);
        ll_no_resolve.setOnClickListener(this);
        ll_no_timely.setOnClickListener(this);
        ll_no_good.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The state is flipped first, so the isSelected check below sees the new value.
        v.setSelected(!v.isSelected());
        // Each row must be a ViewGroup whose first child is a TextView. Any other layout makes
        // these casts throw.
        ViewGroup tvAll = (ViewGroup) v;
        TextView tvV = (TextView) tvAll.getChildAt(0);
        if(tvAll.isSelected()){
            // The icon goes in the left drawable slot, sized to its intrinsic bounds. Deselecting
            // removes every compound drawable from the TextView.
            tvV.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.icon_check_t),null,null,null);
        }else{
            tvV.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        if(listener!=null){
            listener.onCheckedChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns true as soon as any one of the three rows is selected.
     */
    public boolean checkAtLeastOne(){
        return ll_no_resolve.isSelected() || ll_no_timely.isSelected() || ll_no_good.isSelected();
    }

    public void setOnYJPFeedbackViewListener(OnYJPFeedbackViewListener listener) {
        this.listener = listener;
    }

    /**
     * Labels are added in a fixed order: not resolved, not timely, poor service attitude.
     * Selection order does not matter. For example, if the second and third rows are selected, the
     * result holds those two labels in that order. If no row is selected, the list is empty.
     */
    public List<String> getCheckedList(){
        List<String> list = new ArrayList<>();
        if(ll_no_resolve.isSelected()){
            list.add("没有解决问题");
        }
        if(ll_no_timely.isSelected()){
            list.add("处理不及时");
        }
        if(ll_no_good.isSelected()){
            list.add("服务态度差");
        }
        return list;
    }

    public interface OnYJPFeedbackViewListener{
        void onCheckedChanged();
    }
}
