/*
 * Scroll listener for a RecyclerView that drives an optional back-to-top image and an optional
 * position footer, and acts only when the layout manager is a LinearLayoutManager. On each scroll
 * it reads the first and last visible positions; the image shows once the first visible position
 * is past zero. The footer shows the footer_text resource formatted with a current index and
 * mTotalCount. The index comes from an OnCurrentIndexListener when one is given, otherwise from
 * the last position and mHeaderCount, so setHeaderCount and setTotalCount must be called first for
 * correct text. Each scroll restarts a 500 ms timer that hides the footer again.
 */
package com.vellalix.productnew.interfaces;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvovo.vellalix.R;

public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

    private ImageView mFloatingTop;
    private TextView mBottomView;
    /**
     * Rows placed before the items; subtracted from the last visible position when no listener
     * supplies the index. Stays 0 until setHeaderCount is called.
     */
    private int mHeaderCount;
    /**
     * Upper bound for the footer index. Stays 0 until setTotalCount is called, so before then any
     * positive index hides the footer.
     */
    private int mTotalCount;
    private OnCurrentIndexListener listener;

    public RecyclerViewOnScrollListener(ImageView floatingTop) {
        mFloatingTop = floatingTop;
    }

    public RecyclerViewOnScrollListener(TextView bottomView) {
        mBottomView = bottomView;
    }

    public RecyclerViewOnScrollListener(ImageView floatingTop, TextView bottomView) {
        mFloatingTop = floatingTop;
        mBottomView = bottomView;
    }

    /**
     * Only this constructor sets the index listener; the others leave it null, so the header-count
     * formula is used.
     */
    public RecyclerViewOnScrollListener(ImageView floatingTop, TextView bottomView, OnCurrentIndexListener listener) {
        mFloatingTop = floatingTop;
        mBottomView = bottomView;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // For any other layout manager nothing is changed.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();

            if (mFloatingTop != null) {
                mFloatingTop.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
            }

            if (mBottomView != null) {
                mBottomView.setVisibility(View.VISIBLE);
                String str = mBottomView.getResources().getString(R.string.footer_text);
                int tempIndex;
                if (listener != null) {
                    tempIndex = listener.onCurrentIndex(last);
                } else {
                    // Example: with one header row and last visible position 10, the index is 10 +
                    // 1 - 1 = 10.
                    tempIndex = last + 1 - mHeaderCount;
                }
                // An index beyond mTotalCount hides the footer rather than showing an out-of-range
                // number.
                if (tempIndex > mTotalCount) {
                    mBottomView.setVisibility(View.GONE);
                } else {
                    str = String.format(str, tempIndex, mTotalCount);
                    mBottomView.setText(str);
                    mBottomView.setVisibility(View.VISIBLE);
                    // Removing the pending runnable before reposting leaves only the newest 500 ms
                    // timer, so the footer stays up while scroll events keep arriving.
                    mBottomView.removeCallbacks(footerRunnable);
                    mBottomView.postDelayed(footerRunnable, 500);
                }
            }
        }
    }

    public void setHeaderCount(int headerCount) {
        mHeaderCount = headerCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    // Hides the position footer shortly after scrolling stops
    private Runnable footerRunnable = new Runnable() {
        @Override
        public void run() {
            mBottomView.setVisibility(View.GONE);
        }
    };

    /**
     * Lets the caller map the last visible adapter position to the index shown in the footer,
     * replacing the header-count arithmetic.
     */
    public interface OnCurrentIndexListener {
        int onCurrentIndex(int last);
    }
}
