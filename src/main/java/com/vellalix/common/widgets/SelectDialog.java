/*
 * A dialog anchored to the bottom at full width that builds an action sheet from text rows.
 * Callers make each row with createItem and pass rows to createGroup, which stacks them into a
 * white card with rounded top corners. createGroup can be called again for further cards, such as
 * a separate cancel group. createGroup adds into root_view, which initViews looks up in the
 * dialog_select_v2 layout, so it works only after initViews has run. Each row's click runs its
 * listener, then dismisses the dialog and reports the click to the analytics helper.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SelectDialog extends BaseDialog {

    private LinearLayout root_view;

    public SelectDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_select_v2;
    }

    @Override
    protected void initViews(Window window) {

        window.setWindowAnimations(R.style.dialog_with_animate);
        root_view = (LinearLayout) window.findViewById(R.id.root_view);

    }

    @Override
    protected int setDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * A null button is skipped; a null listener still gives a row that dismisses on click.
     */
    public void setOnItemClickListener(final View.OnClickListener wechat, TextView btn) {
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (wechat != null) {
                        wechat.onClick(v);
                    }
                    // Dismissal comes after the listener, so the listener runs while the dialog is
                    // still showing.
                    dissMiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }

    }

    /**
     * The row's style shows its role: without a listener it is gray with no bottom margin, and
     * with one it is blue and spaced by certification_div.
     */
    public View createItem(String item, final View.OnClickListener listener) {
        // Inflated without a parent, so the layout params are set by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.textview_action_sheet_v2, null);
        TextView btn = (TextView) view.findViewById(R.id.tv_action1);
        btn.setText(item);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (listener == null) {
            linearParams.bottomMargin = 0;
            btn.setTextColor(context.getResources().getColor(R.color.gray1_v2));
        } else {
            linearParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.certification_div);
            btn.setTextColor(context.getResources().getColor(R.color.textblue_v2));
        }
        view.setLayoutParams(linearParams);
        setOnItemClickListener(listener, btn);
        return view;
    }

    public SelectDialog createGroup(View... view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each group is separated from the content above it by certification_cancle_top.
        layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.certification_cancle_top);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.shape_bg_white_cornertop_8);
        layout.setLayoutParams(layoutParams);
        for (int i = 0; i < view.length; i++) {
            View v = view[i];
            layout.addView(v);
            // Every row but the last shows its divider line, e.g. three rows show lines on the
            // first two, and a single row shows none.
            if (view.length > 1 && i != view.length - 1) {
                v.findViewById(R.id.line).setVisibility(View.VISIBLE);
            }
        }
        root_view.addView(layout);
        // Returns this so groups can be chained.
        return SelectDialog.this;
    }
}
