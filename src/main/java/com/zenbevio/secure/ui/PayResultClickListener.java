/*
 * Click handler for the result page's header close view: it stores the page's payResult into its
 * PayInfo and then reports the click to the analytics helper.
 */
package com.zenbevio.secure.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PayResultClickListener implements View.OnClickListener {

    final PayResultPage owner;

    PayResultClickListener(PayResultPage owner)
    {
        this.owner = owner;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v){
        this.owner.payInfo.setPayResult(this.owner.payResult);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
