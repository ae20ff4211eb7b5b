/*
 * Keeps the cursor at the end of an EditText's text by overriding selection changes.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Describe:光标始终保持在文本末尾
 */
public class CustomEditTextVTwo extends EditText {

    public CustomEditTextVTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any selection other than a caret at text.length() is moved there by setSelection, and this
     * call returns without reaching super.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
