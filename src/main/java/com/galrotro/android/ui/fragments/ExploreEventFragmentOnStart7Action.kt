/*
 * An Action0 that retries explore events only when their last request ended in ERROR, then always
 * loads more recommendations.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.api.model.request.RequestState

import rx.functions.Action0

internal class ExploreEventFragmentOnStart7Action(
    private val owner: ExploreEventFragmentOnStart7
) : Action0 {
    override fun call() {
        with(owner) {
            if (fragment.exploreEventsRequestState == RequestState.ERROR) {
                fragment.exploreEventsPaginator.loadMore()
            }

            fragment.exploreRecommendationsPaginator.loadMore()
        }
    }
}
