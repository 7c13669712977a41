package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import arrow.core.Option
import com.mapbox.geojson.Point
import io.reactivex.Maybe

/**
 * Source selects the route provider. Empty Option means no route found.
 */
interface MapWidgetInteractor {

    fun getRoute(source: Source, context: Context, transit: TransitType, currentLocation: Point, destination: Point): Maybe<Option<MapRoute>>

    enum class Source { GOOGLE, MAPBOX }
}
