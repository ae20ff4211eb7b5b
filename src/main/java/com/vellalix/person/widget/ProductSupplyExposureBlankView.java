/*
 * A labelled form row that inflates a layout holding a left label, a middle text field, a right
 * image, a tag text and a divider, then sets them up from the ExposureBlankView XML attributes.
 * The constructors that take attributes run initViews before initAttrs, because initAttrs writes
 * straight into the views that initViews looks up. The public fields hold the attribute values
 * after inflation, and setText and getText read and write the middle field.
 */
package com.vellalix.person.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;

public class ProductSupplyExposureBlankView extends RelativeLayout {

    public TextView tv_left;
    public EditText et_middle;
    private ImageView img_right;
    private TextView tv_tag;
    private View  divider;

    public String textLeft = "";
    public String hintMiddle = "";
    public boolean showImage = false;
    public boolean mustInput = true;
    public boolean tagGone = false;
    public boolean hideDivider = false;
    public boolean isInteger=false;
    private int iconResId;

    /**
     * With only a context, initAttrs never runs, so the child views keep their state from the
     * layout file.
     */
    public ProductSupplyExposureBlankView(Context context) {
        super(context);
        initViews(context);
    }

    public ProductSupplyExposureBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initAttrs(attrs);
    }

    public ProductSupplyExposureBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExposureBlankView);
        // getString returns null when the attribute is absent, so textLeft and hintMiddle can end
        // up null rather than the empty string they start with.
        textLeft = typedArray.getString(R.styleable.ExposureBlankView_left_text);
        hintMiddle = typedArray.getString(R.styleable.ExposureBlankView_middle_hint);
        showImage = typedArray.getBoolean(R.styleable.ExposureBlankView_show_image, false);
        mustInput = typedArray.getBoolean(R.styleable.ExposureBlankView_must_input, true);
        hideDivider = typedArray.getBoolean(R.styleable.ExposureBlankView_hide_divider, false);
        isInteger = typedArray.getBoolean(R.styleable.ExposureBlankView_integer, false);
        tagGone = typedArray.getBoolean(R.styleable.ExposureBlankView_tag_gone, false);
        // -1 marks a missing icon, and the check below replaces the layout's image only when a
        // positive resource id was given.
        iconResId = typedArray.getResourceId(R.styleable.ExposureBlankView_right_src, -1);
        typedArray.recycle();

        tv_left.setText(textLeft);
        et_middle.setHint(hintMiddle);
        img_right.setVisibility(showImage ? VISIBLE : GONE);
        if (iconResId > 0) {
            img_right.setImageResource(iconResId);
        }

        // A row that is not required hides the tag with INVISIBLE, so the tag still takes up its
        // space in the layout.
        if (mustInput) {
            tv_tag.setVisibility(VISIBLE);
        }else{
            tv_tag.setVisibility(INVISIBLE);
        }
        // tagGone is applied last and wins: with mustInput true and tagGone true, the tag ends up
        // GONE.
        if(tagGone){
            tv_tag.setVisibility(GONE);
        }
        divider.setVisibility(hideDivider ? GONE : VISIBLE);
        if(isInteger){
            et_middle.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the inflated children are added to this view and the
        // findViewById calls below search them directly.
        LayoutInflater.from(context).inflate(R.layout.blank_view_product_supply, this, true);
        tv_left = (TextView) findViewById(R.id.tvLeft);
        et_middle = (EditText) findViewById(R.id.etProductName);
        img_right = (ImageView) findViewById(R.id.img_right);
        tv_tag = (TextView) findViewById(R.id.tag);
        divider=findViewById(R.id.divider);
    }

    public void setText(String text){
        et_middle.setText(text);
    }

    public String getText(){
        return et_middle.getText().toString();
    }
}
