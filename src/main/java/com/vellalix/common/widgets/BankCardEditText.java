/*
 * Bank card field that validates its text through a ValidateListener when focus leaves with text
 * present. On failure it turns the text red and, on request, shows the listener's error message as
 * a toast. It registers itself as the parent's single text-change listener. The first edit away
 * from the rejected text restores black text and the passing state. External text listeners are
 * reached through addClearTextChanged.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.ToastUtils;

public class BankCardEditText extends BankCardNumEditText implements View.OnFocusChangeListener, BankCardNumEditText.OnTextChangedListener {
    InputEditText.ValidateListener listener;
    /**
     * Stays true until a validation fails, and is reset by the next edit that changes the text.
     */
    boolean isPass = true;
    /**
     * The text at the time of the failed validation, compared in onTextChanged to detect a real
     * edit.
     */
    String inputTxt;
    boolean hasError = false;
    OnTextChangedListener clearListener;

    public BankCardEditText(Context context) {
        super(context);
        this.setOnFocusChangeListener(this);
        addOnTextChangedListener(this);
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnFocusChangeListener(this);
        addOnTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Empty text is not validated on blur.
        if (!hasFocus && !TextUtils.isEmpty(getText()))
            validate(true);
    }

    public boolean validate(boolean showError) {
        if (listener != null) {
            inputTxt = getText().toString();
            // Without a listener, validate returns the last stored result unchanged.
            isPass = listener.validateText(this);
            if (!isPass) {
                setTextColor(getContext().getResources().getColor(R.color.text_red));
                if (showError)
                    ToastUtils.show(getContext(), listener.getErrorMsg(this));
            }
        }
        return isPass;
    }

    public void setValidateListener(InputEditText.ValidateListener listener) {
        this.listener = listener;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Flips isPass from false back to true only when the text differs from the rejected value.
        // Re-entries during reformatting that leave the same text keep the error color.
        if (!isPass && !TextUtils.equals(s.toString(), inputTxt)) {
            setTextColor(getContext().getResources().getColor(R.color.text_black));
            inputTxt = null;
            isPass = !isPass;
        }
        // hasError is set by setErrorInputTextColor and lets the validate listener react to every
        // edit while an external error is shown.
        if (hasError && listener != null) listener.afterTextChanged(this);
        if (clearListener != null) clearListener.onTextChanged(s, start, before, count);
    }

    public void setErrorInputTextColor(boolean hasError) {
        this.hasError = hasError;
        if (this.hasError) {
            setTextColor(getContext().getResources().getColor(R.color.text_red));
        } else {
            setTextColor(getContext().getResources().getColor(R.color.text_black));
        }
    }

    public void addClearTextChanged(OnTextChangedListener clearListener) {
        this.clearListener = clearListener;
    }

}
