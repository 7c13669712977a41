package com.galrotro.android.dayofevent.widgets.directions

/**
 * Request routes for the selected transit type and for the default transit types.
 */
internal class RouteRequester(
    private val controller: MapWidgetController
) : (Triple<*, *, *>) -> Unit {
    /**
     * The triple's contents are never read; it only triggers the requests.
     */
    override fun invoke(triple: Triple<*, *, *>) {
        // Once a location is known, load the route for the selected transit type.
        if (controller.currentLocation != null) {
            val previousType = controller.currentTransitType
            // The selected type's route is requested only when both a location and a map route
            // exist.
            if (controller.mapRoute != null) {
                controller.findRoute(
                    previousType,
                    NavigateToRouteOnSuccess(controller, previousType),
                    NavigateToRouteOnError(controller, previousType),
                    NavigateToRouteFinished(controller)
                )
            }
        }
        // Calculate the car and walking routes.
        controller.findRoute(
            TransitType.CAR,
            FindRouteIgnoreRoute,
            FindRouteIgnoreError,
            FindRouteIgnoreComplete
        )
        // Car and walking routes are requested on every call, even when no location is known.
        controller.findRoute(
            TransitType.WALKING,
            FindRouteIgnoreRoute,
            FindRouteIgnoreError,
            FindRouteIgnoreComplete
        )
    }
}
