/*
 * Plain stand-in for the pay SDK's payment result. Billing is not available here, so the only
 * result it gives on its own is unpaid().
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResult implements Parcelable {

    public static final String UNPAID = "UNPAID";

    public String ret_code;
    public String ret_msg;
    public String result_pay;

    public PayResult(String ret_code, String ret_msg, String result_pay) {
        this.ret_code = ret_code;
        this.ret_msg = ret_msg;
        this.result_pay = result_pay;
    }

    public static PayResult unpaid() {
        return new PayResult(UNPAID, "未支付", UNPAID);
    }

    public boolean isPaid() {
        return "SUCCESS".equals(result_pay);
    }

    protected PayResult(Parcel in) {
        ret_code = in.readString();
        ret_msg = in.readString();
        result_pay = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ret_code);
        dest.writeString(ret_msg);
        dest.writeString(result_pay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            return new PayResult(in);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
