/*
 * Colours a text by building a SpannableString: one span covers the whole text, and for each key
 * found in the text further spans cover its occurrences, found from left to right. The result is
 * then set as the view's text. A null text is shown as empty.
 */
package com.mirito.component.developmodel.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.Map;

/**
 * A TextView that shows its text in one colour with some words in their own colours.
 */
public class PartColorTextView extends AppCompatTextView {

    public PartColorTextView(Context context) {
        super(context);
    }

    public PartColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text in defaultColor; every occurrence of a key of keyWords takes that key's colour.
     */
    public void setPartColorText(String text, Map<String, Integer> keyWords, int defaultColor) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        // Set first, so the keyword spans are added over it for their own ranges.
        spannable.setSpan(new ForegroundColorSpan(defaultColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (keyWords != null) {
            for (Map.Entry<String, Integer> keyWord : keyWords.entrySet()) {
                String word = keyWord.getKey();
                // An empty key would be found again at the same index each time, so the search
                // loop would never end.
                if (word == null || word.isEmpty()) {
                    continue;
                }
                int start = text.indexOf(word);
                while (start >= 0) {
                    // The colour is unboxed here, so a null colour value throws.
                    spannable.setSpan(new ForegroundColorSpan(keyWord.getValue()), start, start + word.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The search resumes after the match, so overlapping occurrences are not
                    // coloured. Example: in "aaa" the key "aa" is coloured only at index 0.
                    start = text.indexOf(word, start + word.length());
                }
            }
        }
        setText(spannable);
    }
}
