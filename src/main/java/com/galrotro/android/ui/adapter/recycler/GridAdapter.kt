package com.galrotro.android.ui.adapter.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose subclasses report how many of maxSpanCount spans each position takes in a grid.
 */
abstract class GridAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Get the size of the given position
     */
    abstract fun getSpanCountForPosition(position: Int, maxSpanCount: Int): Int
}
