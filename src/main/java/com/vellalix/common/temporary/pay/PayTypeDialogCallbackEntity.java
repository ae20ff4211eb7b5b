/*
 * Carries either a payment result string or the pay-type dialog; each constructor sets one field
 * and leaves the other null.
 */
package com.vellalix.common.temporary.pay;

import com.vellalix.common.widgets.BaseDialog;

public class PayTypeDialogCallbackEntity {
    public String payResult;
    public BaseDialog payTypeDialog;
    public PayTypeDialogCallbackEntity(String payResult) {
        this.payResult = payResult;
    }

    public PayTypeDialogCallbackEntity(BaseDialog payTypeDialog) {
        this.payTypeDialog = payTypeDialog;
    }

}
