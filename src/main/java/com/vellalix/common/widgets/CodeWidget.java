/*
 * Shows a row of single-character input boxes for a verification code and reports the joined text
 * once every box is filled. initView builds the boxes and gives each a text watcher and key
 * listener: typing moves focus forward, delete on an empty box moves back, and multi-character
 * input is extracted and spread by pasteCode. afterInput then locks the boxes, shows the re-input
 * link and calls OnCodeWidgetListener, while reInput or clear unlock and empty them again. The
 * listener is set through setShow.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ValidateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CodeWidget extends LinearLayout implements View.OnClickListener {

    /**
     * One EditText per blank, in display order; positions match the finalIndex captured by each
     * box's listeners.
     */
    private List<EditText> editTextList;
    private TextView tv_re_input;
    private OnCodeWidgetListener listener;

    public CodeWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public CodeWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CodeWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public CodeWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_code_layout, this, true);
        setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout addView = findViewById(R.id.layout_code_add);
        tv_re_input = findViewById(R.id.tv_re_input);
        tv_re_input.setOnClickListener(this);
        editTextList = new ArrayList<>();
        TypedArray array = null;
        if (context != null && attrs != null) {
            array = context.obtainStyledAttributes(attrs, R.styleable.Code_blank);
        }
        // With attrs the count comes from blank_count and falls back to 0 when it is absent, which
        // builds no boxes; without attrs, as in the one-argument constructor, it is 6.
        final int blankCount;
        if (array != null) {
            blankCount = array.getInt(R.styleable.Code_blank_blank_count, 0);
            array.recycle();
        } else {
            blankCount = 6;
        }
        for (int index = 0; index < blankCount; index++) {
            View code = LayoutInflater.from(context).inflate(R.layout.widget_code, null);
            final EditText et = code.findViewById(R.id.et_blank_widget);
            editTextList.add(et);
            addView.addView(code);
        }
        for (int index = 0; index < editTextList.size(); index++) {
            final EditText et = editTextList.get(index);
            // Copied into finals so each anonymous listener knows its own box position and the
            // total.
            final int finalIndex = index;
            final int finalBlankCount = blankCount;
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // More than one character means pasted or fast input. The text goes through
                    // ValidateUtils.extractSmsCode, then the box is either emptied or the result is spread over
                    // all boxes.
                    if (s.toString().length() > 1) {
                        String code = ValidateUtils.extractSmsCode(s.toString());
                        if (StringUtil.isEmpty(code)) {
                            et.setText("");
                        } else {
                            pasteCode(code);
                            if (ValidateUtils.isSmsCode(code)) {
                                // Each box's setText already ran afterInput.
                                return;
                            }
                        }
                    } else if (s.toString().length() > 0) {
                        // The last box keeps focus after typing; afterInput below decides whether
                        // the code is complete.
                        if (finalIndex < finalBlankCount - 1) {
                            editTextList.get(finalIndex + 1).requestFocus();
                        }
                    }
                    // Reached for empty text, a single character, or an extracted code that
                    // isSmsCode rejects. In the emptied case, setText("") first re-enters this
                    // watcher with empty text.
                    afterInput();
                }
            });
            et.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Delete on an already empty box only moves focus to the previous box; it does
                    // not clear that box. Returning false lets the EditText still handle the key.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (et.getText().toString().length() == 0) {
                            if (finalIndex > 0) {
                                editTextList.get(finalIndex - 1).requestFocus();
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    public void setShow(OnCodeWidgetListener listener) {
        this.listener = listener;
    }

    public void pasteCode(String code) {
        if (code != null) {
            // Only a code that passes ValidateUtils.isSmsCode is spread; otherwise the boxes are left as
            // they are.
            if (ValidateUtils.isSmsCode(code)) {
                for (int index = 0; index < editTextList.size(); index++) {
                    // Needs a code accepted by isSmsCode to have at least one character per box.
                    // Each setText fires that box's watcher, so the final box's watcher runs
                    // afterInput with every box full and reports the code.
                    editTextList.get(index).setText(String.valueOf(code.charAt(index)));
                    editTextList.get(index).setSelection(editTextList.get(index).getText().toString().length());
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the re-input link is handled here; the click tracking call runs for every click.
        if (v == tv_re_input) {
            reInput();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 重新输入
     */
    public void reInput() {
        // Same reset as clear, plus focus on the first box and the clear callback; get(0) needs at
        // least one box.
        for (EditText editText : editTextList) {
            editText.setText("");
            editText.setEnabled(true);
        }
        tv_re_input.setVisibility(View.GONE);
        editTextList.get(0).requestFocus();
        if (listener != null) {
            listener.onPromotionCodeInputClear();  // 重新输入
        }
    }

    /**
     * Resets and unlocks the boxes without moving focus or notifying the listener.
     */
    public void clear() {
        for (EditText editText : editTextList) {
            editText.setText("");
            editText.setEnabled(true);
        }
        tv_re_input.setVisibility(View.GONE);
    }

    /**
     * Stops at the first empty box. Only when all boxes are non-empty does it lock them and send
     * their texts joined in list order, e.g. boxes 1,2,3,4,5,6 give "123456". With zero boxes
     * isOver stays true and an empty string is reported.
     */
    private void afterInput() {
        boolean isOver = true;
        for (EditText editText : editTextList) {
            if (editText.getText().toString().length() < 1) {
                isOver = false;
                break;
            }
        }
        if (isOver) {
            //每个空已全部填满
            tv_re_input.setVisibility(View.VISIBLE);
            String inputStr = "";
            for (EditText editText : editTextList) {
                // Disabled boxes take no more input until reInput or clear enables them.
                editText.setEnabled(false);
                inputStr = inputStr + editText.getText().toString();
            }
            if (listener != null) {
                listener.onPromotionCodeInputOver(inputStr);
            }
        }
    }

    /**
     * onPromotionCodeInputOver is called from afterInput with the full code;
     * onPromotionCodeInputClear is called only from reInput, not from clear.
     */
    public interface OnCodeWidgetListener {
        void onPromotionCodeInputOver(String input);

        void onPromotionCodeInputClear();
    }

}
