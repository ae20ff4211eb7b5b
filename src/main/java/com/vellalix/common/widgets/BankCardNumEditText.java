/*
 * EditText that regroups its characters into blocks of four separated by spaces after every edit,
 * then places the cursor. A TextWatcher records the text before and after each change and the
 * cursor offset. afterTextChanged then rebuilds the grouped string and calls setText, which runs
 * the watcher again. The repeated passes stop once a pass sees no change, which also resets
 * changeIndex.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class BankCardNumEditText extends EditText {
    String beforeStr = "";
    String afterStr = "";
    String changeStr = "";
    int index = 0;
    /**
     * False while the watcher's own setText is running, so the cursor offset computed by the outer
     * pass is not overwritten by the selection of intermediate text.
     */
    boolean changeIndex = true;
    /**
     * One slot, replaced by addOnTextChangedListener. It is notified on every change, including
     * reformatting passes.
     */
    private OnTextChangedListener listener;

    public BankCardNumEditText(Context context) {
        super(context);
        initListener();
    }

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public BankCardNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    public BankCardNumEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initListener();
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public void initListener() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
                afterStr = s.toString();
                if (changeIndex) {
                    index = getSelectionStart();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An unchanged text, such as a pass triggered by setText that produced identical
                // text, ends the cycle and lets the next user edit capture the cursor again.
                if (!"".equals(s.toString()) && s.toString() != null && !beforeStr.equals(afterStr)) {
                    changeIndex = false;
                    // Existing separators are stripped first so that grouping counts only the
                    // remaining characters.
                    char[] chars = s.toString().replace(" ", "").toCharArray();
                    changeStr = "";
                    // 每4位数字后插入一个空格
                    for (int i = 0; i < chars.length; i++) {
                        // A space follows every fourth character except the last, so there is no
                        // trailing space: eight digits give "1234 5678".
                        changeStr = changeStr + chars[i] + ((((i + 1) % 4) == 0 && (i + 1 != (chars.length))) ? " " : "");
                    }
                    if (afterStr.length() > beforeStr.length()) {
                        // Typing 5 after "1234" with the cursor at 5 gives changeStr "1234 5" of
                        // length 6, which equals index + 1. The cursor therefore moves to 6 - 5 +
                        // 5 = 6, after the new digit.
                        if (changeStr.length() == index + 1) {
                            index = changeStr.length() - afterStr.length() + index;
                        }
                        // Offsets 5, 10, 15 lie right after a separator; when more text follows,
                        // the cursor steps one further.
                        if (index % 5 == 0 && changeStr.length() > (index + 1)) {
                            index++;
                        }
                    } else if (afterStr.length() < beforeStr.length()) {
                        // Offsets 4, 9, 14 lie directly before a separator in the grouped text.
                        if (((index + 1) % 5 == 0) && index > 0 && changeStr.length() > (index + 1)) {
                            // 光标紧邻分隔空格时保持原位置
                        } else {
                            index = changeStr.length() - afterStr.length() + index;
                            if ((afterStr.length() % 5 == 0) && changeStr.length() > (index + 1)) {
                                index++;
                            }
                        }
                    }
                    setText(changeStr);
                    setSelection(index);
                } else {
                    changeIndex = true;
                }
            }
        });
    }

    public void addOnTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }
}
