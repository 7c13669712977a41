/*
 * Backs a RecyclerView adapter with an ArrayList of items. Each position-based bind looks up the
 * item and forwards it to an overridable item-level bind, whose default casts the holder to
 * TypedHolder and assigns the item to its view. The count and the iterator both come from the same
 * list.
 */
package com.galrotro.android.ui.adapter.recycler

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder

abstract class BaseRecyclerAdapter<ItemType, VH : RecyclerView.ViewHolder>(val items: ArrayList<ItemType>) :
    GridAdapter<VH>(), Iterable<ItemType> {
    constructor() : this(ArrayList())

    // Default binding hands the item to the holder's item view
    @Suppress("UNCHECKED_CAST")
    open fun onBindViewHolder(holder: VH, data: ItemType) {
        ((holder as TypedHolder<*>).view as AdapterItemView<ItemType>).data = data
    }

    // Every item takes one span unless a subclass overrides this.
    override fun getSpanCountForPosition(position: Int, maxSpanCount: Int): Int = 1

    /**
     * All positions share view type 1, so any recycled holder can be rebound to any item.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, items!![position])
    }

    /**
     * Payloads are ignored, so a partial change rebinds the whole item.
     */
    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, items!![position])
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    final override fun iterator(): MutableIterator<ItemType> {
        return items!!.iterator()
    }
}
