/*
 * Adds six symbol layers to the legacy map once its style has loaded: section and row markers for
 * the package and prime buckets, and selected-marker variants of both. Each group is anchored on a
 * layer that must already exist in the style. Missing anchors stop the function early, so any
 * earlier groups stay added and the later ones are skipped. The layers show features from the
 * "listings" and "selected-marker" sources, filtered on their "detail" and "bucket" properties.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState

import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.all
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.eq
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.galrotro.domain.common.model.listings.DealQualityBucket

import timber.log.Timber

internal suspend fun addSectionAndRowMarkerLayers(
    view: MapView,
    mapType: MapType,
    styleLoaded: MutableState<StyleLoaded?>,
) {
    // Only a legacy map whose style has loaded gets these layers; otherwise nothing is added.
    if (styleLoaded.value == null) return
    if (mapType !is MapType.LegacyMap) return

    val mapboxMap = view.mapboxMap
    val styleLayers = mapboxMap.styleLayers

    // The new layers are placed above the last of the regular (non-deal) marker layers
    val sectionMain = styleLayers.firstOrNull { layer ->
        layer.id == DealQualityBucket.entries.filter { it.ordinal <= DealQualityBucket.NONE.ordinal }
            .map { it.sectionMarkerLayerId() }
            .lastOrNull()
    }

    val rowMain = styleLayers.firstOrNull { layer ->
        layer.id == DealQualityBucket.entries.filter { it.ordinal <= DealQualityBucket.NONE.ordinal }
            .map { it.rowMarkerLayerId() }
            .lastOrNull()
    }

    // Anchor for the selected-marker layers, looked up by a fixed id instead of through a bucket.
    val selectedMain = styleLayers.firstOrNull { layer -> layer.id == "selected-marker" }

    // Section markers

    if (sectionMain == null) {
        Timber.w("Section marker layers not found, has the map style been loaded yet?")
        return
    }

    // Section markers use maxZoom 5.0 and row markers use minZoom 5.0, so at zoom 4.9 section
    // icons show and from 5.0 row icons take over.
    val bundleSection = SymbolLayer(
        layerId = "section-markers-bundles",
        sourceId = "listings",
    ).iconImage("package-normal")
        .iconAllowOverlap(true)
        .maxZoom(5.0)
        .filter(
            all(
                eq(Expression("detail"), Expression("section")),
                eq(
                    Expression("bucket"),
                    Expression(DealQualityBucket.PACKAGE.ordinal.toLong())
                )
            )
        )

    mapboxMap.addLayerAbove(bundleSection, sectionMain.id)

    val primeSection = SymbolLayer(
        layerId = "section-markers-prime",
        sourceId = "listings",
    ).iconImage("prime-normal")
        .iconAllowOverlap(true)
        .maxZoom(5.0)
        .filter(
            all(
                eq(Expression("detail"), Expression("section")),
                eq(
                    Expression("bucket"),
                    Expression(DealQualityBucket.PRIME.ordinal.toLong())
                )
            )
        )

    // Both section layers sit directly above the same anchor, so this later insertion places prime
    // between the anchor and the bundle layer.
    mapboxMap.addLayerAbove(primeSection, sectionMain.id)

    // Row markers

    if (rowMain == null) {
        Timber.w("Row marker layers not found, has the map style been loaded yet?")
        return
    }

    val bundlesRow = SymbolLayer(
        layerId = "row-markers-bundles",
        sourceId = "listings",
    ).iconImage("package-normal")
        .iconAllowOverlap(true)
        .minZoom(5.0)
        .filter(
            all(
                eq(Expression("detail"), Expression("row")),
                eq(
                    Expression("bucket"),
                    Expression(DealQualityBucket.PACKAGE.ordinal.toLong())
                )
            )
        )

    mapboxMap.addLayerAbove(bundlesRow, rowMain.id)

    val primeRow = SymbolLayer(
        layerId = "row-markers-prime",
        sourceId = "listings",
    ).iconImage("prime-normal")
        .iconAllowOverlap(true)
        .minZoom(5.0)
        .filter(
            all(
                eq(Expression("detail"), Expression("row")),
                eq(
                    Expression("bucket"),
                    Expression(DealQualityBucket.PRIME.ordinal.toLong())
                )
            )
        )

    mapboxMap.addLayerAbove(primeRow, rowMain.id)

    // Highlighted marker

    if (selectedMain == null) {
        Timber.w("Selected marker layer not found, has the map style been loaded yet?")
        return
    }

    // The selected layers have no zoom limits and filter only on bucket, drawing the single
    // feature from the "selected-marker" source.
    val selectedMarkerBundle = SymbolLayer(
        layerId = "selected-marker-bundle",
        sourceId = "selected-marker",
    ).iconImage("package-selected")
        .iconAllowOverlap(true)
        .filter(eq(Expression("bucket"), Expression(DealQualityBucket.PACKAGE.ordinal.toLong())))

    mapboxMap.addLayerAbove(selectedMarkerBundle, selectedMain.id)

    val selectedMarkerPrime = SymbolLayer(
        layerId = "selected-marker-prime",
        sourceId = "selected-marker",
    ).iconImage("prime-selected")
        .iconAllowOverlap(true)
        .filter(eq(Expression("bucket"), Expression(DealQualityBucket.PRIME.ordinal.toLong())))

    mapboxMap.addLayerAbove(selectedMarkerPrime, selectedMain.id)
}
