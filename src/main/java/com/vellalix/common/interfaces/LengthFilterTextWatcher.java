/*
 * Gives a TextWatcher whose beforeTextChanged and afterTextChanged do nothing, so a subclass only
 * has to write onTextChanged.
 */
package com.vellalix.common.interfaces;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class LengthFilterTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
