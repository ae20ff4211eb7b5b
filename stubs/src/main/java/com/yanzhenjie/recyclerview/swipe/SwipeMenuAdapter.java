/*
 * Plain stand-in for the swipe-menu RecyclerView library's SwipeMenuAdapter (the 1.1.4 served
 * here no longer has it: its SwipeMenuRecyclerView puts the menus round any adapter itself).
 * A subclass makes each row's content view, then the ViewHolder that holds it.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
