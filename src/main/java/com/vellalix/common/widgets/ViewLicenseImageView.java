/*
 * An ImageView that opens a one-button notice dialog explaining the business licence number and
 * unified social credit code when it is tapped. Each constructor installs the click listener, so
 * the view behaves the same whether it is created in code or inflated from XML.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.vellalix.common.dialog.DefaultNoticeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ViewLicenseImageView extends ImageView{
    public ViewLicenseImageView(Context context) {
        super(context);
        initViews();
    }

    public ViewLicenseImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ViewLicenseImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each constructor calls this. If a caller later passes its own listener to
     * setOnClickListener, it replaces this one and the dialog no longer opens.
     */
    private void initViews(){
        setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The dialog is shown first, and the click is then reported to the analytics
                // tracker.
                showTipsDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Each call builds a new dialog from the view's context. The cancel button is hidden, so the
     * confirm button is the only way to close it. No handler is passed for that button.
     */
    private void showTipsDialog(){
        DefaultNoticeDialog dialog = new DefaultNoticeDialog(getContext());
        dialog.setTitle("营业执照号说明");
        dialog.setSubTitle("什么是营业执照号/统一社会信用代码?");
        dialog.setContent("营业执照是工商行政管理机关发给工商企业、个体经营者的准许从事某项生产经营活动的凭证。\n" +
                "统一社会信用代码，是一组长度为18位的用于法人和其他组织身份识别的代码。统一社会信用代码由国家标准委发布。2015年10月1日起，国家启动将企业依次申请的工商营业执照、组织机构代码证和税务登记证三证合为一证，并将三证号码合并为统一社会信用代码。目前大部分企业均已完成合并，另有少部分企业其营业执照仍然有效。");
        dialog.hideCancelBtn();
        dialog.updateContentLayoutParams();
        dialog.setSureClick("我知道了",null);
        dialog.show();
    }
}
