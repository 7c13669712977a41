package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Some

/**
 * If the route is successful, request to navigate to the route.
 */
internal class NavigateToRouteOnSuccess(
    private val controller: MapWidgetController,
    private val transitType: TransitType
) : (MapRoute) -> Unit {
    override fun invoke(route: MapRoute) {
        // Publishes the route wrapped in Some, paired with the transit type that requested it.
        controller.navigateToRouteRequests.accept(Pair(Some(route), transitType))
    }
}
