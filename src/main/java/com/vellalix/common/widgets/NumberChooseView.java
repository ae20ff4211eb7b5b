/*
 * A quantity stepper: a number field between minus and plus buttons, kept within minNumber and
 * maxNumber, that reports changes to an OnNumberChangeListener. The buttons change currentNumber,
 * clamp it and write it to the field. Every write, whether from a button, from setCurrentNumber or
 * from typing, runs the text watcher, which parses and clamps again and sets the buttons' alpha.
 * Because the watcher writes clamped text back, it re-enters itself once, and the nested pass
 * finds the value on the bound and stops. Set the bounds before calling setCurrentNumber, since
 * the setters only store them.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NumberChooseView extends LinearLayout {
    /**
     * Starts at 1 and is replaced by setCurrentNumber(minNumber) at the end of initView.
     */
    private int currentNumber = 1;
    private int minNumber = 1;
    private int maxNumber = Integer.MAX_VALUE;
    private Context context;

    public ImageView subNumberIV;
    /**
     * 数字输入框，可以输入数字
     */
    public EditText numberET;
    public ImageView addNumberIV;
    private LinearLayout addLL, subLL;
    private OnNumberChangeListener listener;
    private LinearLayout layout_number;

    /**
     * Border pieces: the first four follow isShowStroke, and the two beside the field take the
     * stroke color and the optional vertical margin.
     */
    View stroke_left , stroke_top , stroke_right, stroke_bottom, stroke_eidt_left , stroke_eidt_right;

    private boolean isShowBtnBg;
    /**
     * Stays false when no attributes are given, so in that case the buttons pull focus to this
     * view on each click.
     */
    private boolean numberHasFocus;

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    public NumberChooseView(Context context) {
        this(context, null);
    }

    public NumberChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.widget_number_view_v2, this, true);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        layout_number = (LinearLayout) this.findViewById(R.id.layout_number);
        subNumberIV = (ImageView) this.findViewById(R.id.sub_number_iv);
        numberET = (EditText) this.findViewById(R.id.number_tv);
        addNumberIV = (ImageView) this.findViewById(R.id.add_number_iv);
        addLL = (LinearLayout) this.findViewById(R.id.ll_add);
        subLL = (LinearLayout) this.findViewById(R.id.ll_sub);

        stroke_left = (View) this.findViewById(R.id.stroke_left);
        stroke_top = (View) this.findViewById(R.id.stroke_top);
        stroke_right = (View) this.findViewById(R.id.stroke_right);
        stroke_bottom = (View) this.findViewById(R.id.stroke_bottom);
        stroke_eidt_left = (View) this.findViewById(R.id.stroke_eidt_left);
        stroke_eidt_right = (View) this.findViewById(R.id.stroke_eidt_right);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberChooseView);

            //步进器文字大小
            float size = ta.getDimensionPixelSize(R.styleable.NumberChooseView_numTextSize,
                    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics())));
            //步进器文字颜色
            int color = ta.getColor(R.styleable.NumberChooseView_numTextColor, 0xff212121);
            
            boolean isShowStroke = ta.getBoolean(R.styleable.NumberChooseView_isShowStroke, true);
            int um = ta.getColor(R.styleable.NumberChooseView_editStrokeLRColor, 0xffbdbdbd);
            // Margin in pixels, applied above and below both inner strokes; 0 leaves their layout
            // margins untouched.
            int umh = ta.getDimensionPixelSize(R.styleable.NumberChooseView_editStrokeTBMargin, 0);

            // numberBg may be a drawable reference or a color. getResourceId gives -1 for a plain
            // color value, which is then read as a color; an absent attribute sets color 0.
            int id = ta.getResourceId(R.styleable.NumberChooseView_numberBg, -1);
            if (id == -1) {
                int clo = ta.getColor(R.styleable.NumberChooseView_numberBg, 0);
                layout_number.setBackgroundColor(clo);
            } else {
                layout_number.setBackgroundResource(id);
            }

            isShowBtnBg = ta.getBoolean(R.styleable.NumberChooseView_isShowBtnBg, true);

            //默认显示为ic2_minus_small_normal
            int minusIcon = ta.getResourceId(R.styleable.NumberChooseView_minusIcon, R.drawable.ic2_minus_small_normal);
            //默认显示为ic2_add_small_normal
            int addIcon = ta.getResourceId(R.styleable.NumberChooseView_plusIcon, R.drawable.ic2_add_small_normal);
            //是否显示焦点
            numberHasFocus = ta.getBoolean(R.styleable.NumberChooseView_numberHasFocus, true);

            // Recycled after all attribute reads; the TypedArray must not be used after this
            // point.
            ta.recycle();

            stroke_left.setVisibility(isShowStroke ? VISIBLE : GONE);
            stroke_top.setVisibility(isShowStroke ? VISIBLE : GONE);
            stroke_right.setVisibility(isShowStroke ? VISIBLE : GONE);
            stroke_bottom.setVisibility(isShowStroke ? VISIBLE : GONE);

            stroke_eidt_left.setBackgroundColor(um);
            stroke_eidt_right.setBackgroundColor(um);


                // The cast assumes the inner strokes sit in a LinearLayout; null params leave the
                // margin unset.
                if (umh > 0) {
                    LinearLayout.LayoutParams params = (LayoutParams) stroke_eidt_left.getLayoutParams();
                    if (params != null) {
                        params.topMargin = umh;
                        params.bottomMargin = umh;
                        stroke_eidt_left.setLayoutParams(params);
                    }
                }
                if (umh > 0) {
                    LinearLayout.LayoutParams params = (LayoutParams) stroke_eidt_right.getLayoutParams();
                    if (params != null) {
                        params.topMargin = umh;
                        params.bottomMargin = umh;
                        stroke_eidt_right.setLayoutParams(params);
                    }
                }

            subNumberIV.setImageResource(minusIcon);
            addNumberIV.setImageResource(addIcon);
            numberET.setTextColor(color);
            // The size was resolved to pixels (16 sp by default), so it is applied in px to avoid
            // scaling it twice.
            numberET.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        subNumberIV.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Unless numberHasFocus is set, gives focus to this container, taking it away from
                // the field.
                if(!numberHasFocus) {
                    NumberChooseView.this.setFocusable(true);
                    NumberChooseView.this.setFocusableInTouchMode(true);
                    NumberChooseView.this.requestFocus();
                }

                // Decrements, then clamps. At 1 with min 1 it goes to 0, snaps back to 1, dims
                // minus, and fires belowMinCount(1) and then onNumberChange(1) with the unchanged
                // value.
                currentNumber--;
                if (currentNumber <= minNumber) {
                    currentNumber = minNumber;
                    setSubEnable(false);
                    if (listener != null) {
                        listener.belowMinCount(minNumber);
                    }
                } else {
                    setSubEnable(true);
                }

                // Runs the text watcher, which sees the field equal to currentNumber and so
                // reports no second change; this handler reports the change below.
                setText(currentNumber);

                if (listener != null) {
                    listener.onNumberChange(currentNumber);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addNumberIV.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if(!numberHasFocus) {
                    NumberChooseView.this.setFocusable(true);
                    NumberChooseView.this.setFocusableInTouchMode(true);
                    NumberChooseView.this.requestFocus();
                }

                // Mirrors the minus button: reaching maxNumber snaps to it, dims plus and fires
                // aboveMaxCount before onNumberChange.
                currentNumber++;
                if (currentNumber >= maxNumber) {
                    currentNumber = maxNumber;
                    setAddEnable(false);
                    if (listener != null) {
                        listener.aboveMaxCount(maxNumber);
                    }
                } else {
                    setAddEnable(true);
                }

                setText(currentNumber);

                if (listener != null) {
                    listener.onNumberChange(currentNumber);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        numberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the field is cleared, currentNumber falls back to minNumber without
                // changing the text or telling the listener.
                if (StringUtil.isEmpty(s.toString())) {
                    currentNumber = minNumber;
                } else {
                    // When the bounds are inverted, both buttons are dimmed, the number becomes 0,
                    // isOnclick is set and a toast is shown; this repeats on every text change
                    // while the bounds stay that way.
                    if (minNumber > maxNumber) {
                        currentNumber = 0;
                        setSubEnable(false);
                        setAddEnable(false);
                        isOnclick = true;
                        ToastUtils.show(context, "当前可购买数量小于起购数量，无法购买");
                    } else {
                        int number;
                        try {
                            number = Integer.parseInt(s.toString());
                            // Below min, belowMinCount fires and min is written back. That setText
                            // re-enters this watcher: the nested pass sees number equal to min,
                            // sets currentNumber and reports it, so the outer pass then finds
                            // nothing new. For example, with min 2 a typed 0 ends as 2.
                            if (number <= minNumber) {
                                setSubEnable(false);
                                if (number < minNumber) {
                                    if (listener != null) {
                                        listener.belowMinCount(minNumber);
                                    }
                                    number = minNumber;
                                    setText(minNumber);
                                }
                            } else {
                                setSubEnable(true);
                            }
                            // Max works the same way: with max 5, a typed 9 fires aboveMaxCount(5)
                            // and writes 5 back.
                            if (number >= maxNumber) {
                                setAddEnable(false);
                                if (number > maxNumber) {
                                    if (listener != null) {
                                        listener.aboveMaxCount(maxNumber);
                                    }
                                    number = maxNumber;
                                    setText(maxNumber);
                                }
                            } else {
                                setAddEnable(true);
                            }
                        } catch (NumberFormatException e) {
                            // Text that does not parse as an int, such as digits beyond int range,
                            // resets to minNumber; the setText re-enters the watcher.
                            number = minNumber;
                            setText(minNumber);
                        }
                        // Only a real change reaches the listener, so rewriting the same text is
                        // silent.
                        if (currentNumber != number) {
                            currentNumber = number;
                            if (listener != null) {
                                listener.onNumberChange(currentNumber);
                            }
                        }
                    }
                }
            }
        });

        // Shows the starting value; this also runs the watcher once to set both buttons' alpha,
        // and no listener is set yet.
        setCurrentNumber(minNumber);
    }

    /**
     * Set only when the bounds are inverted, and nothing in this class clears it.
     */
    public boolean isOnclick = false;

    public boolean getIsOnclick() {
        return isOnclick;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        // Only stores the bound; the shown number and the alpha update on the next
        // setCurrentNumber, click or edit.
        this.minNumber = minNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    /**
     * Clamps to min and then to max, and inverted bounds force 0: with min 1 and max 10, 0 becomes
     * 1 and 12 becomes 10. The watcher then sees the field equal to currentNumber, so no
     * onNumberChange follows.
     */
    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
        if (this.currentNumber <= minNumber) {
            this.currentNumber = minNumber;
        }
        if (this.currentNumber >= maxNumber) {
            this.currentNumber = maxNumber;
        }
        if (minNumber > maxNumber) {
            this.currentNumber = 0;
        }
        setText(this.currentNumber);
    }

    private void setAddEnable(boolean enable) {
        // Only dims the button; its click handler still runs, and the handlers do the clamping
        // instead.
        addNumberIV.setAlpha(enable ? 1f : 0.4f);
    }

    public void setSubEnable(boolean enable) {
        subNumberIV.setAlpha(enable ? 1f : 0.4f);
    }

    private void setText(int number) {
        String strTmp =String.valueOf(number);
        numberET.setText(strTmp);
        // Puts the cursor at the end so that typing continues after the digits.
        numberET.setSelection(strTmp.length());
    }

    public interface OnNumberChangeListener {
        /**
         * Called with the new value after each change from a button or from edited text.
         */
        void onNumberChange(int currentCount);

        void aboveMaxCount(int maxCount);

        void belowMinCount(int minCount);
    }

    public void showKeyBoard() {
        // Focuses the field first, then asks the input method to show the keyboard for it.
        numberET.requestFocus();
        //开启软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示或者隐藏输入法
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.showSoftInput(numberET, InputMethodManager.SHOW_FORCED);
    }
}
