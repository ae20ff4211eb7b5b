/*
 * Shows a member-level notice with a scrollable text body, a close icon, a continue/cancel button
 * and a link to the level rules. Each of the three buttons dismisses the dialog. The dismiss
 * listener then calls onContinueBuy with the stored callback whenever both a callback and a
 * listener are set, so closing also triggers it. The chained setters touch views found in
 * initViews, so they need it to have run first. If setLeftBtn runs after setCallBack, it
 * overwrites the cancel label.
 */
package com.vellalix.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.base.BaseRedirectWebViewActivity;
import com.vellalix.common.dialog.model.UserLevelCallBack;
import com.vellalix.common.model.WebModel;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.widgets.BaseDialog;
import com.vellalix.commonbusiness.common.bean.resp.UserSettingVO;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserlevelDialog extends BaseDialog implements View.OnClickListener {

    ImageView iv_close;
    TextView tv_title;
    TextView tv_content;
    TextView tv_continue;
    TextView tv_examine_user_level;
    View view_gap;

    public UserlevelDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_user_level;
    }

    @Override
    protected void initViews(Window window) {
        tv_title = (TextView) window.findViewById(R.id.tv_title);
        iv_close = (ImageView) window.findViewById(R.id.iv_close);
        tv_content = (TextView) window.findViewById(R.id.tv_content);
        tv_continue = (TextView) window.findViewById(R.id.tv_continue);
        view_gap = (View) window.findViewById(R.id.view_gap);
        tv_examine_user_level = (TextView) window.findViewById(R.id.tv_examine_user_level);
        // Lets long content scroll inside the TextView instead of being clipped.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        iv_close.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        tv_examine_user_level.setOnClickListener(this);
        // This runs on every dismissal, whichever button or other path caused it, so continuing
        // the purchase does not depend on tv_continue.
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                if (canAddShopCarOrBuy()) {
                    onUserLevelClickListener.onContinueBuy(mCallBack);
                }
            }
        });
    }


    public UserlevelDialog setContent(String content) {
        // Empty or null content keeps the text that the layout already has.
        if (!StringUtil.isEmpty(content)) {
            tv_content.setText(content);
        }
        return this;
    }

    public UserlevelDialog setLeftBtn(String str) {
        tv_continue.setText(str);
        return this;
    }

    private UserLevelCallBack mCallBack;

    public UserlevelDialog setCallBack(UserLevelCallBack callBack) {
        mCallBack = callBack;
        if (mCallBack != null) {
            // Combination products and 限时惠 promotions relabel the left button to 取消. A later
            // setLeftBtn call replaces that label.
            if (mCallBack.productType == ApiConstants.ProductType.组合商品.type || mCallBack.promotionType == ApiConstants.PromotionType.限时惠.type) {
                tv_continue.setText("取消");
            }
        }
        return this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dissMiss();
        } else if (id == R.id.tv_continue) {
            dissMiss();
        } else if (id == R.id.tv_examine_user_level) {
            // The dialog is dismissed before the rules page opens, so the dismiss listener fires
            // here as well.
            dissMiss();
            //查看会员等级规则
            String userLevelRuleUrl = "";
            // The rules URL comes from the stored user settings; missing settings or an empty URL
            // open nothing.
            UserSettingVO userSettingVO = SPStorage.getUserSettingVo(context);
            if (userSettingVO != null) {
                userLevelRuleUrl = userSettingVO.userLevelRuleUrl;
            }
            if (StringUtil.isEmpty(userLevelRuleUrl)) {
                // The early return skips the shared tracking call at the end, so the click is
                // tracked here.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent webIntent = new Intent(context, BaseRedirectWebViewActivity.class);
            WebModel payWebModel = new WebModel();
            // The web page receives this class name as its source, a fixed title and the rules URL
            // under the "web_data" extra.
            payWebModel.setSource(getClass().getName());
            payWebModel.setTitle("会员成长值");
            payWebModel.setUrl(userLevelRuleUrl);
            webIntent.putExtra("web_data", payWebModel);
            context.startActivity(webIntent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private OnUserLevelClickListener onUserLevelClickListener;

    /**
     * Both the callback and the listener must be set; otherwise the dismiss listener does nothing.
     */
    private boolean canAddShopCarOrBuy() {
        return mCallBack != null && onUserLevelClickListener != null;
    }

    public UserlevelDialog setOnUserLevelClickListener(OnUserLevelClickListener onUserLevelClickListener) {
        this.onUserLevelClickListener = onUserLevelClickListener;
        return this;
    }

    public interface OnUserLevelClickListener {
        public void onContinueBuy(UserLevelCallBack callBack);
    }
}
