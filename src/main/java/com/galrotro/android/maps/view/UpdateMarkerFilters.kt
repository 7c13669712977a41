/*
 * Rewrites the filter of every bucket's section marker layer so that, for each bucket, the feature
 * whose "mk" property equals the selected map key is hidden. The other section markers stay
 * visible. Row marker layers are not touched.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState

import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.galrotro.domain.common.model.listings.DealQualityBucket

private suspend fun updateMarkerFilters(view: MapView, mapSelection: MutableState<MapSelection?>) {
    // Null when nothing is selected.
    val bucketId = mapSelection.value?.bucket()

    val mapboxMap = view.mapboxMap
    DealQualityBucket.entries.forEach { bucket ->
        val sectionMarkerLayerId = bucket.sectionMarkerLayerId()
        val sectionMarkerLayer = mapboxMap.getLayerAs<SymbolLayer>(sectionMarkerLayerId)
        // Buckets whose layer is missing from the style are skipped by the safe call.
        sectionMarkerLayer?.filter(
            Expression.all(
                Expression.eq(Expression("detail"), Expression("section")),
                Expression.eq(Expression("bucket"), Expression(bucket.ordinal.toLong())),
                Expression.neq(Expression("mk"), Expression(bucketId?.mapKey?.rawString ?: "")),
            )
        )
    }
}
