package com.galrotro.android.ui.util;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter whose subclasses report how many of maxSpanCount spans each position takes in a grid.
 */
public abstract class GridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Get the size of the given position
     */
    public abstract int getSpanCountForPosition(int position, int maxSpanCount);
}
