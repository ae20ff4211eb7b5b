/*
 * Plain stand-in for the SwipeToLoadLayout library (served by no registry here): a small working
 * replacement. It holds a header (a SwipeRefreshTrigger), the content and a footer (a
 * SwipeLoadMoreTrigger). Pulling the content down past the header's height and letting go
 * refreshes; pulling it up past the footer's height at the end of the content loads more.
 * setRefreshing(false) / setLoadingMore(false) end them and slide the content back.
 * Layout attributes read (app namespace): refresh_enabled, load_more_enabled, drag_ratio,
 * refresh_trigger_offset, load_more_trigger_offset, refresh_final_drag_offset,
 * load_more_final_drag_offset.
 */
package com.aspsine.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_RELEASE_TO_REFRESH = 2;
    private static final int STATUS_REFRESHING = 3;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_RELEASE_TO_LOAD_MORE = -2;
    private static final int STATUS_LOADING_MORE = -3;

    /**
     * In this stub every slide takes this one fixed duration, and the wait after a refresh or
     * load-more completes is fixed too. The library reads a separate duration for each kind of
     * slide, and the completion delay, from layout attributes, so setting those attributes has no
     * effect here.
     */
    private static final int SCROLL_DURATION = 200;
    private static final int COMPLETE_DELAY = 300;

    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int status = STATUS_DEFAULT;
    /** How far the content is moved: positive = pulled down, negative = pulled up. */
    private float offset;
    private float lastY;
    private float initialDownY;
    private boolean dragging;
    private ValueAnimator animator;

    private final int touchSlop;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private float dragRatio = 0.5f;
    private int refreshTriggerOffset;
    private int loadMoreTriggerOffset;
    private int refreshFinalDragOffset;
    private int loadMoreFinalDragOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            refreshEnabled = readAttr(context, attrs, "refresh_enabled", 0, true) != 0;
            loadMoreEnabled = readAttr(context, attrs, "load_more_enabled", 0, true) != 0;
            float ratio = readFloatAttr(context, attrs, "drag_ratio");
            if (ratio > 0) {
                dragRatio = ratio;
            }
            refreshTriggerOffset = readAttr(context, attrs, "refresh_trigger_offset", 0, false);
            loadMoreTriggerOffset = readAttr(context, attrs, "load_more_trigger_offset", 0, false);
            refreshFinalDragOffset = readAttr(context, attrs, "refresh_final_drag_offset", 0, false);
            loadMoreFinalDragOffset = readAttr(context, attrs, "load_more_final_drag_offset", 0, false);
        }
    }

    /** Reads one attribute of the app's package by name: a boolean (as 1/0) or a dimension. */
    private static int readAttr(Context context, AttributeSet attrs, String name, int def, boolean bool) {
        // This stub looks attributes up by name in the app's own package, so they take effect only
        // if the app itself declares attrs with these names; otherwise the defaults stay. The
        // library ships its own styleable for them.
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return bool ? 1 : def;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = bool ? (a.getBoolean(0, true) ? 1 : 0) : a.getDimensionPixelOffset(0, def);
        a.recycle();
        return value;
    }

    private static float readFloatAttr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = a.getFloat(0, 0);
        a.recycle();
        return value;
    }

    /** Finds the header, content and footer among the children (inflated or added in code). */
    private void findChildren() {
        if (targetView != null && targetView.getParent() == this) {
            return;
        }
        // Children are told apart by type and order in this stub: the first child that is both a
        // SwipeRefreshTrigger and a SwipeTrigger is the header, the first that is both a
        // SwipeLoadMoreTrigger and a SwipeTrigger is the footer, and the first other child is the
        // content. The library instead finds them by the ids swipe_refresh_header, swipe_target
        // and swipe_load_more_footer.
        headerView = targetView = footerView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger && child instanceof SwipeTrigger && headerView == null) {
                headerView = child;
            } else if (child instanceof SwipeLoadMoreTrigger && child instanceof SwipeTrigger && footerView == null) {
                footerView = child;
            } else if (targetView == null) {
                targetView = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * true starts a refresh as if the header had been pulled; false ends a running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        findChildren();
        if (refreshing) {
            if (status == STATUS_DEFAULT && headerView != null && refreshEnabled) {
                status = STATUS_SWIPING_TO_REFRESH;
                header().onPrepare();
                scrollTo(refreshTrigger(), true, new Runnable() {
                    @Override
                    public void run() {
                        startRefresh();
                    }
                });
            }
        } else if (status == STATUS_REFRESHING) {
            header().onComplete();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollBack(true);
                }
            }, COMPLETE_DELAY);
        }
    }

    /**
     * true starts a load-more as if the footer had been pulled; false ends a running one.
     */
    public void setLoadingMore(boolean loadingMore) {
        findChildren();
        if (loadingMore) {
            if (status == STATUS_DEFAULT && footerView != null && loadMoreEnabled) {
                status = STATUS_SWIPING_TO_LOAD_MORE;
                footer().onPrepare();
                scrollTo(-loadMoreTrigger(), true, new Runnable() {
                    @Override
                    public void run() {
                        startLoadMore();
                    }
                });
            }
        } else if (status == STATUS_LOADING_MORE) {
            footer().onComplete();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollBack(true);
                }
            }, COMPLETE_DELAY);
        }
    }

    private SwipeTrigger header() {
        return (SwipeTrigger) headerView;
    }

    private SwipeTrigger footer() {
        return (SwipeTrigger) footerView;
    }

    private int refreshTrigger() {
        return refreshTriggerOffset > 0 ? refreshTriggerOffset : headerView.getMeasuredHeight();
    }

    private int loadMoreTrigger() {
        return loadMoreTriggerOffset > 0 ? loadMoreTriggerOffset : footerView.getMeasuredHeight();
    }

    private void startRefresh() {
        status = STATUS_REFRESHING;
        ((SwipeRefreshTrigger) headerView).onRefresh();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        status = STATUS_LOADING_MORE;
        ((SwipeLoadMoreTrigger) footerView).onLoadMore();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /** Slides the content back to rest and resets the header or footer. */
    private void scrollBack(final boolean complete) {
        final boolean wasRefresh = offset > 0 || status > 0;
        scrollTo(0, false, complete, new Runnable() {
            @Override
            public void run() {
                status = STATUS_DEFAULT;
                SwipeTrigger trigger = wasRefresh ? (headerView != null ? header() : null)
                        : (footerView != null ? footer() : null);
                if (trigger != null) {
                    trigger.onReset();
                }
            }
        });
    }

    private void scrollTo(int to, boolean automatic, Runnable end) {
        scrollTo(to, automatic, false, end);
    }

    private void scrollTo(int to, final boolean automatic, final boolean complete, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(SCROLL_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue(), automatic, complete);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void moveTo(float newOffset, boolean automatic, boolean complete) {
        offset = newOffset;
        layoutChildren();
        invalidate();
        if (offset > 0 && headerView != null) {
            header().onMove((int) offset, complete, automatic);
        } else if (offset < 0 && footerView != null) {
            footer().onMove((int) offset, complete, automatic);
        }
    }

    private boolean canScrollUp() {
        return targetView != null && targetView.canScrollVertically(-1);
    }

    private boolean canScrollDown() {
        return targetView != null && targetView.canScrollVertically(1);
    }

    /** Starts a drag when the move is past the touch slop in a direction that may be pulled. */
    private boolean startDragIfPulled(float y) {
        if (status != STATUS_DEFAULT || dragging) {
            return dragging;
        }
        float dy = y - initialDownY;
        if (dy > touchSlop && refreshEnabled && headerView != null && !canScrollUp()) {
            status = STATUS_SWIPING_TO_REFRESH;
            header().onPrepare();
        } else if (dy < -touchSlop && loadMoreEnabled && footerView != null && !canScrollDown()) {
            status = STATUS_SWIPING_TO_LOAD_MORE;
            footer().onPrepare();
        } else {
            return false;
        }
        dragging = true;
        lastY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        findChildren();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        findChildren();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!startDragIfPulled(ev.getY())) {
                    return true;
                }
                float y = ev.getY();
                float next = offset + (y - lastY) * dragRatio;
                lastY = y;
                if (status == STATUS_SWIPING_TO_REFRESH || status == STATUS_RELEASE_TO_REFRESH) {
                    next = Math.max(0, next);
                    if (refreshFinalDragOffset > 0) {
                        next = Math.min(refreshFinalDragOffset, next);
                    }
                    status = next > refreshTrigger() ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
                    moveTo(next, false, false);
                } else if (status == STATUS_SWIPING_TO_LOAD_MORE || status == STATUS_RELEASE_TO_LOAD_MORE) {
                    next = Math.min(0, next);
                    if (loadMoreFinalDragOffset > 0) {
                        next = Math.max(-loadMoreFinalDragOffset, next);
                    }
                    status = -next > loadMoreTrigger() ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
                    moveTo(next, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (status == STATUS_RELEASE_TO_REFRESH) {
            header().onRelease();
            scrollTo(refreshTrigger(), false, new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        } else if (status == STATUS_RELEASE_TO_LOAD_MORE) {
            footer().onRelease();
            scrollTo(-loadMoreTrigger(), false, new Runnable() {
                @Override
                public void run() {
                    startLoadMore();
                }
            });
        } else if (status == STATUS_SWIPING_TO_REFRESH || status == STATUS_SWIPING_TO_LOAD_MORE) {
            scrollBack(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        findChildren();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (targetView != null) {
            targetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
        if (footerView != null) {
            measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /** The header sits just above the content, the footer just below; both move with it. */
    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop() + (int) offset;
        int targetHeight = targetView != null ? targetView.getMeasuredHeight() : 0;
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(),
                    left + headerView.getMeasuredWidth(), top);
        }
        if (targetView != null) {
            targetView.layout(left, top, left + targetView.getMeasuredWidth(), top + targetHeight);
        }
        if (footerView != null) {
            footerView.layout(left, top + targetHeight, left + footerView.getMeasuredWidth(),
                    top + targetHeight + footerView.getMeasuredHeight());
        }
    }
}
