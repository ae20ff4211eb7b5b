/*
 * Grid spacing and optional separator drawing for a RecyclerView driven by a GridLayoutManager.
 * getItemOffsets reads each item's span size and span index: single-span items in column 0 or 1
 * get mirrored side margins and a bottom gap, while two-span items only get a top gap of mSpace.
 * onDraw paints bars after each child in the chosen orientation, but only when the constructor was
 * given a non-zero color. All sizes are in dp and converted with DisplayUtil.dip2px at use.
 */
package com.vellalix.productnew.adapter.viewholder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellalix.common.tools.DisplayUtil;

public class RecommndItemDecoration extends RecyclerView.ItemDecoration {
    public static final int SPAN_COUNT = 1;
    public static final int SPAN_COUNT2 = 2;
    public static final int LEFT_OR_RIGHT = 12; // 12dp
    public static final int CENTER = 3; // 3dp
    public static final int BOTTOM = 6; // 6dp
    private Paint mPaint;
    private Rect mRect;
    /**
     * Compared against 1 in onDraw, which is the value of LinearLayoutManager.VERTICAL.
     */
    private int mOrientation = LinearLayoutManager.VERTICAL;
    /**
     * Size in dp, used both as the top offset of two-span items and as the drawn bar thickness.
     */
    private int mSpace = 1;
    private GridLayoutManager manager;
    private Context context;

    /**
     * Leaves mPaint and mRect null, so onDraw draws nothing and only the offsets apply.
     */
    public RecommndItemDecoration(GridLayoutManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public RecommndItemDecoration(GridLayoutManager manager, Context context, @ColorInt int color, int orientation, int space) {
        this.manager = manager;
        this.context = context;
        this.mOrientation = orientation;
        this.mSpace = space;
        // A color of 0 disables drawing, since both draw methods require mRect and mPaint to be
        // non-null.
        if (color != 0) {
            this.mRect = new Rect(0, 0, 0, 0);
            this.mPaint = new Paint();
            this.mPaint.setColor(color);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a GridLayoutManager; layout params from another manager would throw
        // ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanSize = params.getSpanSize();// span占据合并格数,即当前条目占据几列
        int spanIndex = params.getSpanIndex(); // 当前条目所在列的索引
        // Only column indices 0 and 1 are handled, so a third column gets no offsets; with 12dp
        // outer and 3dp inner margins, two columns sit 6dp apart and 12dp from each edge.
        if (spanSize == 1) {
            switch (spanIndex) {
                case 0:
                    outRect.left = DisplayUtil.dip2px(context, LEFT_OR_RIGHT);
                    outRect.right = DisplayUtil.dip2px(context, CENTER);
                    outRect.bottom = DisplayUtil.dip2px(context, BOTTOM);
                    break;
                case 1:
                    outRect.left = DisplayUtil.dip2px(context, CENTER);
                    outRect.right = DisplayUtil.dip2px(context, LEFT_OR_RIGHT);
                    outRect.bottom = DisplayUtil.dip2px(context, BOTTOM);
                    break;
            }
        } else if (spanSize == 2) {
            outRect.top = DisplayUtil.dip2px(context, mSpace);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Vertical orientation draws horizontal bars under each child; any other value draws
        // vertical bars to the right of each child.
        if (this.mOrientation == 1)
            this.drawVertical(c, parent);
        else
            this.drawHorizontal(c, parent);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        if(mRect != null && mPaint != null){
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();

            for(int i = 0; i < childCount; i++) {
                View it = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)it.getLayoutParams();
                // The bar starts below the child's bottom margin and is mSpace dp tall, spanning
                // the padded width; mRect is reused for every child instead of allocating.
                int top = it.getBottom() + lp.bottomMargin;
                int bottom = top + DisplayUtil.dip2px(context, mSpace);
                this.mRect.set(left, top, right, bottom);
                c.drawRect(this.mRect, this.mPaint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        if(mRect != null && mPaint != null){
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();

            for(int i = 0; i < childCount; i++) {
                View it = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) it.getLayoutParams();
                // Mirrors drawVertical: the bar starts after the right margin and is mSpace dp
                // wide over the padded height.
                int left = it.getRight() + lp.rightMargin;
                int right = left + DisplayUtil.dip2px(context, mSpace);
                this.mRect.set(left, top, right, bottom);
                c.drawRect(this.mRect, this.mPaint);
            }
        }
    }

}
