/*
 * A text button that subscribes the current SKU to arrival notifications. A click posts the SKU id
 * through ApiUtils unless mNotify is already true, and the host BaseActivity's progress dialog
 * shows while the request runs. On success the result goes to the StateChangeListener, and the
 * view refreshes its own text from that listener. setSkuId should be called before the first click
 * and setStateChangeListener before results are expected; onDestroy cancels the last request sent.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rqbean.base.RequestParams;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.widgets.toast.ProductNotifyToast;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Request;

public class ProductNotifyButtonView extends AppCompatTextView {

    /**
     * Only the most recent request is kept: each new click overwrites it, so onDestroy can cancel
     * just that one.
     */
    private RequestCall requestCall;

    public interface StateChangeListener {

        /**
         * 是否显示对应的图标
         */
        boolean showIcon();

        /**
         * 获取图标对应的id
         */
        @DrawableRes
        int iconRes();

        /**
         *  获取说明文字
         */
        String getText();

        /**
         * 订阅到货通知的请求结果
         * @param notify true:订阅成功 false:订阅失败
         */
        void onNotify(boolean notify);
    }

    private StateChangeListener stateChangeListener;
    /**
     * Set from server results or by callers through setNotify; while it is true, clicks only show
     * a toast and send nothing.
     */
    private boolean mNotify;
    private String mSkuId;

    public ProductNotifyButtonView(Context context) {
        this(context, null);
    }

    public ProductNotifyButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ProductNotifyButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener();
    }

    private void setOnClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(mNotify) {
                    ToastUtils.show(getContext(), "您已订阅该商品到货通知!");
                    // Analytics tracking is recorded on both branches, so here it has to run
                    // before the early return.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                requestCall = productNotify();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private RequestCall productNotify() {
        RequestParams<String> params = new RequestParams<>(getContext(), mSkuId);
        return ApiUtils.post(getContext(), ApiUrls.新增到货通知.getUrl(getContext()), params, new ModelCallback() {

            @Override
            protected Class<?> getModleClass() {
                // The response is parsed as RSBase, which gives onSuccess its success flag and
                // onSericeErr its desc.
                return RSBase.class;
            }

            @Override
            public void before(Request request) {
                // The progress dialog is toggled only when the context is a BaseActivity; in any
                // other context the request runs without it.
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity)getContext()).setProgersssDialogVisible(true);
                }
            }

            @Override
            public void after() {
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity)getContext()).setProgersssDialogVisible(false);
                }
            }

            @Override
            public void onNetworknotvalide() {

            }

            @Override
            public void onSuccess(RSBase response) {
                // Everything here sits inside the listener check. With no listener, mNotify stays
                // unchanged and no toast appears, even when the server reports success.
                if (stateChangeListener !=null ) {
                    // The listener is told before setNotify runs, so during onNotify this view's
                    // mNotify still holds the old value; setNotify then pulls the new text from
                    // getText.
                    stateChangeListener.onNotify(response.success);
                    setNotify(response.success);
                    if (response.success) {
                        // ProductNotifyToast is shown only on success; a false success flag gets
                        // the plain failure toast instead.
                        ProductNotifyToast.makeText(getContext(), 0).show();
                    } else {
                        ToastUtils.show(getContext(), "订阅该商品到货通知失败!");
                    }
                }
            }

            @Override
            public void onSericeErr(RSBase response) {
                // Server errors show the response's desc if there is one but do not call onNotify,
                // so the listener hears only of success results and exceptions.
                if (response != null && !StringUtil.isEmpty(response.desc)) {
                    ToastUtils.show(getContext(), response.desc);
                }
            }

            @Override
            public void onSericeExp(Exception e) {
                if (stateChangeListener != null) {
                    stateChangeListener.onNotify(false);
                }
                ToastUtils.show(getContext(), "订阅该商品到货通知失败!");
            }
        });
    }

    public void setSkuId(String skuId) {
        mSkuId = skuId;
    }

    /**
     * The text is refreshed only when a listener is set; without one the flag changes but the
     * label stays as it was.
     */
    public void setNotify(boolean notify) {
        mNotify = notify;
        if (stateChangeListener != null) {
            setText(stateChangeListener.getText());
        }
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * Cancels the request stored by the last click. Before the first click requestCall is still
     * null, so nothing happens.
     */
    public void onDestroy() {
        if (requestCall != null) {
            requestCall.cancel();
        }
    }
}
