/*
 * Lays out every item of either a ListAdapter or a BaseRecyclerAdapter as child views of a
 * LinearLayout. Only one adapter is held at a time: setting either kind unregisters the old
 * observer, registers the new one and calls rebuildList. Every data change reported by either
 * observer rebuilds all children. A list adapter with stable ids gets its previous views back
 * through idToViewMap. Each child shares one click listener, which maps the view back to its
 * position through positionLookupMap and forwards the position and item id to onItemClickListener.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ListAdapter
import androidx.collection.LongSparseArray
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter

public open class AdapterLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * At most one of the two adapters is non-null, because each setAdapter overload sets the other
     * one to null.
     */
    internal var listAdapter: ListAdapter? = null
    private var recyclerAdapter: BaseRecyclerAdapter<*, *>? = null

    private var emptyView: View? = null

    /**
     * onInvalidated clears the stable-id map first, so no old view is offered back for reuse;
     * onChanged keeps the map.
     */
    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            rebuildList()
        }

        override fun onInvalidated() {
            idToViewMap.clear()
            rebuildList()
        }
    }

    /**
     * Every range notification is handled as a full change: positions and counts are ignored and
     * all children are rebuilt.
     */
    private val recyclerObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            rebuildList()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            rebuildList()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            rebuildList()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            rebuildList()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            rebuildList()
        }
    }

    private val clickListener = ClickListener()
    public var onItemClickListener: OnItemClickListener? = null

    /**
     * Keyed by child view and refilled on each rebuild, so a click on a view that a rebuild
     * removed finds no position.
     */
    internal val positionLookupMap: MutableMap<View, Int> = HashMap()
    /**
     * Maps stable item ids to the views built for them last time; only ids of 0 or more are
     * stored.
     */
    private val idToViewMap = LongSparseArray<View>()

    public fun getAdapter(): ListAdapter? = listAdapter

    /**
     * The list adapter's count wins; with neither adapter set the count is 0.
     */
    public fun getCount(): Int {
        val adapter = listAdapter
        val recycler = recyclerAdapter
        return when {
            adapter != null -> adapter.count
            recycler != null -> recycler.items.size
            else -> 0
        }
    }

    public fun getEmptyView(): View? = emptyView

    public fun getRecyclerAdapter(): RecyclerView.Adapter<*>? = recyclerAdapter

    /**
     * All children are removed before anything else, so with no adapter or zero items the layout
     * ends empty and only the empty view is shown.
     */
    private fun rebuildList() {
        positionLookupMap.clear()
        removeAllViews()

        val adapter = listAdapter
        val recycler = recyclerAdapter

        if (adapter == null && recycler == null) {
            // early return
            emptyView?.isVisible = true
            return
        }

        val count = getCount()
        if (count == 0) {
            // early return
            emptyView?.isVisible = true
            return
        } else {
            emptyView?.isGone = true
        }

        // Snapshot of the previous id-to-view mapping, used to hand views with stable ids back
        // to the adapter for reuse.
        val recycledIdMap = idToViewMap.clone()

        // Clear mapping of ids so we can rebuild (if applicable)
        idToViewMap.clear()

        for (position in 0 until count) {
            val hasStableIds = when {
                adapter != null -> adapter.hasStableIds()
                recycler != null -> recycler.hasStableIds()
                else -> false
            }

            // Without stable ids every item gets NO_ID, which is negative, so nothing is stored in
            // the id map and no view is reused.
            val id: Long = if (hasStableIds) {
                when {
                    adapter != null -> adapter.getItemId(position)
                    recycler != null -> recycler.getItemId(position)
                    else -> RecyclerView.NO_ID
                }
            } else {
                RecyclerView.NO_ID
            }

            // Example: stable id 42, built on the last rebuild, gets its old view back as
            // convertView; an id not seen before gets null and the adapter must create a view.
            val recycledView: View? = if (id >= 0) {
                recycledIdMap[id]
            } else {
                null
            }

            // recycledView is passed only on the list adapter path, so the id map saves view
            // creation only there.
            val view: View? = when {
                adapter != null -> adapter.getView(position, recycledView, this)
                recycler != null -> {
                    // A new holder is created on every rebuild with the view type that
                    // getItemViewType returns for the position.
                    @Suppress("UNCHECKED_CAST")
                    val typedRecycler = recycler as RecyclerView.Adapter<RecyclerView.ViewHolder>
                    val holder = typedRecycler.createViewHolder(this, typedRecycler.getItemViewType(position))
                    typedRecycler.bindViewHolder(holder, position)
                    holder.itemView
                }
                else -> null
            }

            // A null view from getView adds no child, so child indexes can differ from positions;
            // positionLookupMap keeps the true position.
            if (view != null) {
                // Set OnClickListener on the view and associate the position and id
                view.setOnClickListener(clickListener)

                addView(view)
                positionLookupMap[view] = position

                if (id >= 0) {
                    idToViewMap.put(id, view)
                }
            }
        }
    }

    /**
     * Only one old observer needs removing, because at most one adapter is held. Passing null
     * clears both adapters and leaves only the empty view visible.
     */
    public fun setAdapter(adapter: ListAdapter?) {
        // Unregister DataSetObserver
        val listAdapter = this.listAdapter
        val recyclerAdapter = this.recyclerAdapter
        if (listAdapter != null) {
            listAdapter.unregisterDataSetObserver(observer)
        } else if (recyclerAdapter != null) {
            recyclerAdapter.unregisterAdapterDataObserver(recyclerObserver)
        }

        // Set local reference to new adapter
        this.listAdapter = adapter
        this.recyclerAdapter = null

        // Register DataSetObserver and build list items
        this.listAdapter?.registerDataSetObserver(observer)
        rebuildList()
    }

    /**
     * Same swap as the ListAdapter overload, but it keeps a recycler adapter; passing null clears
     * both adapters.
     */
    public fun setAdapter(adapter: BaseRecyclerAdapter<*, *>?) {
        // Unregister DataSetObserver
        val listAdapter = this.listAdapter
        val recyclerAdapter = this.recyclerAdapter
        if (listAdapter != null) {
            listAdapter.unregisterDataSetObserver(observer)
        } else if (recyclerAdapter != null) {
            recyclerAdapter.unregisterAdapterDataObserver(recyclerObserver)
        }

        this.listAdapter = null
        this.recyclerAdapter = adapter

        this.recyclerAdapter?.registerAdapterDataObserver(recyclerObserver)
        rebuildList()
    }

    /**
     * Only sets visibility and never adds the view as a child, so the caller must place it. It is
     * shown when no adapter is set or the count is 0, for example a recycler adapter with an empty
     * items list.
     */
    public fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
        if (listAdapter == null && recyclerAdapter == null || getCount() == 0) {
            emptyView?.visibility = VISIBLE
        } else {
            emptyView?.visibility = GONE
        }
    }

    private inner class ClickListener : OnClickListener {
        override fun onClick(view: View) {
            // A view not in the map gets null here, and the click is ignored.
            val position = positionLookupMap[view]
            if (position != null) {
                val id = when {
                    listAdapter != null -> listAdapter?.getItemId(position)
                    recyclerAdapter != null -> recyclerAdapter?.getItemId(position)
                    else -> null
                } ?: RecyclerView.NO_ID

                onItemClickListener?.onItemClick(this@AdapterLinearLayout, view, position, id)
            }
        }
    }

    /**
     * Receives the layout, the clicked child, the item's position and the adapter's item id read
     * at click time.
     */
    public fun interface OnItemClickListener {
        public fun onItemClick(
            parent: AdapterLinearLayout,
            view: View,
            position: Int,
            id: Long,
        )
    }
}
