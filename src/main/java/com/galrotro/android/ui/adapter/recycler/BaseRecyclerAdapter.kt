package com.galrotro.android.ui.adapter.recycler

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder
import com.galrotro.api.model.TrackedEvent

/**
 * Reads the given list directly, with no copy, so count, binding and iteration all follow later
 * changes to it.
 */
abstract class BaseRecyclerAdapter<ItemType, VH : RecyclerView.ViewHolder>(val items: ArrayList<ItemType>) :
    GridAdapter<VH>(), Iterable<ItemType> {
    // Default binding shows a tracked event in the holder's item view
    @Suppress("UNCHECKED_CAST")
    open fun onBindViewHolder(holder: VH, data: ItemType) {
        ((holder as TypedHolder<*>).view as AdapterItemView<TrackedEvent>).setData(data as TrackedEvent)
    }

    /**
     * Every position reports the same view type, so any holder can be reused for any row.
     */
    final override fun getItemViewType(position: Int): Int {
        return 1
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, items!![position])
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole item the same way a full bind
     * does.
     */
    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, items!![position])
    }

    final override fun getItemCount(): Int {
        return items!!.size
    }

    final override fun iterator(): MutableIterator<ItemType> {
        return items!!.iterator()
    }
}
