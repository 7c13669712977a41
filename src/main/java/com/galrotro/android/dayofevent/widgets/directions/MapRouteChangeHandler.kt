/*
 * Reacts to a new route result. It ends the loading state, then either draws the full route or
 * falls back to a dotted line, and finally passes the same result to the controller's
 * bindCameraRequests.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.rxkotlin.subscribeBy

internal class MapRouteChangeHandler(private val controller: MapWidgetController) : (Pair<Option<MapRoute>, TransitType>) -> (Unit) {

    override fun invoke(mapRouteAndTransit: Pair<Option<MapRoute>, TransitType>) {
        val (maybeMapRouteDirections, transit) = mapRouteAndTransit
        controller.listener?.onLoadingFinish()

        // The dotted-line path first resets route and arrow visibility using their default
        // arguments. It then draws the line once the map is available, and drops that request if
        // the host is unbound first. It requires mapRoute to be set.
        val drawDottedLine = { controller.mapRoute!!.run { updateRouteVisibilityTo(); updateRouteArrowVisibilityTo() }; controller.mapboxMap().takeUntil(controller.hostUnbound.firstElement()).subscribeBy(onSuccess = DrawDottedLineToRouteLambda(controller)) }
        when (maybeMapRouteDirections) {
            is Some -> maybeMapRouteDirections.t.let OnRouteCalculated@{ mapRouteDirections ->
                when (mapRouteDirections) {
                    is MapRoute.Mapbox -> {
                        when (transit) {
                            TransitType.CAR -> drawDottedLine()

                            // A walking route under 643 m, for example 500, clears the dotted line
                            // and adds the full route. A route of 643 m or more, or one with an
                            // unknown distance, gets the dotted line instead.
                            TransitType.WALKING -> {

                                // Short routes are drawn in full, longer ones as a dotted line
                                if (mapRouteDirections.distanceMeters?.let { it < 643L } == true) {
                                    controller.mapboxMap().subscribeBy(onSuccess = RemoveDottedLine)
                                    controller.mapRoute!!.addRoutes(listOf(mapRouteDirections.data))
                                } else {
                                    drawDottedLine()
                                }
                            }

                            else -> Unit
                        }

                    }

                    is MapRoute.Google -> drawDottedLine()
                }
            }

            None -> drawDottedLine()
        }

        controller.bindCameraRequests.accept(maybeMapRouteDirections)
    }
}
