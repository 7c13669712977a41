/*
 * Wraps a list as a RecyclerView adapter. Position-based bind calls look up the item in the list
 * and pass it to the abstract onBindViewHolder(holder, item). Item count, lookup, search and
 * iteration all read that same list. setItems replaces the list's contents in place and triggers a
 * full refresh.
 */
package com.galrotro.android.adapters.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.galrotro.android.ui.util.GridAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simplifies the process of creating a RecyclerView adapter
 */
public abstract class BaseRecyclerAdapter<ItemType, VH extends RecyclerView.ViewHolder> extends GridAdapter<VH> implements Iterable<ItemType> {

    private List<ItemType> items = new ArrayList<>();

    public BaseRecyclerAdapter(@NonNull List<ItemType> items) {
        this.items = items;
    }

    public BaseRecyclerAdapter() {
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        ItemType item = items.get(position);
        onBindViewHolder(holder, item);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        ItemType item = items.get(position);
        onBindViewHolder(holder, item);
    }

    public abstract void onBindViewHolder(VH holder, ItemType item);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getSpanCountForPosition(int position, int spanCount) {
        return 1;
    }

    public final ItemType getItem(int position) {
        return items.get(position);
    }

    public final int indexOf(ItemType item) {
        return items.indexOf(item);
    }

    @Override
    public Iterator<ItemType> iterator() {
        return items.iterator();
    }

    public final void setItems(List<ItemType> items) {
        // Copying first matters when the argument is this very list: clearing it before copying
        // would leave nothing to add back.
        List<ItemType> newItems = new ArrayList<>(items);
        // The list passed to the constructor is stored as it is, so this clears and refills the
        // caller's list.
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }
}
