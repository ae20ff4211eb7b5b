/*
 * Checks the two RecyclerView divider decorations and the speedometer's text drawing. Each divider
 * test builds a real list of three 100-pixel items, lays it out, and reads where items land or
 * what offsets the decoration asks for. The speedometer test draws into a Canvas subclass that
 * records drawText calls instead of pixels. It checks the speed label's text and that its centre
 * sits at x = 0.
 */
package com.alvovo.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alvovo.tools.controls.SpeedometerView;
import com.alvovo.tools.recyclerview.HorizontalDividerItemDecoration;
import com.alvovo.tools.recyclerview.VerticalDividerItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsViewsTest {

    /**
     * Builds a list of three fixed 100x100 items in the given orientation, with the decoration
     * added. It measures and lays out the list at exactly 1000x1000, so getChildAt works right
     * away without a frame pass.
     */
    private static RecyclerView threeItems(Context context, RecyclerView.ItemDecoration decoration, int orientation) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // RecyclerView.LayoutParams fixes each item at 100x100, so item positions change
                // only by the decoration's offsets.
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void dividersReserveTheirSizeAfterEveryItemButTheLast() {
        Context context = RuntimeEnvironment.getApplication();
        // The divider size is read from the same dimension the builders use, so the checks hold
        // whatever that dimension's value is.
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
        HorizontalDividerItemDecoration below = new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(android.R.color.black).sizeResId(android.R.dimen.notification_large_icon_height).build();
        RecyclerView column = threeItems(context, below, LinearLayoutManager.VERTICAL);
        assertEquals(3, column.getChildCount());
        // Item 1 starts below item 0's 100 pixels plus the divider reserved under it.
        assertEquals(100 + size, column.getChildAt(1).getTop());
        // Two items and two dividers before item 2: 2 * (100 + size).
        assertEquals(2 * (100 + size), column.getChildAt(2).getTop());

        VerticalDividerItemDecoration right = new VerticalDividerItemDecoration.Builder(context)
                .colorResId(android.R.color.black).sizeResId(android.R.dimen.notification_large_icon_height).build();
        RecyclerView row = threeItems(context, right, LinearLayoutManager.HORIZONTAL);
        Rect offsets = new Rect();
        // Called directly on laid-out children; the first item should reserve the divider width on
        // its right only.
        right.getItemOffsets(offsets, row.getChildAt(0), row, new RecyclerView.State());
        assertEquals(new Rect(0, 0, size, 0), offsets);
        // The same Rect is reused, so an empty result means getItemOffsets sets every side for the
        // last item.
        right.getItemOffsets(offsets, row.getChildAt(2), row, new RecyclerView.State());
        assertEquals(new Rect(), offsets);
    }

    @Test
    public void speedometerCentresTheSpeedTextItDraws() {
        SpeedometerView view = new SpeedometerView(RuntimeEnvironment.getApplication());
        view.setRange(0, 100000);
        // Halfway through the 0 to 100000 range; the label for 50000 is expected to read "5万".
        view.setSpeed(50000);
        // Exactly 600 wide; a height spec of 0 is UNSPECIFIED with size 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        final String[] text = new String[1];
        final float[] drift = new float[1];
        view.draw(new Canvas() {
            @Override
            public void drawText(String t, float x, float y, Paint paint) {
                // the speed text is the last one drawn
                text[0] = t;
                // Stores the text's horizontal centre in the coordinates drawText is given; 0
                // means the text starts at minus half its width.
                drift[0] = x + paint.measureText(t) / 2;
            }
        });
        assertEquals("5万", text[0]);
        // A 0.01 tolerance covers float error from measureText.
        assertEquals(0f, drift[0], 0.01f);
    }
}
