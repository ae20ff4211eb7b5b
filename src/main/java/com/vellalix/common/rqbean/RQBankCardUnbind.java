/*
 * Request extending RQBase to unbind a bank card by its binding id, which the caller assigns after
 * construction.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQBankCardUnbind extends RQBase {

	/**
     * 银行卡绑定id
     */
    public String bankCardId;

    public RQBankCardUnbind(Context context) {
        super(context);
    }

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("RQBankCardUnbind{");
		sb.append("bankCardId='").append(bankCardId).append('\'');
		sb.append('}');
		// The base class's text follows the closing brace directly, with no separator.
		sb.append(super.toString());
		return sb.toString();
	}
}
