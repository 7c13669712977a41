/*
 * Lets the user swipe recent-search rows out of the autocomplete list. Movement flags permit
 * horizontal swipes only for rows whose bound model carries a result marked recent, and drag moves
 * are refused. A swipe removes the result from the fragment's recent list, starts the store
 * deletion tied to the fragment lifecycle, and re-syncs the view without waiting for the store.
 */
package com.galrotro.android.ui.fragments

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyTouchHelperCallback
import com.airbnb.epoxy.EpoxyViewHolder
import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import com.galrotro.android.ui.views.autocomplete.AutocompleteItemViewModel_

class AutocompleteSwipeDeleteHelperCallback(
    private val autocompleteFragment: AutocompleteFragment,
) : EpoxyTouchHelperCallback() {

    override fun getMovementFlags(recyclerView: RecyclerView, epoxyViewHolder: EpoxyViewHolder): Int {
        // the holder may not be bound to a model yet, in which case there is no result
        val result: AutocompleteResult<*>? = try {
            (epoxyViewHolder.model as? AutocompleteItemViewModel_)?.result_AutocompleteResult
        } catch (exception: Exception) {
            // Any failure while reading the model is treated as no result, which disables swiping
            // for that row.
            null
        }

        // only recent searches can be swiped away, in either horizontal direction
        return if (result?.isRecent == true) {
            ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
        } else {
            // Zero disables both dragging and swiping for the row.
            0
        }
    }

    /**
     * Reordering is never accepted, and drag flags are always zero.
     */
    override fun onMove(recyclerView: RecyclerView, epoxyViewHolder: EpoxyViewHolder, target: EpoxyViewHolder): Boolean {
        return false
    }

    override fun onSwiped(epoxyViewHolder: EpoxyViewHolder, direction: Int) {
        val result: AutocompleteResult<*>? = try {
            (epoxyViewHolder.model as? AutocompleteItemViewModel_)?.result_AutocompleteResult
        } catch (exception: Exception) {
            // If the result can't be read, the swipe changes nothing.
            null
        }

        if (result != null) {
            // The in-memory list is updated first so the syncs below show the removal immediately.
            // The store's returned count is discarded by AutocompleteSwipeOnSwiped, and errors go
            // to the fragment's onUnknownError.
            autocompleteFragment.fragmentState.resultsRecent.remove(result)

            autocompleteFragment.recentSearchesStore
                .deleteSearchResult(result)
                .compose(autocompleteFragment.bindToLifecycle<Int>())
                .subscribe(AutocompleteSwipeOnSwiped, autocompleteFragment::onUnknownError)

            // Data is synced before content state here, the reverse of the order used after a
            // search response.
            autocompleteFragment.syncData()
            autocompleteFragment.syncContentState()
        }
    }
}
