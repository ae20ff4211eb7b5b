/*
 * Lets a RecyclerView draw a divider beside items. The constructor reads the Builder once and
 * fixes whether dividers come from a Paint, from a colour with a width, or from a Drawable.
 * getItemOffsets and onDraw apply the same skip test, so space is reserved only where a divider is
 * painted. During layout, RecyclerView calls getItemOffsets for each child, which delegates to the
 * subclass's setItemOffsets. During drawing, onDraw paints into the rectangle that the subclass's
 * getDividerBounds returns for each attached child. Every provider is asked per adapter position,
 * so each item can get its own divider.
 */
package com.alvovo.tools.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the divider decorations: draws one divider per item (none after the last) as a
 * drawable, or as a line of a colour or paint. Subclasses place it (getDividerBounds) and reserve
 * its room (setItemOffsets).
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Width in pixels of colour dividers when the builder has no size provider.
     */
    private static final int DEFAULT_SIZE = 2;

    /**
     * Chosen once in the constructor; onDraw switches on it to decide which provider to ask.
     */
    protected enum DividerType {
        DRAWABLE, PAINT, COLOR
    }

    protected DividerType dividerType = DividerType.DRAWABLE;
    protected PaintProvider paintProvider;
    protected ColorProvider colorProvider;
    protected DrawableProvider drawableProvider;
    /**
     * Given a default only in COLOR mode. In DRAWABLE mode it is whatever the builder held,
     * possibly null, and in PAINT mode it stays null.
     */
    protected SizeProvider sizeProvider;
    /**
     * When false, the item at the last adapter position gets neither offsets nor a drawn divider.
     */
    protected boolean showLastDivider;
    /**
     * Not read in this class; it is kept for subclasses.
     */
    protected boolean positionInsideItem;
    /**
     * One Paint reused for every COLOR divider; onDraw resets its colour and stroke width before
     * each line, so nothing carries over between items.
     */
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder builder) {
        // A paint provider wins over a colour provider, which wins over a drawable. A provider
        // that loses is ignored here, not rejected.
        if (builder.paintProvider != null) {
            dividerType = DividerType.PAINT;
            paintProvider = builder.paintProvider;
        } else if (builder.colorProvider != null) {
            dividerType = DividerType.COLOR;
            colorProvider = builder.colorProvider;
            sizeProvider = builder.sizeProvider;
            // Without a size, a colour divider is 2 pixels wide at every position.
            if (sizeProvider == null) {
                sizeProvider = new SizeProvider() {
                    @Override
                    public int getDividerSize(int position, RecyclerView parent) {
                        return DEFAULT_SIZE;
                    }
                };
            }
        } else {
            dividerType = DividerType.DRAWABLE;
            drawableProvider = builder.drawableProvider;
            if (drawableProvider == null) {
                // The theme's list divider.
                TypedArray a = builder.context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                // The theme's drawable is read once and the same instance is returned for every
                // position. A theme without listDivider gives null, which onDraw skips.
                final Drawable divider = a.getDrawable(0);
                a.recycle();
                drawableProvider = new DrawableProvider() {
                    @Override
                    public Drawable getDividerDrawable(int position, RecyclerView parent) {
                        return divider;
                    }
                };
            }
            sizeProvider = builder.sizeProvider;
        }
        showLastDivider = builder.showLastDivider;
        positionInsideItem = builder.positionInsideItem;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A missing adapter counts as zero items, so with showLastDivider off every position is at
        // least -1 and is skipped.
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Example: with 5 items and showLastDivider false, positions 0 to 3 get dividers and 4
            // does not, because 4 >= 5 - 1. NO_POSITION covers children that have no adapter
            // position yet.
            if (position == RecyclerView.NO_POSITION || (!showLastDivider && position >= itemCount - 1)) {
                continue;
            }
            // Bounds are asked before the type switch, so the subclass decides placement for all
            // three kinds alike.
            Rect bounds = getDividerBounds(position, parent, child);
            switch (dividerType) {
                case DRAWABLE:
                    Drawable drawable = drawableProvider.getDividerDrawable(position, parent);
                    // A provider may return null for a position to leave that item without a
                    // divider.
                    if (drawable != null) {
                        drawable.setBounds(bounds);
                        drawable.draw(c);
                    }
                    break;
                case PAINT:
                    // Drawn from the top-left to the bottom-right corner of the bounds; the
                    // provider's Paint supplies the colour and the stroke width.
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom,
                            paintProvider.getDividerPaint(position, parent));
                    break;
                case COLOR:
                    paint.setColor(colorProvider.getDividerColor(position, parent));
                    // The size is the stroke width, which is centred on the line drawn between the
                    // bounds' corners.
                    paint.setStrokeWidth(sizeProvider.getDividerSize(position, parent));
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
                    break;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View v, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(v);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Same test as in onDraw. A skipped item gets an all-zero rect, because the rect may still
        // hold earlier values.
        if (position == RecyclerView.NO_POSITION || (!showLastDivider && position >= itemCount - 1)) {
            rect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(rect, position, parent);
    }

    /**
     * Returns where to draw the divider for the child at position; called once per visible,
     * non-skipped child on each draw.
     */
    protected abstract Rect getDividerBounds(int position, RecyclerView parent, View child);

    /**
     * Sets outRect to the space the divider needs beside the item at position.
     */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    public interface PaintProvider {
        Paint getDividerPaint(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int getDividerColor(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable getDividerDrawable(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int getDividerSize(int position, RecyclerView parent);
    }

    /**
     * T is the concrete builder type, so chained calls return the subclass's builder; the
     * unchecked casts rely on subclasses passing their own type as T.
     */
    public static class Builder<T extends Builder> {

        private final Context context;
        protected Resources resources;
        private PaintProvider paintProvider;
        private ColorProvider colorProvider;
        private DrawableProvider drawableProvider;
        private SizeProvider sizeProvider;
        private boolean showLastDivider = false;
        private boolean positionInsideItem = false;

        public Builder(Context context) {
            this.context = context;
            resources = context.getResources();
        }

        // The divider is a line of this colour resource.
        public T colorResId(@ColorRes int colorId) {
            // The colour is resolved once here, and each call replaces any earlier colour
            // provider.
            final int color = ContextCompat.getColor(context, colorId);
            colorProvider = new ColorProvider() {
                @Override
                public int getDividerColor(int position, RecyclerView parent) {
                    return color;
                }
            };
            return (T) this;
        }

        // The divider's thickness in pixels, from a dimension resource.
        public T sizeResId(@DimenRes int sizeId) {
            // getDimensionPixelSize rounds to whole pixels, and any non-zero size becomes at least
            // 1 pixel.
            final int size = resources.getDimensionPixelSize(sizeId);
            sizeProvider = new SizeProvider() {
                @Override
                public int getDividerSize(int position, RecyclerView parent) {
                    return size;
                }
            };
            return (T) this;
        }

        // A paint carries its own colour and width, so it takes neither a colour nor a size.
        protected void checkBuilderParams() {
            // Not called in this class. Without this check, the constructor uses the paint and
            // silently drops the colour and size.
            if (paintProvider != null && (colorProvider != null || sizeProvider != null)) {
                throw new IllegalArgumentException("A paint divider takes its colour and width from the Paint");
            }
        }
    }
}
