/*
 * Shows refund-instructions text in a TextView and opens the refund-instructions page in a web
 * view activity. The display and the click both read the refund-instructions URL from the stored
 * value settings. When that URL is missing or empty, the view is hidden, the description is
 * returned without the link, and a click does nothing.
 */
package com.vellalix.common.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.vellalix.common.base.EvaluationSinglePageWebViewActivity;
import com.vellalix.common.model.WebModel;
import com.vellalix.main.presenter.GetSettingValuePresenter;

import java.util.Map;

public class RefundInstructionsUtils {
    private Context context;

    public RefundInstructionsUtils(Context context) {
        this.context = context;
    }

    /**
     * LinkMovementMethod is set before the text so that the clickable span inside the text
     * receives taps.
     */
    public void showRefundInstructionsAndSetText(TextView tvRefundInstructions, String desc) {
        tvRefundInstructions.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = getRefundInstructionsContent(desc);
        tvRefundInstructions.setText(spannableString);
        // isVisibilityRefundInstructions is true when no URL is set, so true hides the view.
        tvRefundInstructions.setVisibility(isVisibilityRefundInstructions() ? View.GONE : View.VISIBLE);
    }

    /**
     * Here the whole view is clickable instead of a span within its text.
     */
    public void showRefundInstructions(TextView tvRefundInstructions) {
        tvRefundInstructions.setVisibility(isVisibilityRefundInstructions() ? View.GONE : View.VISIBLE);
        tvRefundInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartRefundInstructionsActivity();
            }
        });
    }

    /**
     * The link covers the first "退款须知>>" in the joined text. For desc "ABC" the text is
     * "ABC详细退款规则见 退款须知>>": 3 characters, then 7 plus a space, put startIndex at 11 and endIndex at
     * 17. If desc already contains that phrase, the span lands on the earlier copy.
     */
    @NonNull
    public SpannableString getRefundInstructionsContent(String desc) {
        if (isVisibilityRefundInstructions()) {
            return new SpannableString(desc);
        }
        String text = desc + "详细退款规则见 退款须知>>";
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf("退款须知>>");
        int endIndex = startIndex + "退款须知>>".length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onStartRefundInstructionsActivity();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Only the color is overridden; the super call keeps the default link styling,
                // such as the underline.
                ds.setColor(Color.parseColor("#2EA8E6"));
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns true when the settings map, or its refund-instructions URL entry, is missing or
     * empty.
     */
    private boolean isVisibilityRefundInstructions() {
        Map<String, String> valueSetting = SPStorage.getValueSettings(context);
        String refundInstructionsUrl = null;
        if (valueSetting != null) {
            refundInstructionsUrl = valueSetting.get(GetSettingValuePresenter.SettingValues.退款须知URL.value);
        }
        return TextUtils.isEmpty(refundInstructionsUrl);
    }

    private void onStartRefundInstructionsActivity() {
        Map<String, String> valueSetting = SPStorage.getValueSettings(context);
        String refundInstructionsUrl = null;
        if (valueSetting != null) {
            refundInstructionsUrl = valueSetting.get(GetSettingValuePresenter.SettingValues.退款须知URL.value);
        }
        // Checked again at click time, so a setting cleared after the view was shown makes the
        // click do nothing.
        if(TextUtils.isEmpty(refundInstructionsUrl)){
            return;
        }
        Intent i = new Intent(context, EvaluationSinglePageWebViewActivity.class);
        WebModel model = new WebModel();
        model.setUrl(refundInstructionsUrl);
        model.setTitle("退款须知");
        // The page receives its URL and title through the WebModel stored under the "web_data"
        // extra.
        i.putExtra("web_data", model);
        context.startActivity(i);
    }
}
