/*
 * True when the timestamped pair carries a route, whatever the timestamp.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option

internal object RouteDefinedFilter : (Pair<Long, Option<MapRoute>>) -> Boolean {

    override fun invoke(timestampRoute: Pair<Long, Option<MapRoute>>) = timestampRoute.second.isDefined()
}
