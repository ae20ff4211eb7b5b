package com.lantarix.productscanner;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Lifts the card in front while the pager scrolls: its elevation grows from the adapter's base
 * up to MAX_ELEVATION_FACTOR times it, and with scaling on it grows to 1.1 times its size, while
 * the card it moves towards does the opposite.
 */
public class ProductsScanListShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE = 0.1f;

    private ViewPager mViewPager;
    private ProductsScanListCardAdapter mAdapter;
    private float mLastOffset;
    private boolean mScalingEnabled;

    public ProductsScanListShadowTransformer(ViewPager viewPager, ProductsScanListCardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        if (mScalingEnabled && !enable) {
            // shrink the card in front back to its size
            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        } else if (!mScalingEnabled && enable) {
            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1 + SCALE);
                currentCard.animate().scaleX(1 + SCALE);
            }
        }
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float baseElevation = mAdapter.getBaseElevation();
        float realOffset;
        boolean goingLeft = mLastOffset > positionOffset;

        // going left, the card being left is the one on the right of position
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // past the last card there is nothing to move towards
        if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
            return;
        }

        CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            if (mScalingEnabled) {
                currentCard.setScaleX(1 + SCALE * (1 - realOffset));
                currentCard.setScaleY(1 + SCALE * (1 - realOffset));
            }
            currentCard.setCardElevation(baseElevation + baseElevation
                    * (ProductsScanListCardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }

        CardView nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            if (mScalingEnabled) {
                nextCard.setScaleX(1 + SCALE * realOffset);
                nextCard.setScaleY(1 + SCALE * realOffset);
            }
            nextCard.setCardElevation(baseElevation + baseElevation
                    * (ProductsScanListCardAdapter.MAX_ELEVATION_FACTOR - 1) * realOffset);
        }

        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
