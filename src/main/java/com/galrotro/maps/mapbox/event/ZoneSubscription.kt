/*
 * Keeps the "zones" GeoJSON source and its per-bucket fill and outline layers in step with the
 * latest zone features on the rendered map. Invoking the class combines the view's zone-feature
 * stream with its rendered-map stream through ZoneFeaturesCombiner. Each emission adds the source
 * if it is missing and builds one polygon per non-empty listing bucket from that bucket's first
 * listing. It then creates any missing layers, replaces the source data and recolors the layers
 * found at each feature's bucket index in ZoneMapUtil's layer id lists. Disposing the returned
 * Disposable stops the syncing.
 */
package com.galrotro.maps.mapbox.event

import androidx.core.content.ContextCompat
import arrow.core.Tuple5
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillAntialias
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.utils.ColorUtils
import com.galrotro.maps.mapbox.ZoneMapUtil
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.util.SeatingChartType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

private class ZoneSubscription(
  private val view: MapView
) : () -> Disposable {
  @OptIn(ExperimentalStdlibApi::class)
  override fun invoke(): Disposable {
    // After both streams have emitted, combineLatest fires again on any change to either one, so a
    // new map re-syncs the current zones.
    val dataFlow: Observable<Tuple5<MapAndGeoJsonSource, FeatureCollection, Map<Any, ListingBucketMeta>, Boolean, SeatingChartType>> = Observable.combineLatest(
      view.zoneFeatures,
      view.renderedMap,
      ZoneFeaturesCombiner
    )

    return dataFlow.subscribe { (mapAndGeoJsonSource, zoneFeatures, listingBucketsMap, _, _) ->
      val context = view.context
      val map = mapAndGeoJsonSource.map
      // Requires a loaded style: the !! throws when the style is null.
      val style = map.style!!

      //
      // ADD GEOJSON SOURCES (if missing)
      //

      if (style.getSource("zones") == null) {
        style.addSource(GeoJsonSource("zones"))
      }

      // nothing else to sync without buckets
      if (listingBucketsMap.values.isEmpty()) return@subscribe

      //
      // CREATE MARKER (or sync with list of current and visible)
      //

      // build geojson for each listing
      val geoJsonMarkers = buildList {
        // Only non-empty buckets yield polygons, each built from the bucket's first listing. A
        // null result is dropped.
        listingBucketsMap.values.forEach { listingBucketMeta ->
          // don't bother adding empty buckets to map
          if (listingBucketMeta.listings.isEmpty()) return@forEach

          val polygonPoint = ListingGeojsonHelper.buildPolygonFeature(listingBucketMeta, listingBucketMeta.listings[0])
          if (polygonPoint != null) {
            add(polygonPoint)
          }
        }
      }

      // source that receives the markers
      val source: GeoJsonSource? = map.style!!.getSourceAs("zones")

      val markersToAdd = geoJsonMarkers
        .filterNotNull()

      //
      // SYNC THE NEW MARKERS
      //

      val missingFillLayers = ZoneMapUtil.ZONE_MARKER_LAYERS.filter { style.getLayer(it) == null }
      // Each missing id gets a fill layer on "zones" that shows only zone features whose bucket
      // property equals the id's position among the missing ids. The layer has 15% opacity and
      // stays black until it is recolored below.
      val newFillLayers = missingFillLayers.mapIndexed { index, id ->
        FillLayer(id, "zones").withFilter(
          Expression.all(
            Expression.eq(Expression.get("detail", Expression.properties()), "zone"),
            Expression.eq(Expression.get("bucket", Expression.properties()), index)
          )
        ).withProperties(
          fillAntialias(true), // maybe set this as false for perf?
          fillColor("rgb(0, 0, 0)"), // default color, updated below once the features are set.
          fillOpacity(0.15f)
        )
      }
      // Layers are added in list order, so each new layer draws above the ones added before it.
      newFillLayers.forEach { layer -> map.style!!.addLayer(layer) }

      // Only ids absent from the style get layers, so repeated emissions never add a second layer
      // with the same id.
      val missingStrokeLayers = ZoneMapUtil.ZONE_STROKE_LAYERS.filter { style.getLayer(it) == null }
      // Line width follows zoom linearly, from 1 at zoom 3 to 2 at zoom 7, so zoom 5 gives 1.5.
      // Outside that range the end values hold.
      val newStrokeLayers = missingStrokeLayers.mapIndexed { index, id ->
        LineLayer(id, "zones").withFilter(
          Expression.all(
            Expression.eq(Expression.get("detail", Expression.properties()), "zone"),
            Expression.eq(Expression.get("bucket", Expression.properties()), index)
          )
        ).withProperties(
          lineOpacity(0.15f),
          lineWidth(
            interpolate(
              linear(),
              zoom(),
              stop(3f, 1.0f),
              stop(7f, 2.0f)
            )
          )
        )
      }
      // The outline layers are added after the fill layers, so they draw over the fills.
      newStrokeLayers.forEach { layer -> map.style!!.addLayer(layer) }

      // setGeoJson replaces every feature, so zones missing from this emission disappear from the
      // map.
      if (source != null) {
        // sync markers to source layer
        source.setGeoJson(FeatureCollection.fromFeatures(markersToAdd))

        // color the fill and stroke layers of each bucket
        markersToAdd.forEach {
          // Each feature must carry integer colorRes and bucket properties. colorRes is resolved
          // as an Android color resource against the view's context.
          val colorRes = it.getProperty("colorRes").asInt
          val color = ContextCompat.getColor(context, colorRes)
          // bucket indexes both layer id lists, so it must lie within their bounds or the lookup
          // throws.
          val bucket = it.getProperty("bucket").asInt

          // sync fill layers
          map.style!!.getLayer(ZoneMapUtil.ZONE_MARKER_LAYERS[bucket])?.let { markerLayer: Layer ->
            markerLayer.setProperties(
              PropertyFactory.fillColor(ColorUtils.colorToRgbaString(color))
            )
          }

          // sync stroke layers
          map.style!!.getLayer(ZoneMapUtil.ZONE_STROKE_LAYERS[bucket])?.let { strokeLayer: Layer ->
            strokeLayer.setProperties(
              PropertyFactory.lineColor(ColorUtils.colorToRgbaString(color))
            )
          }
        }
      } else {
        // The same lookup runs again, and an empty collection is set only if this second lookup
        // finds the source.
        val sourceMARKER: GeoJsonSource? = map.style!!.getSourceAs("zones")
        sourceMARKER?.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
      }
    }
  }
}
