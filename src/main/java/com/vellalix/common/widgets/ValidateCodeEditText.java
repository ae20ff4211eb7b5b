/*
 * Code-entry box built from an inflated layout: one EditText takes the input and a row of
 * TextViews shows it, one character per box. Every text change goes first to an optional outside
 * TextWatcher (its afterTextChanged only) and then into the boxes through fillWords. fillWords
 * also highlights the box at the current input position, and losing focus clears that highlight.
 * drawChild skips drawing the EditText, so only the boxes are visible while the EditText still
 * takes the typing.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;

public class ValidateCodeEditText extends FrameLayout {

    private EditText mEditText;
    private TextView[] mWordViews;

    public TextWatcher mRemoteTextWatcher;

    public ValidateCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ValidateCodeEditText(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        View.inflate(context, R.layout.register_edit_text_view_v2, this);
        LinearLayout wordContainer = (LinearLayout) findViewById(R.id.words_container);
        mEditText = (EditText) findViewById(R.id.input_handler);

        // Every child of the container is used as a box, in layout order. The box count is the
        // largest number of characters fillWords can show.
        final int count = wordContainer.getChildCount();
        mWordViews = new TextView[count];
        for (int i = 0; i < count; ++i) {
            mWordViews[i] = (TextView) wordContainer.getChildAt(i);
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The outside watcher sees the text before the boxes are refreshed.
                if (mRemoteTextWatcher != null) {
                    mRemoteTextWatcher.afterTextChanged(s);
                }
                fillWords(s);
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //获得焦点时标出当前输入位置，失去焦点时清除标记
                if (hasFocus) {
                    // On regaining focus the highlight comes back; because the text is trimmed,
                    // leading and trailing spaces are not counted then.
                    fillWords(mEditText.getText().toString().trim());
                } else {
                    notFocus();
                }
            }
        });
    }

    private void notFocus() {
        for (TextView wordView : mWordViews) {
            wordView.setBackgroundResource(R.drawable.edit_view_bg_line_v2);
        }
    }

    public void editRequestFocus() {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // The soft keyboard is requested 500 ms after the focus request, through the view's
        // message queue. A null input manager is checked and skipped.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                final InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(mEditText, 0);
                }

            }
        }, 500);
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public CharSequence getText() {
        return mEditText.getText();
    }

    /**
     * Expects no more characters than boxes, since character i goes into box i. With 6 boxes,
     * "123" fills boxes 0 to 2 and highlights box 3, while "123456" fills all six and highlights
     * box 5, the last one.
     */
    private void fillWords(CharSequence editableText) {
        final TextView[] wordViews = mWordViews;
        for (TextView wordView : wordViews) {
            wordView.setText("");
            wordView.setBackgroundResource(R.drawable.edit_view_bg_line_v2);
        }

        if (editableText == null) {
            return;
        }

        String text = editableText.toString();
        int i = 0;

        final int length = text.length();
        for (i = 0; i < length; ++i) {
            wordViews[i].setText(String.valueOf(text.charAt(i)));
        }
        if (wordViews.length >= length && length >= 0) {
            TextView textView;
            if (wordViews.length == length) {
                textView = wordViews[length - 1];
            } else {
                textView = wordViews[length];
            }
            textView.setBackgroundResource(R.drawable.edit_view_red_bg_line_v2);
        }
    }

    @Override
    protected boolean drawChild(@NonNull Canvas canvas, @NonNull View child, long drawingTime) {
        // Returning true for the EditText without calling super means it is never drawn; other
        // children draw normally.
        return child == mEditText || super.drawChild(canvas, child, drawingTime);
    }


    /**
     * Replaces any earlier watcher; only its afterTextChanged is called.
     */
    public void setRemoteTextWater(TextWatcher textWatcher) {
        this.mRemoteTextWatcher = textWatcher;
    }
}
