/*
 * Keeps the map style's "sections" GeoJSON source and a transparent fill layer in step with the
 * latest section features. Invoking the class combines the view's section-feature stream with its
 * rendered-map stream. Nothing happens until both streams have emitted once. After that, each
 * emission adds the source and the layer if they are missing, builds one polygon per listing
 * bucket and replaces the source data. Disposing the returned Disposable stops the syncing.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.Tuple5
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PaintPropertyValue
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.util.SeatingChartType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

private class SectionSubscription(
  private val view: MapView
) : () -> Disposable {
  @OptIn(ExperimentalStdlibApi::class)
  override fun invoke(): Disposable {
    // combineLatest re-emits whenever either stream changes, pairing the newest map with the
    // newest features. The Boolean and the chart type are fixed values, giving the same tuple type
    // as the zone flow.
    val dataFlow: Observable<Tuple5<MapAndGeoJsonSource, FeatureCollection, Map<Any, ListingBucketMeta>, Boolean, SeatingChartType>> = Observable.combineLatest(
      view.sectionFeatures,
      view.renderedMap,
      { features, map ->
        Tuple5(
          map,
          features.first,
          features.second,
          true, // not used by the section sync
          SeatingChartType.SECTION_ROW
        )
      }
    )

    // sync the section source and its invisible layer
    return dataFlow.subscribe { (mapAndGeoJsonSource, sectionsFeatures, listingBucketsMap, _, _) ->
      val map = mapAndGeoJsonSource.map
      // Requires a loaded style: the !! throws when the style is null.
      val style = map.style!!

      //
      // ADD GEOJSON SOURCES (if missing)
      //

      if (style.getSource("sections") == null) {
        val sourceSECTIONS = GeoJsonSource("sections")
        style.addSource(sourceSECTIONS)
      }

      //
      // ADD POLYGON (if they're new)
      //

      val geoJsonSection = buildList {
        // Buckets for which buildPolygonFeature returns null are skipped, so the list can be
        // shorter than the bucket map, or empty.
        listingBucketsMap.values.forEach { listingBucket ->
          val polygonFeature = ListingGeojsonHelper.buildPolygonFeature(
            listingBucketMeta = listingBucket,
            listing = null
          )
          if (polygonFeature != null) {
            add(polygonFeature)
          }
        }
      }

      // source that receives the polygons
      val source: GeoJsonSource? = map.style!!.getSourceAs("sections")

      // When "sections" cannot be obtained as a GeoJsonSource, this emission changes neither the
      // layers nor the data.
      if (source != null) {
        // build invisible layer for the section polygons
        val sectionLayerInvisible = style.getLayer("section-layer-invisible")
        if (sectionLayerInvisible == null) {
          // The layer reads the "sections" source and keeps only features whose detail property is
          // "section". Its fill opacity is zero, so the polygons take part in the layer but draw
          // nothing visible.
          val invisibleLayer = FillLayer("section-layer-invisible", "sections")
            .withFilter(
              Expression.all(
                Expression.eq(Expression.get("detail", Expression.properties()), "section")
              )
            )
            .withProperties(
              fillColor("rgb(0, 0, 0)"),
              PaintPropertyValue("fill-opacity", 0.0f),
              PaintPropertyValue("icon-opacity", 0.0f)
            )

          style.addLayer(invisibleLayer)
        }

        // distinctBy keeps the first feature for each "mk" value, so mk values A, B, A leave two
        // features. Features without properties or without mk all share the null key, so only the
        // first of them survives.
        val markersToAdd = geoJsonSection
          .filterNotNull()
          // keep one polygon per marker key
          .distinctBy { it.properties()?.get("mk") }

        // sync markers to source layer
        source.setGeoJson(FeatureCollection.fromFeatures(markersToAdd))
      }
    }
  }
}
