/*
 * Once a map style has loaded, adds six symbol layers of marker icons, each placed relative to a
 * layer that already exists in the style. Two section layers read the "listings" source and sit
 * above the last id in BASE_SECTION_MARKER_LAYERS. Two row layers read the same source and sit
 * above the last id in BASE_ROW_MARKER_LAYERS. Two selected layers read "selected-marker" and sit
 * above the layer of that id. The three anchor layers are checked one at a time between
 * insertions, so a later missing anchor throws after earlier layers are already added.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.all
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.eq
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.literal
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.maps.mapbox.BASE_ROW_MARKER_LAYERS
import com.galrotro.maps.mapbox.BASE_SECTION_MARKER_LAYERS

@Composable
internal fun MarkerLayerInstaller(styleLoaded: MutableState<StyleLoaded?>) {
  // The effect reruns each time a new value is stored in styleLoaded; while that value is null the
  // block does nothing.
  MapEffect(styleLoaded.value) { view ->
    if (styleLoaded.value != null) {
      val mapboxMap = view.mapboxMap
      val sectionLayerIds = BASE_SECTION_MARKER_LAYERS
      val rowLayerIds = BASE_ROW_MARKER_LAYERS
      // The style's layer list is read once here, so the three anchors are looked up in the same
      // snapshot.
      val styleLayers = mapboxMap.styleLayers
      // When the base id list is empty, lastOrNull gives null, no layer id matches, and the check
      // below throws.
      val sectionTargetLayer = styleLayers.firstOrNull {
          it.id == sectionLayerIds.lastOrNull()
        }
      val rowTargetLayer = styleLayers.firstOrNull { it.id == rowLayerIds.lastOrNull() }
      val selectedTargetLayer = styleLayers.firstOrNull { it.id == "selected-marker" }
      if (sectionTargetLayer == null) {
        throw IllegalArgumentException("Section layers not found, has the map style been loaded yet?")
      }
      // addLayerAbove puts a layer directly above the anchor, so the prime layer added next ends
      // up between the anchor and this bundles layer.
      mapboxMap.addLayerAbove(SymbolLayer("section-markers-bundles", "listings").apply {
          iconImage("package-normal")
          iconAllowOverlap()
          // A maxzoom of 5 draws the section markers only below zoom 5, for example at 4.9 but not
          // at 5.0.
          setProperty(PropertyValue("maxzoom", 5.0))
          filter(all(eq(literal("detail"), literal("section")), eq(literal("bucket"), Expression(MapDealQualityBucket.PACKAGE.ordinal.toLong()))))
        }, sectionTargetLayer.id)
      mapboxMap.addLayerAbove(SymbolLayer("section-markers-prime", "listings").apply {
          iconImage("prime-normal")
          iconAllowOverlap()
          setProperty(PropertyValue("maxzoom", 5.0))
          filter(all(eq(literal("detail"), literal("section")), eq(literal("bucket"), Expression(MapDealQualityBucket.PRIME.ordinal.toLong()))))
        }, sectionTargetLayer.id)
      // This check comes after the two section layers are added, so a throw here leaves them in
      // the style.
      if (rowTargetLayer == null) {
        throw IllegalArgumentException("Row layers not found, has the map style been loaded yet?")
      }
      mapboxMap.addLayerAbove(SymbolLayer("row-markers-bundles", "listings").apply {
          iconImage("package-normal")
          iconAllowOverlap()
          // A minzoom of 5 takes over exactly where the section layers stop, so at zoom 5.0 only
          // row markers draw.
          setProperty(PropertyValue("minzoom", 5.0))
          filter(all(eq(literal("detail"), literal("row")), eq(literal("bucket"), Expression(8L))))
        }, rowTargetLayer.id)
      mapboxMap.addLayerAbove(SymbolLayer("row-markers-prime", "listings").apply {
          iconImage("prime-normal")
          iconAllowOverlap()
          setProperty(PropertyValue("minzoom", 5.0))
          filter(all(eq(literal("detail"), literal("row")), eq(literal("bucket"), Expression(9L))))
        }, rowTargetLayer.id)
      if (selectedTargetLayer == null) {
        throw IllegalArgumentException("Selected marker layer not found, has the map style been loaded yet?")
      }
      // The selected layers set no zoom limits, so they draw at every zoom and use the selected
      // icon variants.
      mapboxMap.addLayerAbove(SymbolLayer("selected-marker-bundle", "selected-marker").apply {
          iconImage("package-selected")
          iconAllowOverlap()
          filter(eq(literal("bucket"), Expression(8L)))
        }, selectedTargetLayer.id)
      mapboxMap.addLayerAbove(SymbolLayer("selected-marker-prime", "selected-marker").apply {
          iconImage("prime-selected")
          iconAllowOverlap()
          filter(eq(literal("bucket"), Expression(9L)))
        }, selectedTargetLayer.id)
    }
  }
}
