package com.galrotro.android.maps.view

import com.galrotro.android.maps.data.api.SeatsGeometryApiResponse
import com.galrotro.android.maps.data.model.MapboxPointImpl
import com.galrotro.android.maps.data.model.SeatGeometryFeatureImpl
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The seat lines of a listing walk its row in seat order, also when one of its seats has no
 * numeric seat number.
 */
class MapGeometryCachesTest {

    private fun seat(seat: String, lng: Double) =
        SeatGeometryFeatureImpl("s:101 r:A t:$seat", MapboxPointImpl(Point.fromLngLat(lng, 0.0)))

    @Test
    fun aSeatWithoutANumberDoesNotReorderTheNumberedSeats() {
        val seat3 = seat("3", 0.00003)
        val seatB = seat("B", 0.0)
        val seat1 = seat("1", 0.00001)
        val caches = MapGeometryCaches(MapGeometryResponse(), SeatsGeometryApiResponse(listOf(seat3, seatB, seat1)))

        val line = caches.hybridRowLinesMap.getValue("s:101 r:A") as MultiLineString

        assertEquals(listOf(listOf(seatB.point.point, seat1.point.point, seat3.point.point)), line.coordinates())
    }
}
