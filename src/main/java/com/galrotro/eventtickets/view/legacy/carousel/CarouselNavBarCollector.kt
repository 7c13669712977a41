/*
 * Reapplies the carousel navigation bar to the activity window on each false value; true values
 * are ignored.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import kotlinx.coroutines.flow.FlowCollector

internal class CarouselNavBarCollector(
    private val fragment: TicketsCarouselFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) fragment.activity?.window?.let { window ->
            fragment.applyCarouselNavBar(window)
        }
    }
}
