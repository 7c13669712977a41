/*
 * Keeps the Mapbox selection layers and the price marker in step with the selected and highlighted
 * listings. For seat-level maps it builds two GeoJSON sources from the selected listing's seat
 * keys, which are resolved through caches.seatPointMap. It then sets layer opacities and the
 * seat-label filter, and places the price marker. A second step, chosen by map type, decides the
 * price marker again from mapSelection and the highlighted listing. Whenever that step calls
 * updatePriceMarkerForSelectedListing, its call comes after the seat-level one and sets the final
 * marker.
 */
package com.galrotro.android.maps.view

import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.galrotro.android.listings.view.colorRes
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * selectedListing and mapSelection are MutableState, but this function only reads their values.
 */
internal fun updateSelectionLayers(
    view: MapView,
    mapType: MapType,
    context: Context,
    caches: MapGeometryCaches,
    selectedListing: MutableState<Listing?>,
    highlightedListing: State<Listing?>,
    mapSelection: MutableState<MapSelection>,
) {
    if (mapType.isSeatLevelMap()) {
        val mapboxMap = view.mapboxMap
        val seatPointMap = caches.seatPointMap
        // The listing is read once, so the circles, line, opacities and label filter all reflect
        // the same snapshot.
        val listing = selectedListing.value

        // One colored circle per selected seat, tinted by the listing's deal quality
        val selectedSeatFeatures = if (listing != null) {
            // Seat keys with no entry in seatPointMap are dropped. A null key list yields null,
            // which becomes an empty collection below and clears the circles.
            listing.seatMapKeys
                ?.mapNotNull { seatPointMap[it] }
                ?.map { point ->
                    val properties = JsonObject()
                    properties.add(
                        "color",
                        JsonPrimitive(
                            colorIntToHexString(
                                ContextCompat.getColor(
                                    context,
                                    colorRes(bucket = DealQualityBucket.entries[listing.dealQuality.bucket.ordinal])
                                )
                            )
                        )
                    )
                    Feature.fromGeometry(point, properties)
                }
        } else {
            null
        }
        // The non-null assertion means the style must already contain this source; otherwise this
        // line throws, unlike the nullable lookups that follow.
        mapboxMap.getSourceAs<GeoJsonSource>("seat-circles-selected")!!
            .featureCollection(FeatureCollection.fromFeatures(selectedSeatFeatures ?: emptyList()))

        // Line joining the selected seats
        val selectedSeatLine = listing?.seatMapKeys
            ?.mapNotNull { seatPointMap[it] }
            ?.let { points -> if (points.isNotNullOrEmpty()) LineString.fromLngLats(points) else null }

        val selectedLineSource = mapboxMap.getSourceAs<GeoJsonSource>("seat-caterpillar-lines-selected")
        if (selectedLineSource != null) {
            if (selectedSeatLine != null && listing != null) {
                val properties = JsonObject()
                // The line colour is 80% deal colour and 20% white. For example, red 0xFFFF0000
                // becomes 0xFFFF3333, because green and blue rise from 0 to 0.2 × 255 = 51.
                properties.add(
                    "color_zoomed_in_selection",
                    JsonPrimitive(
                        colorIntToHexString(
                            ColorUtils.blendARGB(
                                ContextCompat.getColor(
                                    context,
                                    colorRes(bucket = DealQualityBucket.entries[listing.dealQuality.bucket.ordinal])
                                ),
                                Color.WHITE,
                                0.2f
                            )
                        )
                    )
                )
                // feature() replaces the source contents with this single line.
                selectedLineSource.feature(Feature.fromGeometry(selectedSeatLine, properties))
            } else {
                // An empty collection removes any line left over from an earlier selection.
                selectedLineSource.featureCollection(FeatureCollection.fromFeatures(emptyList()))
            }
        }

        // With no listing, all four layers are hidden, the unselected ones included. Any layer
        // missing from the style is skipped.
        val selectionOpacity = if (listing != null) 1.0 else 0.0
        mapboxMap.getLayerAs<CircleLayer>("seat-circles-listings-selected")?.circleOpacity(selectionOpacity)
        mapboxMap.getLayerAs<CircleLayer>("seat-circles-listings-unselected")?.circleOpacity(selectionOpacity)
        mapboxMap.getLayerAs<LineLayer>("caterpillar-unselected")?.lineOpacity(selectionOpacity)
        mapboxMap.getLayerAs<LineLayer>("caterpillar-selected")?.lineOpacity(selectionOpacity)

        // Only label the seats of the selected listing
        mapboxMap.getLayerAs<SymbolLayer>("seat-labels")?.filter(
            Expression.inExpression {
                // Only seat labels whose "mk" property appears in the listing's key list pass the
                // filter. With no listing, the list is empty and every label is hidden.
                get { literal("mk") }
                literal(listing?.seatMapKeys ?: emptyList())
            }
        )

        // This reads selectedListing again, and a null value clears the marker.
        updatePriceMarkerForSelectedListing(
            mapboxMap = view.mapboxMap,
            selectedListing = selectedListing.value
        )
    }

    when (mapType) {
        is MapType.HybridMap -> {
            val highlighted = highlightedListing.value

            // This shows only the hybrid seat point whose feature id equals the highlighted
            // listing's id.
            view.mapboxMap.getLayerAs<CircleLayer>("hybrid-seat-points-selected")?.filter(
                Expression.eq(Expression.id(), Expression.literal(highlighted?.id ?: ""))
            )

            // The marker follows the highlighted listing for any row selection, or for a section
            // selection only when its bucket is GA.
            val displayPriceMarker = when (val selection = mapSelection.value) {
                is MapSelection.Section -> selection.bucket.isGa
                is MapSelection.Row -> true
                else -> false
            }

            if (displayPriceMarker) {
                updatePriceMarkerForSelectedListing(
                    mapboxMap = view.mapboxMap,
                    selectedListing = highlightedListing.value,
                )
            } else {
                // The marker is cleared only when nothing is selected, so a marker for a selected
                // listing is left untouched here.
                if (selectedListing.value == null) {
                    updatePriceMarkerForSelectedListing(
                        mapboxMap = view.mapboxMap,
                        selectedListing = null,
                    )
                }
            }
        }
        is MapType.WormMap -> {
            // This uses the same rule as for hybrid maps, but the else branch always clears the
            // marker.
            val displayPriceMarker = when (val selection = mapSelection.value) {
                is MapSelection.Section -> selection.bucket.isGa
                is MapSelection.Row -> true
                else -> false
            }

            if (displayPriceMarker) {
                updatePriceMarkerForSelectedListing(
                    mapboxMap = view.mapboxMap,
                    selectedListing = highlightedListing.value,
                )
            } else {
                updatePriceMarkerForSelectedListing(
                    mapboxMap = view.mapboxMap,
                    selectedListing = null,
                )
            }
        }
        is MapType.ZoneMap -> {
            // Any section selection shows the highlighted listing's marker, with no GA check;
            // every other selection clears it.
            when (mapSelection.value) {
                is MapSelection.Section -> {
                    updatePriceMarkerForSelectedListing(
                        mapboxMap = view.mapboxMap,
                        selectedListing = highlightedListing.value,
                    )
                }
                else -> {
                    updatePriceMarkerForSelectedListing(
                        mapboxMap = view.mapboxMap,
                        selectedListing = null,
                    )
                }
            }
        }
        is MapType.CaterpillarMap, is MapType.LegacyMap -> {
            // no-op
        }
    }
}
