/*
 * For each event and venue config pair, picks a map style URL, fetches that style, reads parking
 * lot outlines and centers from parking styles, updates the controller and forwards the config
 * downstream. State is written in a fixed order: parking lots, then request state, then the
 * config-and-style pair, and only then is the config emitted. A failed fetch is logged and handled
 * like a missing style.
 */
package com.galrotro.event.data

import arrow.core.Either
import com.galrotro.android.maps.core.ParkingLots
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.TaxonomyType
import com.galrotro.domain.common.model.maps.MapPoint
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.domain.common.model.venue.config.VenueConfigAndMapStyle
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class VenueConfigStreamMap3Collector(
    private val collector: FlowCollector<VenueConfig>,
    private val controller: MapDataControllerImpl,
) : FlowCollector<Pair<Event, VenueConfig>> {
    override suspend fun emit(value: Pair<Event, VenueConfig>) {
        val event = value.first
        val response = value.second

        val taxonomyType = event.taxonomyType
        // Null when there are no style URLs. Parking events take the parking style only if the
        // parking map is enabled. Other events take the seat style when hybrid maps are enabled
        // for this map config id or seat selection is on, otherwise the plain vector style.
        val selectedMapUrl: String? =
            response.mapConfig?.sources?.mapboxgl?.styleUrls?.let { mapStyles ->
                if (taxonomyType == TaxonomyType.Parking) {
                    mapStyles.parking?.takeIf { controller.isParkingMapEnabled() }
                } else {
                    if (!controller.isHybridMapsEnabledLogic(response.mapConfig?.id) && !response.isSeatSelectionEnabled) {
                        mapStyles.vectorIos
                    } else {
                        mapStyles.vectorIosSeat
                    }
                }
            }

        // load the map style for the selected url
        val mapStyle: String? =
            if (selectedMapUrl != null) {
                // A Left is logged and becomes null, so a failed fetch still lets the config
                // through.
                when (val result = controller.mapsRepository.getMapStyleByUrl(selectedMapUrl)) {
                    is Either.Right -> result.b
                    is Either.Left -> {
                        controller.logger.e("MapboxMapDataController", "Error fetching map style: ", result.a)
                        null
                    }
                }
            } else {
                // no map style for this venue/event
                null
            }

        // Parking lots are only read from the map style of parking events
        val parkingStyle: String? = mapStyle?.takeIf { event.taxonomyType == TaxonomyType.Parking }
        val parkingLotsMap: ParkingLots? =
            if (parkingStyle == null) {
                null
            } else {
                // Unparsable text or any missing key on the path sources, lot-geojson, data,
                // features throws JSONException and yields null, which gives empty ParkingLots
                // rather than null.
                val features: JSONArray? =
                    try {
                        JSONObject(parkingStyle)
                            .getJSONObject("sources")
                            .getJSONObject("lot-geojson")
                            .getJSONObject("data")
                            .getJSONArray("features")
                    } catch (e: JSONException) {
                        null
                    }
                if (features == null) {
                    ParkingLots(emptyMap(), emptyMap())
                } else {
                    val lotOutlines = LinkedHashMap<String, MutableList<MapPoint>>()
                    val lotCenters = LinkedHashMap<String, MapPoint>()
                    for (index in 0 until features.length()) {
                        // Non-object entries, entries without properties and entries whose mapkey
                        // is missing or empty are skipped.
                        val feature = features.optJSONObject(index) ?: continue
                        val properties = feature.optJSONObject("properties") ?: continue
                        val mapKey = properties.optString("mapkey")
                        if (mapKey.isEmpty()) continue
                        val geometry =
                            try {
                                feature.getJSONObject("geometry")
                            } catch (e: JSONException) {
                                continue
                            }
                        val geometryType = geometry.optString("type")
                        try {
                            if (geometryType == "Point") {
                                // only the lot centers are taken from the points
                                if (properties.optString("feature_type") == "lot_center") {
                                    val coordinates = geometry.getJSONArray("coordinates")
                                    // Index 1 is passed before index 0, so [x, y] becomes
                                    // MapPoint(y, x); a later lot_center with the same mapkey
                                    // overwrites the earlier one.
                                    lotCenters[mapKey] = MapPoint(coordinates.getDouble(1), coordinates.getDouble(0))
                                }
                            } else {
                                val outline = ParkingLots.outline(geometry)
                                if (outline != null) {
                                    // Outlines from several features with one mapkey are appended
                                    // into one list in feature order.
                                    lotOutlines.getOrPut(mapKey) { ArrayList() }.addAll(outline)
                                }
                            }
                        } catch (e: JSONException) {
                            // malformed features are skipped
                        }
                    }
                    ParkingLots(lotOutlines, lotCenters)
                }
            }
        // Written for every pair, so a non-parking event clears lots left by an earlier parking
        // event.
        controller.parkingLots.value = parkingLotsMap

        // ERROR only when a parking event had a URL but no style came back; parking with no URL,
        // and every non-parking event, completes.
        controller.venueConfigAndMapStyleRequestState.value =
            if (event.taxonomyType == TaxonomyType.Parking && selectedMapUrl != null && mapStyle == null) {
                RequestState.ERROR
            } else {
                RequestState.COMPLETE
            }
        // The style pair holds the full config; its areas are assigned separately.
        controller.venueConfigAndMapStyle.value = VenueConfigAndMapStyle(response, mapStyle)
        collector.emit(response)
    }
}
