package com.galrotro.android.ui.fragments

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.utilities.attachLoadMoreListener
import com.galrotro.android.ui.utilities.scrollToTopOnNewItems

internal class ExploreEventFragmentSyncDataRunnable(
    private val fragment: ExploreEventFragment,
    private val recycler: RecyclerView
) : Runnable {
    override fun run() {
        // Setup happens only once. Later runs find the adapter already set and only refresh
        // decorations.
        if (recycler.adapter == null) {
            recycler.adapter = fragment.exploreEventListController.adapter
            // New items at the top keep the list at the top until the user has scrolled.
            recycler.scrollToTopOnNewItems(fragment)
            // Because this sits inside the adapter check, this runnable attaches the listener at
            // most once per recycler.
            recycler.attachLoadMoreListener {
                // Only the first and fourth request states allow loading more
                val shouldLoadMore = when (fragment.recommendationsRequestState.ordinal) {
                    0, 3 -> true
                    1, 2, 4, 5 -> false
                    else -> throw NoWhenBranchMatchedException()
                }

                if (shouldLoadMore) {
                    fragment.exploreRecommendationsPaginator.loadMore()
                }
            }
        }

        // Runs on every call, including the first setup.
        recycler.invalidateItemDecorations()
    }
}
