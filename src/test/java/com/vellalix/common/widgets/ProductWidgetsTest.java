/*
 * Robolectric tests for FlowLayout's wrapping of tag views and for ProductNameTextView's name text
 * with its label. Native graphics mode is used so that text is really measured. The layout helper
 * measures a view at an exact width and unlimited height, then lays it out at its measured size.
 * Both tests use it to force a real layout pass before reading child positions or the ellipsized
 * text.
 */
package com.vellalix.common.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.vellalix.productnew.view.RoundBackgroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductWidgetsTest {

    private static void layout(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void tagsWrapToANewRowWhenTheRowIsFull() {
        Activity activity = WidgetsHost.start();
        FlowLayout tags = new FlowLayout(activity);
        tags.setFlowLayoutTags(Arrays.asList(new TagItem("限时惠", R.color.red2_v2, R.drawable.shape_bg_black),
                new TagItem("满赠", R.color.red2_v2, 0), new TagItem("优惠券", R.color.textblue_v2, 0)));
        assertEquals(3, tags.getChildCount());
        assertEquals("满赠", ((TextView) tags.getChildAt(1)).getText().toString());

        View first = tags.getChildAt(0);
        // At 10000 px all three tags fit on one row, so the third has the same top as the first.
        layout(tags, 10000);
        assertEquals(first.getTop(), tags.getChildAt(2).getTop());
        // A width of the first tag plus one pixel leaves no room beside it; the third tag must sit
        // below the second, and its bottom must equal the measured height, so rows add up to the
        // layout's height.
        layout(tags, first.getMeasuredWidth() + 1);
        assertTrue(tags.getChildAt(2).getTop() > tags.getChildAt(1).getTop());
        assertEquals(tags.getChildAt(2).getBottom(), tags.getMeasuredHeight());
    }

    @Test
    public void productNameKeepsItsLabelSpanAndIsCutToItsLines() {
        ProductNameTextView name = new ProductNameTextView(WidgetsHost.start());
        CharSequence text = name.getProductNameAndTagMsg("示例白酒五百毫升六瓶装示例白酒五百毫升六瓶装示例白酒五百毫升六瓶装", "特价");
        Spanned spanned = (Spanned) text;
        RoundBackgroundColorSpan[] spans = spanned.getSpans(0, text.length(), RoundBackgroundColorSpan.class);
        assertEquals(1, spans.length);
        // The one label span ends at index 2, covering exactly the two-character label 特价 placed
        // before the name.
        assertEquals(2, spanned.getSpanEnd(spans[0]));

        name.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        name.setMaxLines(1);
        name.setText(text);
        layout(name, 300);
        CharSequence shown = name.getText();
        // At 300 px and one line, the shown text ends in an ellipsis, is shorter than the input
        // and still carries exactly one label span.
        assertTrue(shown.toString(), shown.toString().endsWith("\u2026") && shown.length() < text.length());
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), RoundBackgroundColorSpan.class).length);
        assertEquals(1, name.getLineCount());
    }
}
