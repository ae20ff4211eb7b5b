/*
 * Drives paging in a RecyclerView. On every scroll callback, requestNextPage counts the items
 * below the last visible one and fires onLastLoadMore when fewer than half a page remain.
 * canLoadMore works as a latch: it closes when the callback fires, and the caller must reopen it
 * with setCanLoadMore(true) once the next page has arrived.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView{

    private OnScrollListener onScrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            requestNextPage(recyclerView);
        }
    };

    private boolean canLoadMore;
    private int pageSize;
    private OnLastLoadMoreListener onLastLoadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        addOnScrollListener(onScrollListener);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(onScrollListener);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(onScrollListener);
    }

    public interface OnLastLoadMoreListener{
        void onLastLoadMore();
    }

    public void requestNextPage(RecyclerView recyclerView){
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are handled.
        // With any other manager, loading is never triggered.
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            int unVisibleItem = getAdapter().getItemCount() - (lastVisible + 1);

            // Example: 40 items, last visible position 31 and pageSize 20 give 8 remaining, which
            // is under 10, so it fires. With pageSize left at 0 the threshold is 0 and nothing
            // fires. Closing the latch before the callback stops further scroll events from firing
            // again while a load is pending.
            if(onLastLoadMoreListener != null && canLoadMore && unVisibleItem < pageSize / 2){
                canLoadMore = false;
                onLastLoadMoreListener.onLastLoadMore();
            }
        }
    }

    public boolean isNotScrolling(){
        return SCROLL_STATE_IDLE == getScrollState();
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOnLastLoadMoreListener(OnLastLoadMoreListener onLastLoadMoreListener) {
        this.onLastLoadMoreListener = onLastLoadMoreListener;
    }
}
