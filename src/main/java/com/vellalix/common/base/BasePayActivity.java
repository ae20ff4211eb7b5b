/*
 * Base activity for screens that pay for orders. The public createPayDialog records the order ids,
 * amount and pay orders, posts the ids to fetch the usable pay types, and then opens a pay-type
 * dialog through the router, passing the dialog's result on to the given OnPayDialogListener.
 * Later results come back by three paths: onActivityResult for the 快钱支付 screen, card binding and
 * authorization; a broadcast receiver registered in onSubCreate, which posts a delayed handler
 * message; and onResume, which queries the pay result while OrderConfirmDataHolder still holds a
 * payment id. The needOnResumeRefresh flag is shared by these paths so that a result already
 * delivered by a callback or broadcast is not queried again on resume. Subclasses implement
 * onPaymentSuccess and onPaymentFailed.
 */
package com.vellalix.common.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.RouterCallback;
import com.vellalix.RouterRules;
import com.vellalix.common.callback.ModelCallBackTest;
import com.vellalix.common.dialog.model.RSYJPayTypeList;
import com.vellalix.common.rqbean.base.RQDatas;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.temporary.pay.OnPayDialogListener;
import com.vellalix.common.temporary.pay.PayDialogBean;
import com.vellalix.common.temporary.pay.PayEnums;
import com.vellalix.common.temporary.pay.PayResultBean;
import com.vellalix.common.temporary.pay.PayTypeDialogCallbackEntity;
import com.vellalix.common.temporary.pay.RQPayOrder;
import com.vellalix.common.temporary.shopcart.OrderConfirmDataHolder;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.vellalix.common.widgets.BaseDialog;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePayActivity extends BaseActivity {

    /**
     * Bundle key under which mPayOrderList survives onSaveInstanceState and
     * onRestoreInstanceState.
     */
    private static final String EXTRA_PAY_ORDER_LIST = "extra_pay_order_list";

    /**
     * Request code for the card-binding screen; an OK result reopens the pay dialog with the bound
     * card preselected.
     */
    public static final int REQUEST_CODE_BIND_CARD = 1099;

    /**
     * Request code for the 快钱支付 screen; its result carries the extras payState and bankCardId.
     */
    public static final int KQ_PAY_REQUEST_RESULT = 274;

    /**
     * Set when the router hands back the dialog instance. A pay-result query on resume and a
     * success message in wxHandler dismiss it, and checkUserCreditAuth refreshes it while it is
     * showing.
     */
    public BaseDialog payTypeDialog;

    /**
     * While true, checkOnResumePayResult queries the status of a pending payment id. It is cleared
     * once an activity result or broadcast has already delivered the outcome, and the public
     * createPayDialog sets it back to true.
     */
    private boolean needOnResumeRefresh = true;

    /**
     * Copied into PayDialogBean for the dialog; subclasses set it.
     */
    protected boolean fromOrderComplete;

    /**
     * Amount, pay orders and order ids from the last public createPayDialog call, kept so the
     * dialog can be rebuilt after card binding or authorization returns.
     */
    private double mOrderAmount;
    private ArrayList<RQPayOrder> mPayOrderList;
    private List<String> orderIdList;


    /**
     * Message codes for wxHandler, sent 500 ms after the pay-result broadcast.
     */
    private final static int NEED_QUERY_SUCCESS_RESULT = 1;
    private final static int NEED_QUERY_FAILED_RESULT = 2;


    @Override
    protected void onSubCreate(Bundle savedInstanceState) {
        // Activities that implement OrderDetailActivityReceiverPriority register one step below
        // Integer.MAX_VALUE, so for an ordered broadcast they rank just behind the other pay
        // activities.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mirito.shopmall.product.shopcart.shopcar.receiver.OnWeChatPayReceiver");
        if (this instanceof OrderDetailActivityReceiverPriority) {
            intentFilter.setPriority(Integer.MAX_VALUE - 1);
            registerReceiver(myReceiver, intentFilter);
        } else {
            intentFilter.setPriority(Integer.MAX_VALUE);
            registerReceiver(myReceiver, intentFilter);
        }
        // Resets the shared holder to no payment id and type 未选择, so onResume finds nothing
        // pending until a new payment starts.
        OrderConfirmDataHolder.getInstance().setPaymentId("");
        OrderConfirmDataHolder.getInstance().setPayType(ApiConstants.PayType.未选择.type);
    }

    /**
     * Entry point for subclasses. It stores the inputs for later rebuilds, turns the resume query
     * back on and starts without a preselected bank card.
     */
    public void createPayDialog(List<String> datas, double orderAmount, ArrayList<RQPayOrder> payOrderList, OnPayDialogListener onPayDialogListener) {
        this.orderIdList = datas;
        needOnResumeRefresh = true;
        this.mOrderAmount = orderAmount;
        this.mPayOrderList = payOrderList;
        createPayDialog(datas, null, null, orderAmount, payOrderList, onPayDialogListener);
    }

    /**
     * Posts the order ids as RQDatas to 获取订单可用支付类型. The dialog is built only when the response and
     * its data list are non-null; otherwise nothing is shown.
     */
    private void createPayDialog(List<String> datas,
                                 final String bankCardId,
                                 final String cardNo,
                                 final double orderAmount,
                                 final ArrayList<RQPayOrder> payOrderList,
                                 final OnPayDialogListener onPayDialogListener) {
        final RQDatas<String> listRQDatas = new RQDatas<String>(this);
        listRQDatas.datas = datas;
        ApiUtils.post(this, ApiUrls.获取订单可用支付类型.getUrl(this), listRQDatas,
                new ModelCallBackTest(this, false) {

                    @Override
                    protected Class<?> getModleClass() {
                        return RSYJPayTypeList.class;
                    }

                    @Override
                    public void onSuccess(RSBase mRSBase) {
                        RSYJPayTypeList payTypeList = (RSYJPayTypeList) mRSBase;
                        if (payTypeList != null && payTypeList.data != null) {
                            createDialog(bankCardId, cardNo, payTypeList.data, orderAmount, payOrderList, onPayDialogListener);
                        }
                    }
                });
    }

    /**
     * Serializes a PayDialogBean to JSON and formats it into the dialog route. The callback
     * returns either the dialog instance, which is stored, or a JSON pay result. With that result,
     * code 0 reports success, code 1 shows the server message (or "支付失败" when the message is
     * empty) and then reports failure, and any other code is ignored.
     */
    private void createDialog(final String bankCardId,
                              final String cardNo,
                              List<Integer> useablePayType,
                              double orderAmount,
                              ArrayList<RQPayOrder> payOrderList,
                              final OnPayDialogListener onPayDialogListener) {
        ZenderixRouter.getClient(mContext)
                .build(String.format(RouterRules.CI_GET_TYPE_DIALOG,
                        ShopCartStringUtil.getUTF8Json(new PayDialogBean(bankCardId, cardNo, useablePayType, orderAmount, payOrderList, orderIdList, fromOrderComplete))))
                .navigate(new RouterCallback<PayTypeDialogCallbackEntity>() {
                    @Override
                    public void callback(Result<PayTypeDialogCallbackEntity> result) {
                        if (result != null && result.getData() != null) {
                            PayTypeDialogCallbackEntity payTypeDialogCallbackEntity = result.getData();
                            if (payTypeDialogCallbackEntity.payTypeDialog != null) {
                                payTypeDialog = payTypeDialogCallbackEntity.payTypeDialog;
                            } else {
                                PayResultBean payResultBean = GsonTools.fromJson(payTypeDialogCallbackEntity.payResult, PayResultBean.class);
                                if (payResultBean != null && payResultBean.payResult != null) {
                                    if (result.getCode() == 0) {
                                        onPayDialogListener.onShowDialogPaySuccess(payResultBean.payResult.payType, payResultBean.payResult.orderNum);
                                    } else if (result.getCode() == 1) {
                                        Toast.makeText(BasePayActivity.this, !StringUtil.isEmpty(payResultBean.payResult.msg) ? payResultBean.payResult.msg : "支付失败", Toast.LENGTH_SHORT).show();
                                        onPayDialogListener.onShowDialogPayFailed(payResultBean.payResult.payType, payResultBean.payResult.orderNum);
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Request code for the authorization screen; a result whose "result" extra is present (not -1)
     * reopens the dialog with no card.
     */
    public static final int REQUEST_CODE_USER_AUTHO_STATE = 8224;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case KQ_PAY_REQUEST_RESULT:
                    // A missing payState defaults to 支付中. Since only 支付成功 counts as success, it is
                    // reported as a failure.
                    int payState = data.getIntExtra("payState", PayEnums.PayState.支付中.state); // 支付结果
                    String bankId = data.getStringExtra("bankCardId"); // 银行卡ID
                    if (payState == PayEnums.PayState.支付成功.state) {
                        onPaymentSuccess(ApiConstants.PayType.快钱支付.type, bankId);
                    } else {
                        onPaymentFailed(ApiConstants.PayType.快钱支付.type, bankId);
                    }
                    // The outcome came straight from the pay screen, so the resume query is
                    // switched off and the pending payment in the holder is cleared.
                    needOnResumeRefresh = false;
                    OrderConfirmDataHolder.getInstance().setPaymentId(null);
                    OrderConfirmDataHolder.getInstance().setPayType(ApiConstants.PayType.未选择.type);
                    break;
                case REQUEST_CODE_BIND_CARD:
                    // Runs only when the activity itself is the listener, because the rebuilt
                    // dialog reports back to it.
                    if (data != null && this instanceof OnPayDialogListener) {
                        String bankCardId1 = data.getStringExtra("bankCardId");
                        String cardNo = data.getStringExtra("cardNo");

                        createPayDialog(orderIdList, bankCardId1, cardNo, mOrderAmount, mPayOrderList, (OnPayDialogListener) this);
                    }
                    break;
                case REQUEST_CODE_USER_AUTHO_STATE:
                    if (data != null && data.getIntExtra("result", -1) != -1) {
                        createPayDialog(orderIdList, null, null, mOrderAmount, mPayOrderList, (OnPayDialogListener) this);
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which is how a payment finished in another app or screen gets
        // checked.
        checkOnResumePayResult();
    }

    /**
     * Queries only when the holder has a payment id and needOnResumeRefresh is true. When the
     * holder reports isWXPay, it returns early and leaves the id for the broadcast path. Otherwise
     * it dismisses the dialog and asks the router for the result. A non-zero code reports failure.
     * Code 0 reports success only for 百凌支付 and 快钱支付; other types only get a "支付成功" toast. The
     * callback does nothing when no pay orders are stored.
     */
    public void checkOnResumePayResult() {
        if (!StringUtil.isEmpty(OrderConfirmDataHolder.getInstance().getPaymentId())
                && needOnResumeRefresh) {
            final int payType = OrderConfirmDataHolder.getInstance().getPayType();
            if (OrderConfirmDataHolder.getInstance().isWXPay()) {
                // 微信支付成功与否单独在广播处理，可能成功，可能用户取消订单
                return;
            }
            // Captured into finals before the holder is reset below, because the router callback
            // may run after that reset.
            final String paymentId = OrderConfirmDataHolder.getInstance().getPaymentId();
            Toast.makeText(this, "正在查询支付状态，请稍候...", Toast.LENGTH_LONG).show();
            if (payTypeDialog != null) {
                payTypeDialog.dissMiss();
            }
            ZenderixRouter.getClient(this).build(RouterRules.CI_QUERY_PAY_RESULT).navigate(new RouterCallback() {
                @Override
                public void callback(Result result) {
                    if (result != null && mPayOrderList != null && mPayOrderList.size() > 0) {
                        if (result.getCode() != 0) {
                            onPaymentFailed(payType, paymentId);
                        } else if (payType == ApiConstants.PayType.百凌支付.type
                                || payType == ApiConstants.PayType.快钱支付.type) {
                            onPaymentSuccess(payType, paymentId);
                        } else {
                            Toast.makeText(BasePayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Cleared right after the query is launched, not in its callback, so a second resume
            // does not start another query.
            OrderConfirmDataHolder.getInstance().setPaymentId(null);
            OrderConfirmDataHolder.getInstance().setPayType(ApiConstants.PayType.未选择.type);
        }
        // Runs on every resume, whether or not a payment was pending.
        BatchSettingVO appSetting = SPStorage.getAppSetting(this);
        if (appSetting != null && appSetting.openBLPay) {
            checkUserCreditAuth();
        }
    }


    /**
     * Skipped for the 游客 login type and when openBLPay is off. The callback only refreshes the pay
     * dialog if it is currently showing.
     */
    public void checkUserCreditAuth() {
        BatchSettingVO appSetting = SPStorage.getAppSetting(mContext);
        int loginType = SPStorage.getLoginType(mContext);
        if (appSetting != null && appSetting.openBLPay && loginType != (ApiConstants.LoginType.游客.loginType)) {
            ZenderixRouter.getClient(this).build(RouterRules.CI_UPDATE_BL_CREDIT_AUTH).navigate(new RouterCallback() {
                @Override
                public void callback(Result result) {
                    if (payTypeDialog != null && payTypeDialog.isShowing()) {
                        payTypeDialog.updateView("");
                    }
                }
            });
        }
    }

    /**
     * Switches off the resume query, since this broadcast carries the outcome itself. A missing
     * "success" extra counts as failure. The outcome is handled 500 ms later through wxHandler.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.mirito.shopmall.product.shopcart.shopcar.receiver.OnWeChatPayReceiver")) {
                needOnResumeRefresh = false;
                boolean success = intent.getBooleanExtra("success", false);
                if (success) {
                    wxHandler.sendEmptyMessageDelayed(NEED_QUERY_SUCCESS_RESULT, 500);
                } else {
                    wxHandler.sendEmptyMessageDelayed(NEED_QUERY_FAILED_RESULT, 500);
                }
            }
        }
    };

    public abstract void onPaymentSuccess(int payType, String paymentId);

    public abstract void onPaymentFailed(int payType, String paymentId);


    /**
     * On success it dismisses the dialog and reports the first pay order's orderNo as 微信支付 to the
     * activity, if the activity is a listener. On failure it toasts, reports and clears the
     * holder. Both cases do nothing without a non-null first order.
     */
    private Handler wxHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEED_QUERY_SUCCESS_RESULT:
                    if (payTypeDialog != null) {
                        payTypeDialog.dissMiss();
                    }
                    if (mPayOrderList != null && mPayOrderList.size() > 0 && mPayOrderList.get(0) != null) {
                        if (BasePayActivity.this instanceof OnPayDialogListener) {
                            ((OnPayDialogListener) BasePayActivity.this).onShowDialogPaySuccess(ApiConstants.PayType.微信支付.type, mPayOrderList.get(0).orderNo);
                        }
                    }
                    break;
                case NEED_QUERY_FAILED_RESULT:
                    if (mPayOrderList != null && mPayOrderList.size() > 0 && mPayOrderList.get(0) != null) {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        if (BasePayActivity.this instanceof OnPayDialogListener) {
                            ((OnPayDialogListener) BasePayActivity.this).onShowDialogPayFailed(ApiConstants.PayType.微信支付.type, mPayOrderList.get(0).orderNo);
                        }
                        OrderConfirmDataHolder.getInstance().setPaymentId(null);
                        OrderConfirmDataHolder.getInstance().setPayType(ApiConstants.PayType.未选择.type);
                    }
                    break;
            }
        }
    };



    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // it is caught so onDestroy still clears the shared holder.
        if (myReceiver != null) {
            try {
                unregisterReceiver(myReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        OrderConfirmDataHolder.getInstance().clear();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when non-empty, so on restore getSerializable can give null.
        if (mPayOrderList != null && mPayOrderList.size() > 0) {
            outState.putSerializable(EXTRA_PAY_ORDER_LIST, mPayOrderList);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPayOrderList = (ArrayList<RQPayOrder>) savedInstanceState.getSerializable(EXTRA_PAY_ORDER_LIST);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Marker interface that only lowers this activity's receiver priority in onSubCreate.
     */
    public interface OrderDetailActivityReceiverPriority {
    }

}
