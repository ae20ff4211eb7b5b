/*
 * Computes where a divider is drawn to the right of each RecyclerView item and how much horizontal
 * space is reserved for it. The divider type, the inside/outside flag and the paint, size and
 * drawable providers come from the base decoration. getDividerBounds and setItemOffsets read them,
 * and both get the thickness from getDividerSize. The nested Builder collects a MarginProvider
 * that insets the divider's top and bottom ends, and build passes it to the protected constructor,
 * so instances are made through the builder.
 */
package com.alvovo.tools.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider item decoration for RecyclerView that draws a divider to the right of each item.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    /**
     * Per-position top and bottom insets, taken from the builder at construction, so a later
     * setMarginProvider call on the builder does not change an already built decoration.
     */
    private MarginProvider marginProvider;

    protected VerticalDividerItemDecoration(VerticalDividerItemDecoration.Builder builder) {
        super(builder);
        this.marginProvider = builder.marginProvider;
    }

    @Override
    protected Rect getDividerBounds(int position, RecyclerView parent, View child) {
        final Rect bounds = new Rect(0, 0, 0, 0);
        final int translationX = (int) ViewCompat.getTranslationX(child);
        final int translationY = (int) ViewCompat.getTranslationY(child);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The divider runs down the parent between its paddings, shrunk by the margins and shifted
        // with the child's vertical translation so it follows a moving item; e.g. height 1920,
        // paddings 16 and margins 8 and 8 give top 24 and bottom 1896.
        bounds.top = parent.getPaddingTop() + marginProvider.getStartMargin(position, parent) + translationY;
        bounds.bottom = parent.getHeight() - parent.getPaddingBottom() - marginProvider.getEndMargin(position, parent)
                + translationY;
        final int size = getDividerSize(position, parent);
        // A drawable fills a band of size pixels: with child right 300, left margin 0, no
        // translation and size 4, inside gives left 296 to right 300, and outside gives 300 to
        // 304.
        if (dividerType == DividerType.DRAWABLE) {
            if (positionInsideItem) {
                bounds.right = child.getRight() + params.leftMargin + translationX;
                bounds.left = bounds.right - size;
            } else {
                bounds.left = child.getRight() + params.leftMargin + translationX;
                bounds.right = bounds.left + size;
            }
        } else {
            // For any other type the rect collapses to one vertical line, with left equal to
            // right, moved by half the size; with the same numbers inside gives 298 and outside
            // 302, so a 4-pixel stroke centred there would span 296 to 300 or 300 to 304.
            if (positionInsideItem) {
                bounds.left = child.getRight() + params.leftMargin - size / 2 + translationX;
            } else {
                bounds.left = child.getRight() + params.leftMargin + size / 2 + translationX;
            }
            bounds.right = bounds.left;
        }
        return bounds;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Inside the item no space is reserved, so the divider overlaps the item's right edge;
        // outside, the right offset equals the divider size, which is the band the outside bounds
        // above occupy.
        if (positionInsideItem) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, getDividerSize(position, parent), 0);
        }
    }

    /**
     * Thickness comes from the first provider set, in this order: paint stroke width truncated to
     * int, then size provider, then drawable intrinsic width; with none set it throws a
     * RuntimeException.
     */
    private int getDividerSize(int position, RecyclerView parent) {
        int size;
        if (paintProvider != null) {
            size = (int) paintProvider.getDividerPaint(position, parent).getStrokeWidth();
        } else if (sizeProvider != null) {
            size = sizeProvider.getDividerSize(position, parent);
        } else if (drawableProvider != null) {
            size = drawableProvider.getDividerDrawable(position, parent).getIntrinsicWidth();
        } else {
            throw new RuntimeException("failed to get size");
        }
        return size;
    }

    /**
     * Builder for the {@link VerticalDividerItemDecoration}
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private MarginProvider marginProvider;

        public Builder(Context context) {
            super(context);
            // Default margins are zero at both ends, so unless a margin setter is called the
            // divider spans the full padded height.
            this.marginProvider = new MarginProvider() {
                @Override
                public int getStartMargin(int position, RecyclerView parent) {
                    return 0;
                }

                @Override
                public int getEndMargin(int position, RecyclerView parent) {
                    return 0;
                }
            };
        }

        /**
         * Wraps fixed pixel values in a provider that returns them for every position; like every
         * margin setter here it replaces the previous provider, so the last call wins.
         */
        public VerticalDividerItemDecoration.Builder setMargins(final int start, final int end) {
            return setMarginProvider(new MarginProvider() {
                @Override
                public int getStartMargin(int position, RecyclerView parent) {
                    return start;
                }

                @Override
                public int getEndMargin(int position, RecyclerView parent) {
                    return end;
                }
            });
        }
        /**
         * Set uniform top and bottom margin before and after the divider.
         *
         * @param margin Margin in pixels
         */
        public VerticalDividerItemDecoration.Builder setUniformMargins(int margin) {
            return setMargins(margin, margin);
        }

        /**
         * Set top and bottom margin before and after the divider from resources
         */
        public VerticalDividerItemDecoration.Builder setMarginsResource(@DimenRes int start, @DimenRes int end) {
            // Dimension resources are converted to whole pixels with getDimensionPixelSize and
            // then handled exactly as setMargins.
            return setMargins(resources.getDimensionPixelSize(start), resources.getDimensionPixelSize(end));
        }

        /**
         * Set uniform top and bottom margin before and after the divider from resources
         */
        public VerticalDividerItemDecoration.Builder setUniformMarginsResource(@DimenRes int margin) {
            return setMarginsResource(margin, margin);
        }

        /**
         * Set margin provider to control the top and bottom margins before and after the divider
         *
         * @param marginProvider Margin provider
         */
        public VerticalDividerItemDecoration.Builder setMarginProvider(MarginProvider marginProvider) {
            this.marginProvider = marginProvider;
            return this;
        }

        /**
         * Create the {@link VerticalDividerItemDecoration} defined by this builder
         */
        public VerticalDividerItemDecoration build() {
            // The base builder's validation runs before the decoration is constructed.
            checkBuilderParams();
            return new VerticalDividerItemDecoration(this);
        }
    }

    /**
     * Provide margins before and after the divider.
     */
    public interface MarginProvider {
        /**
         * Top inset in pixels for the divider after the item at this position; getEndMargin gives
         * the bottom inset.
         */
        int getStartMargin(int position, RecyclerView parent);

        int getEndMargin(int position, RecyclerView parent);
    }
}
