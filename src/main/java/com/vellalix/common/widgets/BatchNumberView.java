/*
 * A quantity picker with minus and plus buttons around a number field, inflated from one of seven
 * layouts picked by the batchLayout attribute. The buttons step currentNumber by breakUpQuantity
 * and clamp it between minNumber and maxNumber. Typed input is checked 500 ms after the last
 * keystroke by setEditNumberText, which snaps the value to a multiple of the step and into range.
 * Each accepted value is written through setText, which also records mLastEditNumber as the value
 * to restore after bad input, and the listener is told of the change. The text watcher is detached
 * around writes made by the buttons and setters, and is attached again only when the number field
 * is tapped, so only user typing schedules validation.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BatchNumberView extends RelativeLayout{
    public ImageView iv_batch_number_minus;
    public EditText et_batch_number;
    public ImageView iv_batch_number_plus;

    public TextView btn_batch_number_minus;
    public TextView btn_batch_number;
    public TextView btn_batch_number_plus;

    TextView tv_number_unit;

    private int minNumber = 1;//最少购买数量
    private int maxNumber = 10000;//最多购买数量
    private int currentNumber = 1;//当前购买数量
    /**
     * Value shown instead of minNumber when the count falls below the minimum, whether from a
     * minus tap or from typed input.
     */
    private int showMinNumber = 0;//显示的最小值

    /**
     * Read by the min-above-max branch of setEditNumberText to decide whether to toast, then reset
     * to true, so setCurrentNumber(int, boolean) can suppress a single toast.
     */
    private boolean isToast = true;

    private Context context;
    private NumberChooseView.OnNumberChangeListener listener;

    private int mLayoutType;//布局类型
    /**
     * Step size; setBreakUpQuantity keeps it at least 1, so the step arithmetic and the modulo
     * check never use zero.
     */
    private int breakUpQuantity = 1;//拆零数量
    private boolean canEidt = true;//是否可以编辑

    /**
     * Last value written by setText, or parsed when the number field is tapped; it is restored
     * when typed input is not a multiple of the step, and by the award layout when plus overshoots
     * maxNumber.
     */
    private int mLastEditNumber;//上次输入有效数字

    public BatchNumberView(Context context) {
        super(context);
        initViews(context,null);
    }

    public BatchNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }

    public BatchNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs);
    }

    private void initViews(Context context,AttributeSet attrs) {
        this.context = context;
        // A view built in code has no attributes and gets the product list layout, code 0.
        mLayoutType = ViewType.PRODUCT_LIST.type;
        if(attrs != null){
            TypedArray tArray = context.obtainStyledAttributes(attrs,R.styleable.BatchNumberView);
            mLayoutType = tArray.getInteger(R.styleable.BatchNumberView_batchLayout,ViewType.PRODUCT_LIST.type);
            tArray.recycle();
        }
        // Codes 0 to 6 each pick a layout, and any other value falls back to the product list
        // layout. Every layout must contain all seven ids looked up below, because they are used
        // without null checks.
        switch (mLayoutType){
            case 0://商品列表
                LayoutInflater.from(context).inflate(R.layout.widget_batch_number,this,true);
                break;
            case 1://分类单位+价格
                LayoutInflater.from(context).inflate(R.layout.widget_batch_number_for_category,this,true);
                break;
            case 2://推荐的礼物
                LayoutInflater.from(context).inflate(R.layout.widget_batch_number_recommended,this,true);
                break;
            case 3://商品详情页数量选择
                LayoutInflater.from(context).inflate(R.layout.widget_batch_number_detail,this,true);
                break;
            case 4://分类单位+小计
                LayoutInflater.from(context).inflate(R.layout.widget_batch_number_for_category_b,this,true);
                break;
            case 5://礼券中心
                LayoutInflater.from(context).inflate(R.layout.widget_batch_number_add_award,this,true);
                break;
            case 6://扫码页数量显示字段
                LayoutInflater.from(context).inflate(R.layout.widget_batch_number_add_scan,this,true);
                break;
            default:
                LayoutInflater.from(context).inflate(R.layout.widget_batch_number,this,true);
                break;
        }
        iv_batch_number_minus = (ImageView) findViewById(R.id.iv_batch_number_minus);
        et_batch_number = (EditText) findViewById(R.id.et_batch_number);
        iv_batch_number_plus = (ImageView) findViewById(R.id.iv_batch_number_plus);

        btn_batch_number_minus = (TextView) findViewById(R.id.btn_batch_number_minus);
        btn_batch_number = (TextView) findViewById(R.id.btn_batch_number);
        btn_batch_number_plus = (TextView) findViewById(R.id.btn_batch_number_plus);

        tv_number_unit = (TextView) findViewById(R.id.tv_number_unit);


        //回车键
        et_batch_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only Enter, moves focus to the next view below, or hides
                // the keyboard when there is none; returning true consumes the action so the
                // default handling does not run.
                View nextFocusView = v.focusSearch(View.FOCUS_DOWN);//查找v的“下一个”组件，焦点方向向下
                if(null != nextFocusView){
                    nextFocusView.requestFocus(View.FOCUS_DOWN);
                }else{
                    //寻找不到下一个组件时，直接关闭键盘
                    InputMethodManager imm = ((InputMethodManager)getContext().getSystemService(getContext().INPUT_METHOD_SERVICE));
                    if(imm != null){
                        imm.hideSoftInputFromWindow(et_batch_number.getWindowToken(),0);
                    }
                }
                return true;
            }
        });


        btn_batch_number_minus.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When editing is off, the click is still passed to the analytics helper, which
                // every exit path calls, and is then ignored.
                if(!canEidt){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dropping focus and detaching the watcher keeps the setText below from scheduling
                // a typed-input validation; the watcher stays off until the number field is tapped
                // again.
                numberNoFocus();
                et_batch_number.removeTextChangedListener(mEditTextWatcher);
                currentNumber = currentNumber-breakUpQuantity;
                // Example: step 6, min 12, showMinNumber 0, current 12: 12 - 6 = 6 is below 12, so
                // belowMinCount(12) fires and the value becomes 0, not 6.
                if(currentNumber < minNumber){
                    if(listener != null){
                        listener.belowMinCount(minNumber);
                    }
                    currentNumber = showMinNumber;
                }
                setMinusOrPLusEnabled();
                setText(currentNumber);
                if(listener != null){
                    listener.onNumberChange(currentNumber);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btn_batch_number.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(!canEidt){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Remembers the value on screen before typing starts so that setEditNumberText can
                // restore it; empty or unparseable text counts as 0.
                String editText = et_batch_number.getText().toString().trim();
                if(StringUtil.isEmpty(editText)){
                    mLastEditNumber = 0;
                }else{
                    try {
                        mLastEditNumber = Integer.parseInt(editText);
                    }catch (Exception e){
                        mLastEditNumber = 0;
                    }
                }
                // Removing before adding keeps a single watcher registered when the field is
                // tapped repeatedly.
                et_batch_number.removeTextChangedListener(mEditTextWatcher);
                et_batch_number.addTextChangedListener(mEditTextWatcher);
                et_batch_number.setFocusable(true);
                et_batch_number.setFocusableInTouchMode(true);
                et_batch_number.requestFocus();
                InputMethodManager inputManager = ((InputMethodManager) getContext().getSystemService(context.INPUT_METHOD_SERVICE));
                if (inputManager != null) {
                    inputManager.showSoftInput(et_batch_number, InputMethodManager.SHOW_FORCED);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btn_batch_number_plus.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(!canEidt){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                numberNoFocus();
                et_batch_number.removeTextChangedListener(mEditTextWatcher);

                currentNumber = currentNumber+breakUpQuantity;
                // Lets plus jump from showMinNumber straight to the minimum: step 6, min 12,
                // current 0 gives 6, which is raised to 12.
                if(currentNumber < minNumber){
                    currentNumber = minNumber;
                }
                // Example: max 10, last shown 8, step 4 gives 12. The award layout (code 5)
                // reverts to 8, and every other layout stops at 10.
                if(currentNumber > maxNumber){
                    if(listener != null){
                        listener.aboveMaxCount(maxNumber);
                    }
                    //奖券中心单独处理，其他的不变
                    if(mLayoutType != ViewType.AWARD.type){
                        currentNumber = maxNumber;
                    }else{
                        currentNumber = mLastEditNumber;
                    }
                }
                setMinusOrPLusEnabled();
                setText(currentNumber);
                if(listener != null){
                    listener.onNumberChange(currentNumber);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private TextWatcher mEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
           // Each change cancels the pending message and queues a new one, so validation runs
           // once, 500 ms after the last edit.
           mEditEndHandler.removeMessages(MSG);
           mEditEndHandler.sendEmptyMessageDelayed(MSG,500);
        }
    };

    private static final int MSG = 0x1001;
    /**
     * Field initializers run before the constructor body, so the watcher and this handler already
     * exist when initViews runs. The handler is bound to the looper of the thread that builds the
     * view.
     */
    private Handler mEditEndHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG){
                setEditNumberText();
            }
        }
    };

    /**
     * 数量输入变化后的处理
     */
    private void setEditNumberText(){
        // Cases are checked in this order: empty text, min above max, not a step multiple, at or
        // below min, at or above max, and in range.
        String temp = et_batch_number.getText().toString().trim();
        if(StringUtil.isEmpty(temp)){//输入为空
            // Empty input becomes 0 and is reported as a change, with no minimum check.
            currentNumber = 0;
            et_batch_number.removeTextChangedListener(mEditTextWatcher);
            setText(currentNumber);
            et_batch_number.addTextChangedListener(mEditTextWatcher);
            if(listener != null){
                listener.onNumberChange(currentNumber);
            }
            setMinusOrPLusEnabled();
        }else{//有输入
            //购买的最小数量大于最大数量，两侧都不可操作
            if(minNumber > maxNumber){
                currentNumber = 0;
                et_batch_number.removeTextChangedListener(mEditTextWatcher);
                setText(currentNumber);
                et_batch_number.addTextChangedListener(mEditTextWatcher);

                setMinusOrPLusEnabled(btn_batch_number_minus,false);
                setMinusOrPLusEnabled(btn_batch_number_plus,false);

                if(listener != null){
                    listener.onNumberChange(currentNumber);
                }
                if(isToast){
                    ToastUtils.show(getContext(),"当前可购买数量小于起购数量，无法购买");
                }
                isToast = true;
            }else{
                // The buttons are re-enabled first, and the setMinusOrPLusEnabled() call in each
                // branch below then narrows them to the new value.
                setMinusOrPLusEnabled(btn_batch_number_minus,true);
                setMinusOrPLusEnabled(btn_batch_number_plus,true);

                try {
                    int temNumber = Integer.parseInt(temp);
                    //输入值不是拆零数量的倍数
                    if(temNumber%breakUpQuantity != 0){
                        et_batch_number.removeTextChangedListener(mEditTextWatcher);
                        setText(mLastEditNumber);
                        String toast = "";
                        if(mLayoutType != ViewType.AWARD.type) {
                            toast = "此商品只能以"+breakUpQuantity+"的倍数购买";
                        }else{
                            toast = "该奖券只能以"+breakUpQuantity+"的倍数兑换";
                        }
                        ToastUtils.show(getContext(),toast);
                        et_batch_number.addTextChangedListener(mEditTextWatcher);
                        setMinusOrPLusEnabled();
                    }else{
                        //输入的值小于等于最小购买数
                        if(temNumber <= minNumber){
                            et_batch_number.removeTextChangedListener(mEditTextWatcher);
                            int tempOld = currentNumber;
                            currentNumber = temNumber==minNumber?minNumber:showMinNumber;
                            setText(currentNumber);
                            et_batch_number.addTextChangedListener(mEditTextWatcher);
                            if(listener != null){
                                listener.onNumberChange(currentNumber);
                                if(tempOld > currentNumber && temNumber < minNumber){
                                    listener.belowMinCount(minNumber);
                                }
                            }
                            setMinusOrPLusEnabled();
                        }else if(temNumber >= maxNumber){//输入的数量大于等于最大值
                            et_batch_number.removeTextChangedListener(mEditTextWatcher);
                            int tempOld = currentNumber;
                            currentNumber = maxNumber;
                            setText(maxNumber);
                            et_batch_number.addTextChangedListener(mEditTextWatcher);
                            if(listener != null){
                                listener.onNumberChange(currentNumber);
                                if(tempOld != currentNumber && temNumber > maxNumber){
                                    listener.aboveMaxCount(maxNumber);
                                }
                            }
                            setMinusOrPLusEnabled();
                        }else{
                            et_batch_number.removeTextChangedListener(mEditTextWatcher);
                            currentNumber = temNumber;
                            setText(temNumber);
                            et_batch_number.addTextChangedListener(mEditTextWatcher);

                            setMinusOrPLusEnabled();
                            if(listener != null){
                                listener.onNumberChange(currentNumber);
                            }
                        }
                    }
                }catch (NumberFormatException e){
                    setText(0);
                }
            }
        }
    }


    /**
     * Makes the field unfocusable and hides the keyboard so that a button tap ends any typing;
     * tapping the number field makes it focusable again.
     */
    private void numberNoFocus(){
        if(et_batch_number!= null) {
            et_batch_number.setFocusable(false);
            et_batch_number.setFocusableInTouchMode(false);
            et_batch_number.clearFocus();
            final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(et_batch_number.getWindowToken(), 0);
            }
        }
    }

    private void setText(int number){
        // Every write from the buttons, the validation and the setters goes through here, so
        // mLastEditNumber tracks the last value written; the cursor is then put at the end.
        mLastEditNumber = number;
        String numberStr = String.valueOf(number);
        et_batch_number.setText(numberStr);
        et_batch_number.setSelection(numberStr.length());
    }

    /**设置按钮的可点击状态*/
    private void setMinusOrPLusEnabled(){
        // Enabled state and icon alpha are set separately: the two-argument call dims an icon by
        // its enabled state, then the next line re-dims the minus icon only at 0 or below.
        // Example: max 100, current 100 leaves plus enabled, so a tap can still fire
        // aboveMaxCount, but its icon is dimmed.
        setMinusOrPLusEnabled(btn_batch_number_minus,currentNumber >= minNumber);
        iv_batch_number_minus.setAlpha(currentNumber >0?1.0f:0.4f);
        setMinusOrPLusEnabled(btn_batch_number_plus,currentNumber <= maxNumber);
        iv_batch_number_plus.setAlpha(currentNumber >=maxNumber?0.4f:1.0f);
    }
    private void setMinusOrPLusEnabled(View v,boolean enabled){
        v.setEnabled(enabled);
        // Any view other than the minus button is treated as the plus button when choosing which
        // icon to dim.
        if(btn_batch_number_minus == v){
            iv_batch_number_minus.setAlpha(enabled?1f:0.4f);
        }else{
            iv_batch_number_plus.setAlpha(enabled?1f:0.4f);
        }

    }
    /**
     * 获取到的最小购买数和最大购买数是否是拆零基数
     * 默认是拆零基数
     */
    private boolean needQuantity = true;
    public void setMinAndMaxNeedQuantity(boolean newQuantity){
        this.needQuantity = newQuantity;
    }
    /**
     * With needQuantity on, the argument counts steps: with step 6, setMinNumber(2) stores 12. The
     * step in effect at the time of the call is used, so set breakUpQuantity first, because a
     * later setBreakUpQuantity does not rescale.
     */
    public void setMinNumber(int minNumber) {
        if(needQuantity){
            this.minNumber = breakUpQuantity*minNumber;
        }else {
            this.minNumber = minNumber;
        }
    }

    public int getMinNumber() {
        return minNumber;
    }

    /**
     * Scaled by the step in the same way as setMinNumber.
     */
    public void setMaxNumber(int maxNumber) {
        if(needQuantity){
            this.maxNumber = breakUpQuantity*maxNumber;
        }else {
            this.maxNumber = maxNumber;
        }
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }


    public void setCurrentNumber(int currentNumber) {
        setCurrentNumber(currentNumber,true);
    }

    /**
     * Scales like setMinNumber and caps at maxNumber, but does not raise the value to minNumber or
     * notify the listener. The watcher is detached, so this write schedules no validation.
     */
    public void setCurrentNumber(int currentNumber, boolean isToast) {
        //数目转换
        if(needQuantity){
            this.currentNumber = breakUpQuantity*currentNumber;
        }else {
            this.currentNumber = currentNumber;
        }
        this.isToast = isToast;
        if(this.currentNumber >= maxNumber){
            this.currentNumber = maxNumber;
        }
        et_batch_number.removeTextChangedListener(mEditTextWatcher);
        setText(this.currentNumber);
        setMinusOrPLusEnabled();
    }

    /**
     * Same scaling and cap as setCurrentNumber, but the watcher is left as it is, so if the field
     * was tapped earlier this write is validated again 500 ms later.
     */
    public void setLastNumber(int currentNumber) {
        //数目转换
        if(needQuantity){
            this.currentNumber = breakUpQuantity*currentNumber;
        }else {
            this.currentNumber = currentNumber;
        }
        if(this.currentNumber >= maxNumber){
            this.currentNumber = maxNumber;
        }
        setText(this.currentNumber);
        setMinusOrPLusEnabled();
    }

    /**
     * Not checked against minNumber; the minus button and typed values below the minimum use it as
     * it is.
     */
    public void setShowMinNumber(int showMinNumber) {
        this.showMinNumber = showMinNumber;
    }

    public int getShowMinNumber() {
        return showMinNumber;
    }

    public void setNumberUnit(String unit) {
        this.tv_number_unit.setText(unit);
    }
    public String getNumberUnit(){
        return tv_number_unit.getText().toString().trim();
    }

    public void setBreakUpQuantity(int breakUpQuantity) {
        this.breakUpQuantity = breakUpQuantity<=0?1:breakUpQuantity;
    }

    public int getBreakUpQuantity() {
        return breakUpQuantity>0?breakUpQuantity:1;
    }

    /**
     * Turns off the handling of all three buttons without changing how they look; setEidtEnabled
     * disables the field and the middle button instead.
     */
    public void setCanEidt(boolean canEidt) {
        this.canEidt = canEidt;
    }

    public void setOnNumberChangeListener(NumberChooseView.OnNumberChangeListener listener){
        this.listener = listener;
    }

    /**布局类型：商品列表，详情，礼券中心*/
    enum ViewType{
        PRODUCT_LIST(0),
        PRODUCT_DETAIL(3),
        AWARD(5);

        ViewType(int type){
            this.type = type;
        }
        int type;
    }

    /**是否可以编辑*/
    public void setEidtEnabled(boolean isEnable){
        this.et_batch_number.setEnabled(isEnable);
        this.btn_batch_number.setEnabled(isEnable);
    }
}
