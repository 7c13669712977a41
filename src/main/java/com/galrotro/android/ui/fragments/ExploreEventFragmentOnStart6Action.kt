/*
 * An RxJava 1 Action0 that makes its owner's fragment load the next page of explore events.
 */
package com.galrotro.android.ui.fragments

import rx.functions.Action0

internal class ExploreEventFragmentOnStart6Action(
    private val owner: ExploreEventFragmentOnStart6
) : Action0 {
    override fun call() {
        with(owner) { fragment.exploreEventsPaginator.loadMore() }
    }
}
