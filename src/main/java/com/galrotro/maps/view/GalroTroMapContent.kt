/*
 * Wires a Mapbox Compose map to the listing screen's state by registering one effect per concern
 * inside the map scope. A remembered text state is handed to the price marker effect and read by
 * the PriceMarker composable. Effects keyed on the selected feature, the highlighted listing, and
 * the source, camera and style events rerun whenever those keys change. Effects keyed on Unit run
 * once per composition of this scope. One inline effect waits until styleLoaded is non-null,
 * pushes the feature collection into the "listings" source, and then either tints zones or
 * restores the section markers.
 */
package com.galrotro.maps.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.compose.DisposableMapEffect
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMapScope
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.eq
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.get
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.literal
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.maps.mapbox.BucketLookup
import com.galrotro.maps.mapbox.MapConstants
import com.galrotro.maps.mapbox.SECTION_MARKER_LAYERS
import com.galrotro.maps.mapbox.addOrUpdateTransparentLayer

/**
 * As an operator invoke extension, it is called on a MapboxMapScope receiver with the full
 * argument list, like a function call on the scope itself.
 */
@OptIn(MapboxExperimental::class)
@Composable
private operator fun MapboxMapScope.invoke(
    lastUpdatePriceMarkerEvent: State<Long?>,
    priceFormatter: (Listing) -> String,
    isZoneMap: Boolean,
    bucketLookup: BucketLookup,
    lastResetCameraEvent: State<Long?>,
    mapPadding: PaddingValues,
    density: Float,
    localLayoutDirection: LayoutDirection,
    gestureListener: MapGestureListener,
    featureCollection: FeatureCollection,
    highlightedListing: State<Listing?>,
    selectedFeature: MutableState<Feature?>,
    mapModelConverter: MutableState<MapModelConverter?>,
    lastSelectedSourceUpdatedEvent: MutableState<SourceDataLoaded?>,
    styleLoaded: MutableState<StyleLoaded?>,
    fps: MutableDoubleState
) {
    // Kept across recompositions and null until something writes it; it is passed as a
    // MutableState to priceMarkerEffect and its current value is passed to PriceMarker, so the
    // marker shows whatever text that effect stores.
    val textContent = remember { mutableStateOf<String?>(null) }

    // LaunchedEffect cancels the running block and starts it again whenever either key changes, so
    // a new price update event or a different highlighted listing both refresh the text.
    LaunchedEffect(
        key1 = lastUpdatePriceMarkerEvent.value,
        key2 = highlightedListing.value,
        block = priceMarkerEffect(
            lastUpdatePriceMarkerEvent = lastUpdatePriceMarkerEvent,
            highlightedListing = highlightedListing,
            priceFormatter = priceFormatter,
            textContent = textContent,
        )
    )

    PriceMarker(
        highlightedListing = highlightedListing.value,
        selectedFeature = selectedFeature.value,
        isZoneMap = isZoneMap,
        bucketLookup = bucketLookup,
        textContent = textContent.value
    )

    // The State holders are passed rather than their values, so the block reads the current
    // selection and highlight when it runs, while the three keys decide when it reruns.
    MapEffect(
        selectedFeature.value,
        bucketLookup,
        highlightedListing.value,
        highlightEffect(
            bucketLookup = bucketLookup,
            isZoneMap = isZoneMap,
            highlightedListing = highlightedListing,
            selectedFeature = selectedFeature,
            mapModelConverter = mapModelConverter
        )
    )

    // Each new SourceDataLoaded value reruns the block, so selection handling is reapplied after
    // the source reloads.
    MapEffect(
        key1 = lastSelectedSourceUpdatedEvent.value,
        block = sourceUpdateEffect(
            bucketLookup = bucketLookup,
            selectedFeature = selectedFeature,
        )
    )

    MapEffect(
        key1 = lastResetCameraEvent.value,
        block = cameraResetEffect(
            mapPadding = mapPadding,
            density = density,
            localLayoutDirection = localLayoutDirection,
            lastResetCameraEvent = lastResetCameraEvent,
        )
    )

    // DisposableMapEffect runs its dispose step before rerunning when a different gestureListener
    // arrives, and also when this scope leaves composition.
    DisposableMapEffect(
        key1 = gestureListener,
        block = gestureEffect(
            gestureListener = gestureListener
        )
    )

    // With Unit as the key, this block and the next two run only once for as long as this scope
    // stays in composition.
    MapEffect(
        key1 = Unit,
        block = initEffect()
    )

    MapEffect(
        key1 = Unit,
        block = paddingEffect(
            mapPadding = mapPadding,
            density = density,
            localLayoutDirection = localLayoutDirection
        )
    )

    MapEffect(
        key1 = Unit,
        block = styleLoadEffect(
            styleLoaded = styleLoaded
        )
    )

    // Reruns when the style finishes loading, when zone mode flips, or when the bucket lookup or
    // feature collection is replaced.
    MapEffect(
        styleLoaded.value,
        isZoneMap,
        bucketLookup,
        featureCollection
    ) {
        // Until the style is loaded, the sources and layers this block touches don't exist yet, so
        // it does nothing.
        if (styleLoaded.value != null) {
            // If no "listings" source exists, the safe call skips the update without failing.
            it.mapboxMap.getSourceAs<GeoJsonSource>("listings")?.featureCollection(featureCollection)
            it.mapboxMap.addOrUpdateTransparentLayer("sections", "section-layer-invisible", bucketLookup.sections)
            it.mapboxMap.addOrUpdateTransparentLayer("rows", "row-layer-invisible", bucketLookup.rows)
            if (isZoneMap) {
                // Tint each zone by its deal bucket color and hide the section markers
                bucketLookup.sections.map { section -> section.sectionKey }
                    .map { sectionKey ->
                        val rgbColorRes = bucketLookup.map[sectionKey]?.bucket?.rgbColorRes ?: return@map
                        val zoneColor = it.context.getColor(rgbColorRes)
                        val mapSize = MapConstants.MAP_TOP_LEFT_LAT_LON
                        // For example, section key "A1" gives "zone-A1"; the else branch removes
                        // layers by the "zone-" prefix, so both branches depend on this naming.
                        val layerId = "zone-${sectionKey}"

                        // Only missing layers are added, so rerunning the effect never adds a
                        // second layer with the same id.
                        if (!it.mapboxMap.styleLayerExists(layerId)) {
                            val layer = FillLayer(layerId, "sections").apply {
                                fillColor(zoneColor)
                                fillOpacity(0.4)
                                // Only features whose "mk" property equals this section key pass
                                // the filter, so each zone layer fills exactly one section.
                                filter(eq(get("mk"), literal(sectionKey)))
                            }
                            // Placing it below "selected-fill" keeps the selection fill drawn on
                            // top of the zone tint.
                            it.mapboxMap.addLayerBelow(layer, "selected-fill")
                        }
                    }
                // getLayerAs returns null for a layer that isn't in the style, and the safe call
                // skips it.
                SECTION_MARKER_LAYERS.map { layerId -> it.mapboxMap.getLayerAs<SymbolLayer>(layerId) }
                    .map { layer -> layer?.iconOpacity(0.0) }
            } else {
                // Removes every zone tint layer created above and brings the section marker icons
                // back to full opacity.
                it.mapboxMap.styleLayers.filter { layer -> layer.id.startsWith("zone-") }
                    .forEach { layer -> it.mapboxMap.removeStyleLayer(layer.id) }
                SECTION_MARKER_LAYERS.map { layerId -> it.mapboxMap.getLayerAs<SymbolLayer>(layerId) }
                    .map { layer -> layer?.iconOpacity(1.0) }
            }
        }
    }

    // Reruns on every change of the styleLoaded value, including when it changes back to null.
    MapEffect(
        key1 = styleLoaded.value,
        block = styleLoadedEffect(
            styleLoaded = styleLoaded
        )
    )

    MapEffect(
        key1 = Unit,
        block = fpsEffect(
            fps = fps
        )
    )
}
