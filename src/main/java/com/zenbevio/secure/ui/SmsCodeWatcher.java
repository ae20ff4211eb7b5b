/*
 * Text watcher that enables the SMS page's confirm button only when the code has exactly six
 * characters once spaces are removed, e.g. "123 456"; anything else, including empty text,
 * disables it.
 */
package com.zenbevio.secure.ui;

import android.text.Editable;

import com.zenbevio.secure.util.TextUtil;
import com.zenbevio.secure.util.TextWatcherAdapter;

class SmsCodeWatcher extends TextWatcherAdapter {

    final SmsVerifyPage owner;

    SmsCodeWatcher(SmsVerifyPage owner)
    {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        super.afterTextChanged(editable);
        String contents = editable.toString();
        if (!TextUtil.isEmpty(contents) && contents.replaceAll(" ", "").length() == 6){
            owner.confirmButton.setEnabled(true);
        }else{
            owner.confirmButton.setEnabled(false);
        }
    }
}
