/*
 * Shows the selected-lot fill and stroke layers filtered to one map key, or hides both when
 * nothing is selected. It does nothing before the style has loaded.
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

fun updateSelectedLotLayers(
    view: MapView,
    selectedMapKey: String?,
    styleLoaded: MutableState<StyleLoaded?>,
) {
    if (styleLoaded.value == null) return
    val mapboxMap = view.getMapboxMap()
    // Either layer may be absent from the style, so every call below is skipped for a missing
    // layer.
    val selectedFill = mapboxMap.getLayerAs<FillLayer>("lot-selected")
    val selectedStroke = mapboxMap.getLayerAs<LineLayer>("lot-selected-stroke")

    if (selectedMapKey == null) {
        selectedFill?.visibility(Visibility.NONE)
        selectedStroke?.visibility(Visibility.NONE)
    } else {
        // Keeps only features whose mapkey property equals the selected key, so a key of A12 draws
        // just that lot.
        val expression = Expression.eq {
            get("mapkey")
            literal(selectedMapKey)
        }
        selectedFill?.filter(expression)
        selectedFill?.visibility(Visibility.VISIBLE)
        selectedStroke?.filter(expression)
        selectedStroke?.visibility(Visibility.VISIBLE)
    }
}
