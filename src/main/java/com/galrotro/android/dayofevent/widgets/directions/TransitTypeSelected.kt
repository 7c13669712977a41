/*
 * Handles a transit type choice by starting loading, saving the type and requesting its route when
 * the route layer exists.
 */
package com.galrotro.android.dayofevent.widgets.directions

/**
 * Apply the selected transit type and load its route.
 */
internal class TransitTypeSelected(
    private val controller: MapWidgetController
) : (TransitType) -> Unit {
    override fun invoke(type: TransitType) {
        controller.listener?.onLoadingStart()
        // Saved before the request so RouteRequester later reuses this type.
        controller.currentTransitType = type
        // Without mapRoute no route is requested, but the type stays saved.
        if (controller.mapRoute != null) {
            controller.findRoute(
                type,
                NavigateToRouteOnSuccess(controller, type),
                NavigateToRouteOnError(controller, type),
                NavigateToRouteFinished(controller)
            )
        }
    }
}
