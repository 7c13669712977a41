package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.mapbox.geojson.Point
import io.reactivex.Maybe

/**
 * Source selects the route provider. An empty Maybe means no route found.
 */
interface MapWidgetInteractor {

    fun getRoute(source: Source, context: Context, transit: TransitType, currentLocation: Point?, destination: Point?): Maybe<MapRoute>

    enum class Source { GOOGLE, MAPBOX }
}
