/*
 * A quantity stepper for a popup, with a minus button, an editable number and a plus button, all
 * inflated and wired in the constructor. The value lives in currentNumber and is bounded by
 * minNumber, maxNumber and storeCount. Callers set these bounds through the setters, or in one
 * step from a product SKU and sale spec via setMaxAndMin. Button clicks step the value and write
 * it into the field. Because setText fires the text watcher, every step, like typed input, passes
 * through the watcher's clamping and is reported to the OnNumberChangeListener.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vellalix.common.rsbean.ProductSkuRO;
import com.vellalix.common.rsbean.ProductSkuSaleSpecVO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.ProductTagItemVO;
import com.vellalix.common.tools.ApiConstants;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

/**
 * 弹窗加减框
 */

public class NumberChooseViewForPop extends LinearLayout {
    private Context context;
    private LinearLayout addLL;
    private LinearLayout subLL;
    private ImageView subNumberIV;
    /**
     * Public, so callers can reach the field directly; any text put into it still runs through the
     * watcher below.
     */
    public EditText numberET;
    private ImageView addNumberIV;
    /**
     * Starts at 1, matching the default minimum.
     */
    private int currentNumber = 1;
    private int minNumber = 1;
    private OnNumberChangeListener listener;
    /**
     * No upper limit until setMaxNumber or setMaxAndMin supplies one.
     */
    private int maxNumber = Integer.MAX_VALUE;

    private int defaultLayoutId = R.layout.widget_number_view_v2;
    /**
     * Defaults to 0, so both buttons report maxStoreCountZero until setStoreCount or setMaxAndMin
     * sets a positive stock.
     */
    private int storeCount;//库存

    public NumberChooseViewForPop(Context context) {
        this(context, null);
    }

    public NumberChooseViewForPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    /**
     * Without attributes the default layout is used, and the text color and size are left as the
     * layout defines them, since controlView stays false.
     */
    private void initView(final Context context, AttributeSet attrs) {
        int numTextColor = 0;
        int layoutId;
        float numTextSize = 0;
        boolean controlView = false;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberChooseView);
            // The size is read in pixels, and the fallback is 16sp converted to pixels.
            numTextSize = typedArray.getDimensionPixelSize(R.styleable.NumberChooseView_numTextSize,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
            numTextColor = typedArray.getColor(R.styleable.NumberChooseView_numTextColor, 0xff212121);
            // Defaults to true when attributes exist, so the read size and color are applied
            // unless the XML turns this off.
            controlView = typedArray.getBoolean(R.styleable.NumberChooseView_controlView, true);
            // Any layout used here must hold views with the ids looked up below and of the types
            // they are cast to, because listeners are attached to them straight away.
            layoutId = typedArray.getResourceId(R.styleable.NumberChooseView_layoutId, defaultLayoutId);
            typedArray.recycle();
            LayoutInflater.from(context).inflate(layoutId, this, true);
        } else {
            layoutId = defaultLayoutId;
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }

        subNumberIV = (ImageView) findViewById(R.id.sub_number_iv);
        numberET = (EditText) findViewById(R.id.number_tv);
        addNumberIV = (ImageView) findViewById(R.id.add_number_iv);
        addLL = (LinearLayout) findViewById(R.id.ll_add);
        subLL = (LinearLayout) findViewById(R.id.ll_sub);
        if (controlView) {
            numberET.setTextColor(numTextColor);
            numberET.setTextSize(TypedValue.COMPLEX_UNIT_PX, numTextSize);
        }

        subNumberIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and only the first one that matches acts. With
                // min 2, max 5, stock 10 and current 2, the click reports belowMinCount(2) and
                // leaves the value unchanged. At 1 or below the click does nothing and reports
                // nothing.
                if (minNumber > maxNumber) {
                    if (listener != null) {
                        listener.maxSmallThanMin();
                    }
                } else if (maxNumber <= 0) {
                    if (listener != null) {
                        listener.maxLimitCountZero();
                    }
                } else if (storeCount <= 0) {
                    if (listener != null) {
                        listener.maxStoreCountZero();
                    }
                } else if (currentNumber <= 1) {
                } else if (currentNumber == minNumber) {
                    if (listener != null) {
                        listener.belowMinCount(minNumber);
                    }
                } else {
                    // Writing the new value re-enters afterTextChanged, which runs the range
                    // checks and calls the listener.
                    currentNumber--;
                    setText(currentNumber);
                }
            }
        });

        // The plus button has no max or stock check of its own; the watcher triggered by setText
        // catches the overshoot. With max 3, stock 10 and current 3, the value becomes 4, the
        // watcher sees 4 > 3, resets it to 3 and calls aboveMaxCount(3).
        addNumberIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (minNumber > maxNumber) {
                    if (listener != null) {
                        listener.maxSmallThanMin();
                    }
                } else if (maxNumber <= 0) {
                    if (listener != null) {
                        listener.maxLimitCountZero();
                    }
                } else if (storeCount <= 0) {
                    if (listener != null) {
                        listener.maxStoreCountZero();
                    }
                } else if (currentNumber >= Integer.MAX_VALUE) {
                } else {
                    currentNumber++;
                    setText(currentNumber);
                }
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
                // Clearing the field resets the count to minNumber and reports it, but leaves the
                // field empty.
                if (StringUtil.isEmpty(s.toString())) {
                    currentNumber = minNumber;
                    if (listener != null) {
                        listener.onNumberChange(currentNumber);
                    }
                } else {
                    try {
                        currentNumber = Integer.parseInt(s.toString());
                        // A typed 0 becomes 1. The setText re-enters this watcher with "1" before
                        // the outer call goes on to the checks below.
                        if (currentNumber == 0) {
                            currentNumber = 1;
                            setText(currentNumber);
                        }
                        // Only reported: the typed value is not raised to minNumber.
                        if (currentNumber < minNumber) {
                            if (listener != null) {
                                listener.belowMinCount(minNumber);
                            }
                        }
                        //限购边界
                        if (storeCount <= 0) {
                            if (listener != null) {
                                listener.maxStoreCountZero();
                            }
                        } else if (maxNumber <= 0) {
                            if (listener != null) {
                                listener.maxLimitCountZero();
                            }
                        } else {
                            // The limit is applied before stock, so a value above both ends at the
                            // smaller one. Typing 50 with max 20 and stock 8 ends at 8, with
                            // aboveMaxCount(20) reported and aboveStoreCount(8) reported by the
                            // nested run that setText(20) starts.
                            if (currentNumber > maxNumber) {
                                currentNumber = maxNumber;
                                setText(currentNumber);
                                if (listener != null) {
                                    listener.aboveMaxCount(maxNumber);
                                }
                            }
                            //库存边界
                            if (currentNumber > storeCount) {
                                currentNumber = storeCount;
                                setText(currentNumber);
                                if (listener != null) {
                                    listener.aboveStoreCount(storeCount);
                                }
                            }

                            // Reached only with positive stock and limit. The clamped value is
                            // reported even when it is below minNumber, and one edit can report
                            // more than once through nested runs.
                            if (listener != null) {
                                listener.onNumberChange(currentNumber);
                            }
                            if (minNumber > maxNumber) {
                                if (listener != null) {
                                    listener.maxSmallThanMin();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A string of digits can only fail to parse by exceeding int range, so it
                        // becomes Integer.MAX_VALUE and is written back, which re-runs this
                        // watcher. Other failures keep the last currentNumber.
                        if (e instanceof NumberFormatException && s.toString().matches("\\d+")) {
                            currentNumber = Integer.MAX_VALUE;
                            setText(currentNumber);
                        }
                        //限购边界
                        if (currentNumber > maxNumber) {
                            currentNumber = maxNumber;
                            setText(currentNumber);
                            if (listener != null) {
                                listener.aboveMaxCount(maxNumber);
                            }
                        }
                        //库存边界
                        if (currentNumber > storeCount) {
                            currentNumber = storeCount;
                            setText(currentNumber);
                            if (listener != null) {
                                listener.aboveStoreCount(storeCount);
                            }
                        }

                        if (listener != null) {
                            listener.onNumberChange(currentNumber);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only stores the bound; the current value and the field are not adjusted until the next click
     * or edit.
     */
    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    /**
     * Goes through the field, so the value is clamped and reported by the watcher just like typed
     * input.
     */
    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
        setText(this.currentNumber);
    }

    private void setText(int cu) {
        String str = String.valueOf(cu);
        numberET.setText(str);
        // Moves the cursor to the end after rewriting, so further typing appends digits.
        numberET.setSelection(numberET.getText().toString().length());
    }

    public interface OnNumberChangeListener {//限购小于0,不允许加减

        void onNumberChange(int number);

        void aboveMaxCount(int maxNumber);//超过限购(限购参数)

        void aboveStoreCount(int storeCount);//超过库存(库存参数)

        void belowMinCount(int minCount);//小于起购

        void maxLimitCountZero();//限购为0

        void maxSmallThanMin();//限购小于起购

        void maxStoreCountZero();//库存为0
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    //最大购买数量
    public void setMaxNumber(int maxNumber) {
        // Only stores the bound. A limit below minNumber makes both buttons report maxSmallThanMin
        // instead of stepping.
        this.maxNumber = maxNumber;
    }

    //这个方法设置最大值+最小值
    public void setMaxAndMin(ProductSkuVO sku, ProductSkuSaleSpecVO px) {
        // With px given, the minimum is px.minPurchaseNum whatever the stock state; otherwise it
        // is the SKU's minPurchaseNum.
        int minCount = 0;
        ProductSkuRO skuRO = new ProductSkuRO(sku);
        if (px == null) {
            minCount = skuRO.minPurchaseNum;
        } else if (skuRO.stockState == ApiConstants.StockState.预售.state) {
            minCount = px.minPurchaseNum;
        } else {
            minCount = px.minPurchaseNum;
        }
        if (minCount == 0) {
            minCount = 1;
        }
        //最小值判断
        setMinNumber(minCount);

        // Without px, the limit is the value of the first tag whose tagType matches 限购. If there
        // is no such tag or its value does not parse, maxCount stays Integer.MAX_VALUE.
        int maxCount = Integer.MAX_VALUE;
        if (px == null) {
            if (skuRO.productTags != null) {
                ProductTagItemVO tempTag = null;
                for (ProductTagItemVO tag : skuRO.productTags) {
                    if (tag.tagType == ApiConstants.ProductTagType.限购.tagType) {
                        tempTag = tag;
                        break;
                    }
                }
                try {
                    maxCount = Integer.valueOf(tempTag.value);
                } catch (Exception e) {

                }
            }
        } else {
            maxCount = px.limitPurchaseNum;
        }
        //最大值判断
        setMaxNumber(maxCount);

        //库存限制
        if (skuRO.saleMode != ApiConstants.ProductSaleMode.合作.model) {
            // canSellStoreCount becomes the stock bound the watcher clamps against. At 0 or less,
            // the buttons report maxStoreCountZero once the min and limit checks pass.
            setStoreCount(skuRO.canSellStoreCount);
        } else {//合作商品没有库存限制
            setStoreCount(Integer.MAX_VALUE);
        }
    }


    public void setStoreCount(int count) {
        // Stores only; the current value is not re-checked.
        storeCount = count;
    }
}
