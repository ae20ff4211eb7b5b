/*
 * Extends EditText with validation handed to a ValidateListener. When the field loses focus with
 * text in it, validate checks the text, turns it red on failure and may show a toast with the
 * listener's message. After a failure, the next edit that actually changes the text restores black
 * and clears the failed state. Separately, setErrorInputTextColor marks the field as in error,
 * after which every text change is also passed to the listener's afterTextChanged.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.ToastUtils;

public class InputEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {


    public InputEditText(Context context) {
        super(context);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }
    ValidateListener listener;
    boolean isPass = true;
    boolean hasError = false;
    String inputTxt;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String editStr = getText().toString();
            if (!TextUtils.isEmpty(editStr)) {
                validate(true);
            }
        }
    }

    /**
     * Returns the listener's verdict and keeps it in isPass. With no listener, isPass is left as
     * it was, which is true unless an earlier check failed. The text is saved in inputTxt so
     * afterTextChanged can tell a real edit from an unchanged one. A pass does not touch the
     * colour, because the reset to black happens in afterTextChanged.
     */
    public boolean validate(boolean toast) {
        if (listener != null) {
            inputTxt = getText().toString();
            isPass = listener.validateText(this);
            if (!isPass) {
                setTextColor(getContext().getResources().getColor(R.color.text_red));
                if (toast) {
                    ToastUtils.show(getContext(), listener.getErrorMsg(this));
                }
            }
        }
        return isPass;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!isPass && !TextUtils.equals(s.toString(), inputTxt)) {
            setTextColor(getContext().getResources().getColor(R.color.text_black));
            inputTxt = null;
            // The condition above guarantees isPass was false, so this sets it back to true.
            isPass = !isPass;
        }

        //如果检测到在提交订单时输入不符合规则,会进行检测输入框里面的规则同时切换输入框的颜色
        if (hasError && listener != null) {
            // hasError is set only through setErrorInputTextColor.
            listener.afterTextChanged(this);
        }
    }

    public void setValidateListener(ValidateListener listener) {
        this.listener = listener;
    }

    /**
     * 验证对应的edittext输入的字符串是否有效
     */
    public interface ValidateListener {
        boolean validateText(TextView tv);
        String getErrorMsg(TextView tv);
        void afterTextChanged(TextView tv);
    }

    /**
     * 根据是否有错误来设置对应的输入框颜色
     */
    public void setErrorInputTextColor(boolean muHasError) {
        this.hasError = muHasError;
        if(this.hasError){
            this.setTextColor(this.getContext().getResources().getColor(R.color.text_red));
        } else {
            this.setTextColor(this.getContext().getResources().getColor(R.color.text_black));
        }

    }

}
