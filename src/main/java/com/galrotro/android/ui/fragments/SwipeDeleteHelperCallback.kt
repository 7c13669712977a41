/*
 * Lets recent-search rows in the Epoxy list be swiped horizontally in either direction, while
 * every other row gets no movement. Dragging is never enabled. The lookup helper returns null for
 * any model that isn't a search item or whose read throws.
 */
package com.galrotro.android.ui.fragments

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyTouchHelperCallback
import com.airbnb.epoxy.EpoxyViewHolder
import com.galrotro.android.adapters.search.SearchRecentSaveable
import com.galrotro.android.adapters.search.SearchResultProps
import com.galrotro.android.ui.views.autocomplete.SearchItemViewModel_

/**
 * Handler for the swipe to delete on [SearchRecentSaveable] items.
 */
class SwipeDeleteHelperCallback(private val searchFragment: SearchFragment) :
    EpoxyTouchHelperCallback() {
    companion object {
        @JvmStatic
        fun getResultForViewHolder(holder: EpoxyViewHolder): SearchResultProps? {
            // runCatching swallows any exception from reading the model or its result, so the
            // method falls through to null.
            runCatching {
                val model = holder.model
                if (model is SearchItemViewModel_) return model.result()
            }
            return null
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: EpoxyViewHolder
    ): Int {
        val props = getResultForViewHolder(viewHolder)
        if (props is SearchRecentSaveable && props.isRecentlySearched) {
            // Only recently searched items can be swiped
            return makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
        }

        // Zero swipe flags disable movement for this row.
        return makeMovementFlags(0, 0)
    }
}
