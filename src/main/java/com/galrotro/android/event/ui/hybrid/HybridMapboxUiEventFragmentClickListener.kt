/*
 * Handles a click in one of two ways picked by classId. Id 0 records MAP_MODE_BUTTON as the last
 * listings show method and then collapses the listings list. Any other id asks eventExtraHandler
 * to request the event.
 */
package com.galrotro.android.event.ui.hybrid

import android.view.View
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod

internal class HybridMapboxUiEventFragmentClickListener constructor(
    private val owner: HybridMapboxUiEventFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                val state = owner.fragmentState
                owner.fragmentState = (state as HybridMapboxUiEventFragment.FragmentState).copy(
                    lastListingsShowMethod = TsmEnumEventListingsShowMethod.MAP_MODE_BUTTON
                )
                owner.collapseListingsList()
            }
            else -> owner.eventExtraHandler.requestEvent()
        }
    }
}
