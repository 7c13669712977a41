/*
 * Holds the style layer ids for section and row markers, and keeps an invisible polygon fill layer
 * in sync with listing buckets. The helper creates the GeoJSON source and the layer on first use,
 * and afterwards only replaces the source data.
 */
package com.galrotro.maps.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.galrotro.maps.mapbox.event.ListingGeojsonHelper
import com.galrotro.maps.model.map.ListingBucketMeta

import java.util.ArrayList

// Section marker layers
internal val BASE_SECTION_MARKER_LAYERS = Array(8) { index -> "section-markers-$index" }

/**
 * Ten ids: the eight numbered base layers, then the bundles and prime layers.
 */
internal val SECTION_MARKER_LAYERS = BASE_SECTION_MARKER_LAYERS + "section-markers-bundles" + "section-markers-prime"

internal val BASE_ROW_MARKER_LAYERS = Array(8) { index -> "row-markers-$index" }

internal fun addOrUpdateTransparentLayer(
    map: MapboxMap,
    sourceId: String,
    layerId: String,
    bucketMetas: ArrayList<ListingBucketMeta>,
) {
    // Reuses an existing source with this id, or else builds one and binds it to the style.
    val listingSource = map.getSourceAs<GeoJsonSource>(sourceId) ?: GeoJsonSource.Builder(sourceId).build().also {
        it.bindTo(map)
    }

    val features = arrayListOf<Feature>()
    for (bucketMeta in bucketMetas) {
        // Buckets whose polygon feature is null are skipped, so an empty list leaves the source
        // with no features.
        ListingGeojsonHelper.buildPolygonFeature(bucketMeta, null)?.let {
            features.add(it)
        }
    }

    val featureCollection = FeatureCollection.fromFeatures(features)
    listingSource.featureCollection(featureCollection)

    // Opacity 0 keeps the fill unseen, and the layer is placed below the selected-fill layer.
    if (!map.styleLayerExists(layerId)) {
        FillLayer(layerId, sourceId).apply {
            fillOpacity(0.0)
        }.also {
            it.bindTo(map, LayerPosition(null, "selected-fill", null))
        }
    }
}
