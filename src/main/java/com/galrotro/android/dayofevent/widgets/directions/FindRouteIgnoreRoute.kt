/*
 * A route callback that discards the found route and does nothing.
 */
package com.galrotro.android.dayofevent.widgets.directions

internal object FindRouteIgnoreRoute : (MapRoute) -> Unit {
    override fun invoke(route: MapRoute) = Unit
}
