/*
 * Acts as an order's evaluate button: setShow sets visibility and label from an OrderVO or OrderRO
 * and installs a click listener bound to its order number. The label comes from a setting read
 * through GetSettingValuePresenter, with a fixed fallback, or a fixed label for an OrderRO already
 * evaluated. On click, a configured URL with the order number appended opens in
 * EvaluationSinglePageWebViewActivity, for a result when the context is an Activity; with no URL,
 * the click is only tracked.
 */
package com.vellalix.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vellalix.common.base.EvaluationSinglePageWebViewActivity;
import com.vellalix.common.model.WebModel;
import com.vellalix.common.rsbean.OrderRO;
import com.vellalix.common.rsbean.OrderVO;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

public class EvaluationButtonView extends TextView {
    /**
     * Request code passed to startActivityForResult, so the host Activity can recognise the result
     * in onActivityResult.
     */
    public final static int REQUEST_CODE_EVALUATE = 4004;

    public EvaluationButtonView(Context context) {
        super(context);
    }

    public EvaluationButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluationButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Visibility follows canEvaluate alone; label and click listener are still set when hidden,
     * replacing any earlier listener.
     */
    public void setShow(OrderVO order) {
        if (order.canEvaluate) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
        setText(getTextShow());
        onViewClick(order.orderNO);
    }

    private String getTextShow() {
        String evaluationTextShow = new GetSettingValuePresenter(getContext()).getValueByKey(GetSettingValuePresenter.SettingValues.订单评价按钮文案.value);
        // When StringUtil.isEmpty holds for the configured text, the fixed label is used. A new
        // presenter is created on every call.
        if (StringUtil.isEmpty(evaluationTextShow)) {
            evaluationTextShow = "评价";
        }
        return evaluationTextShow;
    }

    private void onViewClick(final String orderId) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Settings are read at click time, not in setShow, so a URL stored after setShow
                // is still used.
                Map<String, String> settingValues = SPStorage.getValueSettings(getContext());
                String url = null;
                if (settingValues != null) {
                    url = settingValues.get(GetSettingValuePresenter.SettingValues.订单评价跳转URL.value);
                }
                if (TextUtils.isEmpty(url)) {
                    //无埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // The order number is concatenated directly, so the configured value must
                    // already end with whatever precedes the id.
                    url = url + orderId;
                    Intent intent = new Intent(getContext(), EvaluationSinglePageWebViewActivity.class);
                    WebModel webModel = new WebModel();
                    webModel.setUrl(url);
                    webModel.setTitle("评价");
                    // The model with URL and title travels under the web_data extra key.
                    intent.putExtra("web_data", webModel);
                    // Only an Activity context can start for a result; any other context starts
                    // the page plainly and no result returns.
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).startActivityForResult(intent, REQUEST_CODE_EVALUATE);
                    } else {
                        getContext().startActivity(intent);
                    }
                    //无埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });
    }

    public void setShow(OrderRO order) {
        // Shown when either flag holds; alreadyEvaluate takes precedence for the label, yet the
        // click still opens the same URL built from the order number.
        int visible = (order.canEvaluate || order.alreadyEvaluate) ? VISIBLE : GONE;
        setVisibility(visible);
        String text = "";
        if (order.alreadyEvaluate) {
            text = "查看评价";
        } else {
            text = getTextShow();
        }
        setText(text);
        onViewClick(order.orderNO);
    }
}
