package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.None

/**
 * If the route request errors, publish an empty route.
 */
internal class NavigateToRouteOnError(
    private val controller: MapWidgetController,
    private val transitType: TransitType
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The error itself is dropped, so subscribers only see None for this transit type.
        controller.navigateToRouteRequests.accept(Pair(None, transitType))
    }
}
