/*
 * Plain stand-in for the pay SDK's SMS code input.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class InputSmsEditText extends EditText {

    public InputSmsEditText(Context context) {
        super(context);
    }

    public InputSmsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
