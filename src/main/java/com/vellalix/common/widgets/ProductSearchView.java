/*
 * A search bar made of an edit field with search, clear and voice icons. The constructor reads the
 * size, colour and hint attributes, then inflates the layout and applies them in initView, so the
 * attributes must be parsed first. Clicks on all four children go to one OnViewClickListener along
 * with the raw field text, and typed changes reach TextChangedListener callers. The hint from app
 * settings takes priority over the XML hint, and columns or callers can replace it.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 搜索栏
 */

public class ProductSearchView extends LinearLayout implements View.OnClickListener {

    public EditText et_search;
    private ImageView iv_search;
    private ImageView iv_clear_keyword;
    private ImageView iv_voice;
    /**
     * Field initializers run after the LinearLayout constructor, so getResources is already
     * available here; at a scaled density of 2.0 this gives 26 px.
     */
    private int textSize = sp2px(13); //字体大小
    private int textColor = 0xff212121; //字体颜色
    private int hintColor = 0xff212121; //ghost字体颜色
    private String hint; //ghost字

    public interface TextChangedListener {
        void changed(String editString);
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public ProductSearchView(Context context) {
        this(context, null);
    }

    public ProductSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProductSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //加载自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProductSearchView, defStyleAttr, 0);

        // Only attributes actually set in XML or style are iterated, so absent ones keep the field
        // defaults above, such as 13 sp for the text size.
        int n = typedArray.getIndexCount();
        for(int i = 0; i < n; i++) {
            int attr =typedArray.getIndex(i);
            if(attr == R.styleable.ProductSearchView_searchTextSize) {
                textSize =typedArray.getDimensionPixelSize(attr, dp2px(10));
            } else if(attr == R.styleable.ProductSearchView_searchTextColor) {
                textColor =typedArray.getColor(attr, 0xff212121);
            } else if(attr == R.styleable.ProductSearchView_searchTextHintColor) {
                hintColor =typedArray.getColor(attr, 0xff212121);
            } else if(attr == R.styleable.ProductSearchView_searchTextHint) {
                hint =typedArray.getString(attr);
            }
        }
        // The TypedArray is recycled once every value has been copied into a field.
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.widget_productsearchview_v2, this, true);
        // initView must run after the loop, because it applies textSize, textColor, hintColor and
        // hint to the inflated field.
        initView();

    }

    private void initView() {
        et_search =(EditText) findViewById(R.id.et_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_clear_keyword = (ImageView) findViewById(R.id.iv_clear_keyword);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);


        setBackgroundResource(R.drawable.shape_bg_top_search);
        setFocusable(true);
        setFocusableInTouchMode(true);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        et_search.setTextColor(textColor);
        et_search.setHintTextColor(hintColor);
        et_search.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        et_search.setHint(getHintText(hint));
        // All four children share this onClick, so listeners tell them apart by the View passed
        // in.
        et_search.setOnClickListener(this);
        iv_clear_keyword.setOnClickListener(this);
        iv_voice.setOnClickListener(this);
        iv_search.setOnClickListener(this);
    }

    public void setClearKeywordShow(boolean show) {
        iv_clear_keyword.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call adds another TextWatcher without removing earlier ones, so repeated calls deliver
     * each change several times. Only afterTextChanged forwards anything, and it passes the whole
     * text.
     */
    public void addTextChangedListener(final TextChangedListener listener) {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(listener != null) {
                    listener.changed(s.toString());
                }
            }
        });
    }

    /**
     * 获取默认的ghost字，优先使用配置的搜索标签
     */
    public String getHintText(String hint) {
        String productSearchLabel = "";
        // Settings are read again on every call, so a later call picks up a changed
        // productSearchLabel.
        BatchSettingVO appSetting = SPStorage.getAppSetting(getContext());
        if (appSetting != null) {
            productSearchLabel = appSetting.productSearchLabel;
        }
        // A productSearchLabel from app settings overrides the XML hint. The XML hint is used when
        // settings are absent or the label fails the StringUtil.isEmpty check.
        return !StringUtil.isEmpty(productSearchLabel) ? productSearchLabel : hint;
    }

    /**
     * 设置商品渠道的ghost字
     */
    public void setColumnNameHint(PurchaseColumnListVO purchaseColumnListVO) {
        // A null or empty hint leaves the current hint in place rather than clearing it.
        String hint = getSearchHint(purchaseColumnListVO);
        if (!StringUtil.isEmpty(hint)) {
            et_search.setHint(hint);
        }
    }

    /**
     * A null VO falls back to the default hint. Otherwise the column is looked up by columnId, and
     * an unknown column yields null, which setColumnNameHint ignores.
     */
    private String getSearchHint(PurchaseColumnListVO purchaseColumnListVO) {
        if (purchaseColumnListVO == null) {
            return getHintText(hint);
        }
        PurchaseColumnListVO item = PurchaseColumnListVO.getItem(purchaseColumnListVO.columnId);
        return item == null ? null : item.getSearchHint();
    }

    public void useableProductHint(String hint) {
        if (!StringUtil.isEmpty(hint)) {
            et_search.setHint(hint);
        }
    }

    /**
     * Disabling makes the field unfocusable; enabling also requests focus at once.
     */
    public void setSearchEditenable(boolean enable){
        et_search.setFocusable(enable);
        et_search.setFocusableInTouchMode(enable);
        if (enable) {
            et_search.requestFocus();
        }
    }

    public void setText(String text) {
        et_search.setText(text);
        // Puts the cursor at the end of the new text; null or empty text puts it at 0.
        int length = 0;
        if (!StringUtil.isEmpty(text)) {
            length = text.length();
        }
        et_search.setSelection(length);
    }

    public String getText() {
        // The text is trimmed here, while onClick passes the untrimmed text, so the two can differ
        // by surrounding spaces.
        return et_search.getText().toString().trim();
    }

    public void clearCustomSelectionActionMode() {
        // Turning off long click, and returning false from onCreateActionMode, stops the
        // copy/paste action mode. IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its
        // full-screen editor.
        et_search.setLongClickable(false);
        et_search.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        et_search.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    public void setShowVoice(boolean show) {
        iv_voice.setVisibility(show ? View.VISIBLE: View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The listener is optional; analytics tracking runs whether or not one is set.
        if(onViewClickListener != null) {
            onViewClickListener.onViewClick(view, et_search.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnViewClickListener {
        void onViewClick(View view, String keyword);
    }

    private int dp2px(float dpValue) {
        // The cast truncates: 10 dp at density 1.5 is 15 px, and at density 1.75 it is 17.5,
        // stored as 17.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, this.getResources().getDisplayMetrics());
    }

    private int sp2px(float spValue) {
        // Uses the scaled density, so the user's font size setting changes the result; 13 sp at
        // 1.5 is 19.5, stored as 19.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, this.getResources().getDisplayMetrics());
    }
}
