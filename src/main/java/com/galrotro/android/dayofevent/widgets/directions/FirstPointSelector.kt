/*
 * Function object that takes a point-and-route pair and returns the point, ignoring the route.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option
import com.mapbox.geojson.Point

internal object FirstPointSelector : (Pair<Point, Option<MapRoute>>) -> Point {

    override fun invoke(pointAndRoute: Pair<Point, Option<MapRoute>>) = pointAndRoute.first
}
