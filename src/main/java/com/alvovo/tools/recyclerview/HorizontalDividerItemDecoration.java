/*
 * Computes where a divider is drawn below each RecyclerView item and how much space is reserved
 * for it. The divider type, the inside/outside flag and the paint, size and drawable providers
 * come from the base decoration. getDividerBounds and setItemOffsets read them, and both get the
 * thickness from getDividerSize. The nested Builder collects a MarginProvider that insets the
 * divider's left and right ends, and build passes it to the protected constructor, so instances
 * are made through the builder.
 */
package com.alvovo.tools.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider item decoration for RecyclerView that draws a divider below each item.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    /**
     * Per-position left and right insets, taken from the builder at construction, so a later
     * setMarginProvider call on the builder does not change an already built decoration.
     */
    private MarginProvider marginProvider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        this.marginProvider = builder.marginProvider;
    }

    @Override
    protected Rect getDividerBounds(int position, RecyclerView parent, View child) {
        final Rect bounds = new Rect(0, 0, 0, 0);
        final int translationX = (int) ViewCompat.getTranslationX(child);
        final int translationY = (int) ViewCompat.getTranslationY(child);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The divider runs across the parent between its paddings, shrunk by the margins and
        // shifted with the child's horizontal translation so it follows a moving item; e.g. width
        // 1080, paddings 16 and margins 8 and 8 give left 24 and right 1056.
        bounds.left = parent.getPaddingLeft() + marginProvider.getStartMargin(position, parent) + translationX;
        bounds.right = parent.getWidth() - parent.getPaddingRight() - marginProvider.getEndMargin(position, parent)
                + translationX;
        final int size = getDividerSize(position, parent);
        // A drawable fills a band of size pixels: with child bottom 200, top margin 0, no
        // translation and size 4, inside gives top 196 to bottom 200, and outside gives 200 to
        // 204.
        if (dividerType == DividerType.DRAWABLE) {
            if (positionInsideItem) {
                bounds.bottom = child.getBottom() + params.topMargin + translationY;
                bounds.top = bounds.bottom - size;
            } else {
                bounds.top = child.getBottom() + params.topMargin + translationY;
                bounds.bottom = bounds.top + size;
            }
        } else {
            // For any other type the rect collapses to one line, with top equal to bottom, moved
            // by half the size; with the same numbers inside gives 198 and outside 202, so a
            // 4-pixel stroke centred there would span 196 to 200 or 200 to 204.
            if (positionInsideItem) {
                bounds.top = child.getBottom() + params.topMargin - size / 2 + translationY;
            } else {
                bounds.top = child.getBottom() + params.topMargin + size / 2 + translationY;
            }
            bounds.bottom = bounds.top;
        }
        return bounds;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Inside the item no space is reserved, so the divider overlaps the item's bottom edge;
        // outside, the bottom offset equals the divider size, which is the band the outside bounds
        // above occupy.
        if (positionInsideItem) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, getDividerSize(position, parent));
        }
    }

    /**
     * Thickness comes from the first provider set, in this order: paint stroke width truncated to
     * int, then size provider, then drawable intrinsic height; with none set it throws a
     * RuntimeException.
     */
    private int getDividerSize(int position, RecyclerView parent) {
        int size;
        if (paintProvider != null) {
            size = (int) paintProvider.getDividerPaint(position, parent).getStrokeWidth();
        } else if (sizeProvider != null) {
            size = sizeProvider.getDividerSize(position, parent);
        } else if (drawableProvider != null) {
            size = drawableProvider.getDividerDrawable(position, parent).getIntrinsicHeight();
        } else {
            throw new RuntimeException("failed to get size");
        }
        return size;
    }

    /**
     * Builder for the {@link HorizontalDividerItemDecoration}
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private MarginProvider marginProvider;

        public Builder(Context context) {
            super(context);
            // Default margins are zero at both ends, so unless a margin setter is called the
            // divider spans the full padded width.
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
        public HorizontalDividerItemDecoration.Builder setMargins(final int start, final int end) {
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
         * Set uniform left and right margin before and after the divider.
         *
         * @param margin Margin in pixels
         */
        public HorizontalDividerItemDecoration.Builder setUniformMargins(int margin) {
            return setMargins(margin, margin);
        }

        /**
         * Set left and right margin before and after the divider from resources
         */
        public HorizontalDividerItemDecoration.Builder setMarginsResource(@DimenRes int start, @DimenRes int end) {
            // Dimension resources are converted to whole pixels with getDimensionPixelSize and
            // then handled exactly as setMargins.
            return setMargins(resources.getDimensionPixelSize(start), resources.getDimensionPixelSize(end));
        }

        /**
         * Set uniform left and right margin before and after the divider from resources
         */
        public HorizontalDividerItemDecoration.Builder setUniformMarginsResource(@DimenRes int margin) {
            return setMarginsResource(margin, margin);
        }

        /**
         * Set margin provider to control the left and right margins before and after the divider
         *
         * @param marginProvider Margin provider
         */
        public HorizontalDividerItemDecoration.Builder setMarginProvider(MarginProvider marginProvider) {
            this.marginProvider = marginProvider;
            return this;
        }

        /**
         * Create the {@link HorizontalDividerItemDecoration} defined by this builder
         */
        public HorizontalDividerItemDecoration build() {
            // The base builder's validation runs before the decoration is constructed.
            checkBuilderParams();
            return new HorizontalDividerItemDecoration(this);
        }
    }

    /**
     * Provide margins before and after the divider.
     */
    public interface MarginProvider {
        /**
         * Left inset in pixels for the divider after the item at this position; getEndMargin gives
         * the right inset.
         */
        int getStartMargin(int position, RecyclerView parent);

        int getEndMargin(int position, RecyclerView parent);
    }
}
