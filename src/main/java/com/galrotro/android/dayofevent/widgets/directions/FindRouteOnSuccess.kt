/*
 * Caches a found route per transit type with the current time, reports its duration to the
 * controller, then forwards the route.
 */
package com.galrotro.android.dayofevent.widgets.directions

internal class FindRouteOnSuccess(
    private val controller: MapWidgetController,
    private val transitType: TransitType,
    private val onRouteFound: (MapRoute) -> Unit
) : (MapRoute) -> Unit {
    override fun invoke(route: MapRoute) {
        controller.transitDirectionsMap[transitType] = Pair(route, System.currentTimeMillis())
        // A null duration skips only the time update.
        route.durationSeconds?.let { durationSeconds ->
            controller.updateTransitTimes(TransitTimes.Data.Content(transitType, durationSeconds.toLong()))
        }
        onRouteFound(route)
    }
}
