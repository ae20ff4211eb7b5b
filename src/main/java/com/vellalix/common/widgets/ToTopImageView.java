/*
 * Image view that hides itself while a list is at or near its top and shows once the first visible
 * item is past a set position. Every constructor gives it a touch listener built by
 * OnMoveViewTouchListener. Visibility follows either the RecyclerView listener installed by
 * setShowItemCount, or onScroll when this view is registered as an AbsListView scroll listener;
 * both compare the first visible position with count.
 */
package com.vellalix.common.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.vellalix.common.tools.OnMoveViewTouchListener;

/**
 * 带触摸MoveView
 */
public class ToTopImageView extends ImageView implements
        android.widget.AbsListView.OnScrollListener {


    private AbsListView listView;
    private int count = 0;

    public ToTopImageView(Context context) {
        super(context);
        setOnTouchListener();
    }

    public ToTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener();
    }

    public ToTopImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener();
    }

    @TargetApi(21)
    public ToTopImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnTouchListener();
    }


    private void setOnTouchListener() {
        setOnTouchListener(new OnMoveViewTouchListener(getContext(), 0));
    }

    /**
     * Replaces the listener built with 0 in the constructors by one built with the given value.
     */
    public void setOnTouchListener(int left) {
        setOnTouchListener(new OnMoveViewTouchListener(getContext(), left));
    }

    private LinearLayoutManager manager;

    /**
     * The layout manager must be a LinearLayoutManager; the cast sits outside the try, so another
     * kind throws here. Each call adds one more scroll listener, and all of them read the latest
     * manager field.
     */
    public void setShowItemCount(RecyclerView listView, final int count) {
        if (count == 1) {
            this.count = 1;
        } else {
            this.count = count;
        }
        manager = ((LinearLayoutManager) listView.getLayoutManager());
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // Hidden while the first visible position is at most count: with count 3,
                    // position 3 hides the view and position 4 shows it.
                    if (manager.findFirstVisibleItemPosition() <= count) {
                        setVisibility(GONE);
                    } else {
                        setVisibility(VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /*
     * (non-Javadoc)
     *
     * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView,
     * int)
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int,
     * int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        try {
            // Same rule for AbsListView. count stays 0 unless setShowItemCount has run, so then
            // only the very first item hides the view.
            if (firstVisibleItem <= count) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
