/*
 * Filters the available-lot fill and stroke layers so they show only features whose mapkey is in
 * the given set. An empty set hides both layers instead. Nothing happens before the style has
 * loaded.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/** Applies the map-key filter and visibility to the lot layers. */
internal suspend fun MapView.updateLotLayers(
    mapKeys: Set<String>,
    styleLoaded: MutableState<StyleLoaded?>,
) {
    if (styleLoaded.value == null) return
    val fillLayer = mapboxMap.getLayerAs<FillLayer>("lot-available")
    val strokeLayer =
        mapboxMap.getLayerAs<LineLayer>("lot-available-stroke")
    // An empty set only hides the layers and leaves their previous filter in place.
    if (mapKeys.isEmpty()) {
        fillLayer?.visibility(Visibility.NONE)
        strokeLayer?.visibility(Visibility.NONE)
    } else {
        // For example, keys {B, A} give in(get("mapkey"), ["A", "B"]). Sorting keeps the literal
        // the same whatever order the set iterates in.
        val filter = Expression.inExpression(
            Expression.get("mapkey"),
            Expression.literal(mapKeys.sorted()),
        )
        // Both layers get the same filter, so fills and outlines always match.
        fillLayer?.filter(filter)
        fillLayer?.visibility(Visibility.VISIBLE)
        strokeLayer?.filter(filter)
        strokeLayer?.visibility(Visibility.VISIBLE)
    }
}
