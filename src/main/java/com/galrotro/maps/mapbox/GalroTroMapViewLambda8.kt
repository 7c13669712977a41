/*
 * RxJava 2 Consumer that passes a value to setVenueConfig when classId is 0. For any other classId
 * it passes the value to setMapGeometry.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.functions.Consumer

class GalroTroMapViewLambda8(val view: GalroTroMapView, val classId: Int) : Consumer<Any> {
    override fun accept(value: Any): Unit = when (classId) {
        0 -> view.setVenueConfig(value as VenueConfig)
        else -> view.setMapGeometry(value as MapGeometryResponse)
    }

}
