/*
 * Consumer that hides every style layer except background-fill and field-center when fadeout is
 * true, and makes them visible again when it is false. On fadeout it also clears the view's
 * tooltip for that map.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import io.reactivex.functions.Consumer

internal class HybridMapViewConsumer(
  view: HybridMapView,
  private val fadeout: Boolean,
) : Consumer<MapAndGeoJsonSource> {
  private val view: HybridMapView = view

  override fun accept(t: MapAndGeoJsonSource) {
    val map = t.map

    //unhide/hide all layers except the background and the field center
    val layersToHide = map.style!!.layers.filterNot {
      it.id == "background-fill" || it.id == "field-center"
    }

    for (layer in layersToHide)  {
      layer.setProperties(
        PropertyFactory.visibility(if(fadeout) Property.NONE else Property.VISIBLE)
      )
    }

    if (fadeout) {
      view.clearTooltip(map)
    }
  }
}
