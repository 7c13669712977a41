/*
 * Runs one of two ExploreEventFragment callbacks as an RxJava 1 Action0: id 0 calls
 * onNavigationClick, and id 1 calls toggleTracking.
 */
package com.galrotro.android.ui.fragments

import rx.functions.Action0

internal class ExploreEventFragmentAction(
    private val id: Int,
    private val captured: Any
) : Action0 {
    override fun call() {
        when (id) {
            0 -> (captured as ExploreEventFragment).onNavigationClick()
            1 -> (captured as ExploreEventFragment).toggleTracking()
            else -> throw NullPointerException()
        }
    }
}
