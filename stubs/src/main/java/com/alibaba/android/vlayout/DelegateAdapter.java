/*
 * Plain stand-in for vlayout's DelegateAdapter: one RecyclerView adapter made of sub-adapters laid
 * one after another; each sub-adapter names its LayoutHelper. View types are kept apart per
 * sub-adapter.
 */
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private static final int TYPES_PER_ADAPTER = 1000;
    private final List<Adapter<? extends RecyclerView.ViewHolder>> adapters = new ArrayList<>();

    /**
     * This stub ignores the layout manager and never calls onCreateLayoutHelper, so every
     * sub-adapter is laid out as part of one plain vertical list. In vlayout, DelegateAdapter
     * hands each sub-adapter's LayoutHelper to the VirtualLayoutManager, which lays that
     * sub-adapter's items out by it.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager) {
    }

    public void setAdapters(List<Adapter<? extends RecyclerView.ViewHolder>> list) {
        adapters.clear();
        adapters.addAll(list);
        notifyDataSetChanged();
    }

    public void addAdapter(Adapter<? extends RecyclerView.ViewHolder> adapter) {
        adapters.add(adapter);
        notifyDataSetChanged();
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (Adapter<?> a : adapters) {
            n += a.getItemCount();
        }
        return n;
    }

    /** {index of the sub-adapter, position in it} of a position of the whole. */
    private int[] find(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < count) {
                return new int[]{i, position};
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        return at[0] * TYPES_PER_ADAPTER + adapters.get(at[0]).getItemViewType(at[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapters.get(viewType / TYPES_PER_ADAPTER).onCreateViewHolder(parent, viewType % TYPES_PER_ADAPTER);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        ((Adapter<RecyclerView.ViewHolder>) adapters.get(at[0])).onBindViewHolder(holder, at[1]);
    }
}
