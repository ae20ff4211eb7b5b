/*
 * Plain stand-in for Android-PullToRefresh's PullToRefreshBase: a vertical frame round a
 * scrolling view. A pull down while the view is at its top (mode PULL_FROM_START or BOTH), or a
 * pull up while it is at its bottom (PULL_FROM_END or BOTH), further than a threshold, starts a
 * refresh: the header or footer text says so and OnRefreshListener2 is told; onRefreshComplete()
 * ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mBeingDragged;
    private final int mThreshold;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only goes to the super constructor and createRefreshableView, so a pull mode set
     * in XML is ignored; the library reads it from its styled attributes.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // In this stub a refresh starts once the pull passes four times the touch slop, while the
        // library compares the pull with the height of the header or footer.
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mHeader = makeLoadingText(context);
        mFooter = makeLoadingText(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView makeLoadingText(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        // One fixed label serves both ends and every state, where the library changes its labels
        // as the user pulls, releases and refreshes.
        t.setText("正在加载...");
        t.setVisibility(GONE);
        return t;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view shows its first item at its top edge. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view shows its last item at its bottom edge. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends the refresh: hides the header and footer. */
    public final void onRefreshComplete() {
        // The header and footer vanish at once here, where the library scrolls them back out of
        // sight.
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if ((dy > 0 && mMode.showHeaderLoadingLayout() && isReadyForPullStart())
                        || (dy < 0 && mMode.showFooterLoadingLayout() && isReadyForPullEnd())) {
                    mBeingDragged = Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                }
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            // The header and footer here stay still during the drag and appear only when the
            // release starts a refresh, while the library moves them with the finger.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged || event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float dy = event.getY() - mDownY;
                    mBeingDragged = false;
                    if (dy > mThreshold && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                        startRefresh(true);
                    } else if (-dy > mThreshold && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                        startRefresh(false);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        (fromStart ? mHeader : mFooter).setVisibility(VISIBLE);
        if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
