/*
 * Sets up the "sections" GeoJSON source on a map's style. It adds an invisible fill layer over
 * section polygons and loads one polygon per marker key, reading only tuple parts a and c.
 * RefreshDoneConsumer clears the controller's refreshing flag whenever a network status arrives.
 */
package com.galrotro.maps.mapbox.hybrid

import arrow.core.Tuple5
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.maps.model.map.HybridListingBucketMeta
import io.reactivex.functions.Consumer

private class SubscribeToMapDataConsumer : Consumer<Tuple5<*, *, *, *, *>> {
  override fun accept(tuple: Tuple5<*, *, *, *, *>) {
    val map = (tuple.a as MapAndGeoJsonSource).map
    // Throws if the map has no style loaded yet.
    val mapboxStyle = map.style!!

    // Setup runs only while the style lacks the source; later tuples leave the existing source and
    // its data untouched.
    if (mapboxStyle.getSource("sections") == null) {
      val sectionSource = GeoJsonSource("sections")

      mapboxStyle.addSource(sectionSource)

      // Each bucket metadata value becomes a polygon feature, and null results are dropped; a
      // value of another type makes the cast throw.
      val maybeFeaturesSet = (tuple.c as Map<*, *>).values.mapNotNull {
        HybridListingGeojsonHelper.buildPolygonFeature(
          it as HybridListingBucketMeta,
          null
        )
      }

      val sectionStyle = map.style!!
      val hybridListingSection = sectionStyle.getSourceAs<GeoJsonSource>("sections")
      if (hybridListingSection != null) {
        if (sectionStyle.getLayer("section-layer-invisible") == null) {
          val mapboxLayerSectionsInvisible = FillLayer(
            "section-layer-invisible",
            "sections"
          ).apply {
            // Only features whose "detail" property equals "section" are drawn, at zero opacity.
            withFilter(Expression.all(Expression.eq(Expression.get("detail", Expression.properties()), "section")))
            setProperties(
              fillColor("rgb(0, 0, 0)"),
              fillOpacity(0.toFloat()),
              iconOpacity(0.toFloat())
            )
          }

          sectionStyle.addLayer(mapboxLayerSectionsInvisible)
        }

        // Keep only the first feature for each marker key
        val features = maybeFeaturesSet.filterNotNull()
        val ids = HashSet<Any?>()
        // For mk values A, B, A, the first two features are kept. Features without mk all share
        // the null key, so only the first of them survives.
        val featuresWithUniqueIndex = features.mapNotNull { feature ->
          if (ids.add(feature.properties()?.get("mk"))) feature else null
        }

        hybridListingSection.setGeoJson(FeatureCollection.fromFeatures(featuresWithUniqueIndex))
      }
    }
  }
}

private class RefreshDoneConsumer(
  private val controller: HybridListingsPackagesControllerImpl
) : Consumer<NetworkStatus> {
  override fun accept(status: NetworkStatus) {
    // The status itself is ignored, so any status ends the refreshing state.
    controller._refreshing.accept(false)
  }
}
