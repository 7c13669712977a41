/*
 * Recolors the existing "android-selected-fill" layer so only the feature matching the current
 * selection is painted. The color and opacity come from the section's venue area palette or a
 * deal-quality bucket. If the map has no such layer, nothing changes.
 */
package com.galrotro.android.maps.view

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.galrotro.android.listings.view.colorRes
import com.galrotro.android.maps.core.ListingBucketMeta
import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import com.galrotro.android.venueareas.core.VenueAreaPalette
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

internal fun updateSelectedFillLayer(
    appScope: CoroutineScope,
    view: MapView,
    context: Context,
    determineSelectedListingLogic: DetermineSelectedListingLogic,
    mapType: MapType,
    venueAreaPalettes: ImmutableMap<String, VenueAreaPalette>?,
    selectedMarkerListings: MutableState<SelectedMarkerListings>,
    mapSelection: MutableState<MapSelection>,
) {
    val mapboxMap = view.mapboxMap
    val listings = selectedMarkerListings.value.listings.orEmpty()
    val meta = mapSelection.value.bucket()
    val isWormMap = mapType is MapType.WormMap
    // A null result here lets the color fall back to the bucket meta's deal-quality bucket, as
    // long as no palette applies.
    val selectedListing = determineSelectedListingLogic(listings)

    // Resolve the selected section's color:
    //   - the venue area palette of the section, if there is one
    //   - else the selected listing's deal-quality bucket color
    //   - else the bucket meta's deal-quality bucket color
    val venueAreaPalette = meta?.mapKey?.section?.let { venueAreaPalettes?.get(it) }
    val selectedBucket = selectedListing?.dealQuality?.bucket
    val selectedColor = when {
        venueAreaPalette != null -> venueAreaPalette.selected

        selectedBucket != null -> ContextCompat.getColor(context, selectedBucket.colorRes())

        else -> meta?.bucket?.let { ContextCompat.getColor(context, it.colorRes()) }
    }

    // Palette colors are drawn fully opaque. A section on the worm map gets 0.2, and every other
    // case gets 0.4.
    val opacity = when {
        venueAreaPalette != null -> 1.0

        isWormMap && meta is ListingBucketMeta.Section -> 0.2

        else -> 0.4
    }

    if (selectedColor != null) {
        mapboxMap.getLayerAs<FillLayer>("android-selected-fill")?.apply {
            @Suppress("DEPRECATION")
            fillColor(
                Expression.match {
                    get("mk")
                    // Only features whose "mk" property equals this key take the selected color.
                    // Every other feature gets the transparent fallback given last.
                    literal(meta?.mapKey?.rawString.orEmpty())
                    literal(colorIntToHexString(selectedColor))
                    literal("rgba(0, 0, 0, 0)")
                }
            )
            fillOpacity(opacity)
        }
    } else {
        // Only the color is cleared on this path, so the layer keeps the opacity it was last
        // given.
        mapboxMap.getLayerAs<FillLayer>("android-selected-fill")?.apply {
            fillColor("rgba(0, 0, 0, 0)")
        }
    }
}
