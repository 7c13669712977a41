/*
 * Turns one upstream value into the next stage of the hybrid seating-chart pipeline, with classId
 * choosing the branch. Stream branches combine the view's camera position, seating chart type,
 * bucket lookup, map and listings sources, and shape their zipped values through
 * HybridMapViewBiFunction ids. The other branches compute a value directly: a highlight marker
 * with point and polygon features for a selected listing, or a chart type, feature collection and
 * key-to-meta map built from a seating chart. Work moves between MAP_WORK_SCHEDULER and
 * MAP_PUBLISH_SCHEDULER where a branch asks for it.
 */
package com.galrotro.maps.mapbox.hybrid

import android.graphics.Bitmap
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mparticle.internal.`d$$ExternalSyntheticLambda1`
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.rx.binder.RxBinderUtilsBiConsumer
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.util.hybrid.HybridSeatingChart
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import java.text.NumberFormat

class HybridMapViewFunction(
  private val view: HybridMapView,
  private val classId: Int
) : Function<Any, Any> {
  override fun apply(t: Any): Any {
    // Every toFlowable conversion below uses LATEST, so a lagging consumer only sees the newest
    // item.
    val backpressureStrategy = BackpressureStrategy.LATEST

    return when (classId) {
      0 -> {
        val buckets = t as Map<*, *>
        // Each camera move is paired with the latest chart type and mapped to a zoom mode.
        // distinctUntilChanged drops repeats, so moves within one mode emit nothing new.
        val zoomMode = view.cameraPosition
          .withLatestFrom(view.seatingChartType, HybridMapViewBiFunction(12))
          .map(HybridMapViewViewportFunction(4))
          .distinctUntilChanged()

        // zip pairs the n-th bucket lookup with the n-th distinct zoom mode, and only the first
        // result is kept. The Single fails if either source completes before emitting.
        Single.zip(
          Single.just(buckets),
          Flowable.zip(
            view.bucketLookup.toFlowable(backpressureStrategy),
            zoomMode.toFlowable(backpressureStrategy),
            HybridMapViewBiFunction(11)
          ).map(HybridMapViewViewportFunction(0))
            .firstOrError(),
          HybridMapViewBiFunction(10)
        )
      }
      1 -> view.mapboxMap.map(HybridMapViewFunctionAdapter(HybridMapViewSubscribeToMapDataFunction.INSTANCE, 2))
      2 -> {
        // Duplicate values collapse into one set; for example, three keys holding two distinct
        // listings give a set of two.
        val (allListings, viewportBuckets) = t as Pair<Map<*, *>, Set<*>>
        val uniqueListings = allListings.values.toSet()

        // Viewport filtering is only applied when the event's taxonomy enables it
        val canFilterByViewport = view.eventRelay.value?.taxonomyType?.viewportFilteringEnabled == true

        // An empty viewport set is always contained, so it takes the source-listings path.
        if (canFilterByViewport && !uniqueListings.containsAll(viewportBuckets)) {
          // Listings are expanded on MAP_WORK_SCHEDULER, deduplicated by the key selector,
          // gathered into one list, mapped, and delivered on MAP_PUBLISH_SCHEDULER.
          Flowable.just(uniqueListings)
            .subscribeOn(HybridMapView.MAP_WORK_SCHEDULER)
            .flatMap(HybridMapViewListingsFunction(24))
            .distinct(HybridMapViewFunctionAdapter(HybridMapViewViewportListingsKeySelector.INSTANCE, 5))
            .toList()
            .toFlowable()
            .map(HybridMapViewListingsFunction(25))
            .onBackpressureLatest()
            .observeOn(HybridMapView.MAP_PUBLISH_SCHEDULER)
        } else {
          view.bucketMapper.sourceListings()
            .map(HybridMapViewListingsFunction(23))
            .toFlowable(backpressureStrategy)
        }
      }
      3 -> {
        val frameMapTriple = t as Pair<*, *>
        val mapBuckets = view.bucketLookup.toFlowable(backpressureStrategy)
        val mapData = frameMapTriple.second as MapAndGeoJsonSource
        // A single Unit starts the map-deals stream on MAP_PUBLISH_SCHEDULER, so the flatMap built
        // from mapData and view runs there.
        val mapDeals = Flowable.just(Unit)
          .observeOn(HybridMapView.MAP_PUBLISH_SCHEDULER)
          .flatMap(`d$$ExternalSyntheticLambda1`(0, mapData, view))

        // switchMap cancels the inner stream of an older deals emission when a newer one arrives.
        // zip then pairs bucket lookups with listings by position.
        Flowable.zip(
          mapBuckets,
          mapDeals.switchMap(HybridMapViewSwitchMapFunction(view, frameMapTriple, 0)),
          HybridMapViewBiFunction(8)
        )
      }
      4 -> {
        val (mapBuckets, visibleBuckets) = t as Pair<Map<String, HybridListingBucketMeta>, List<String>>
        // Each visible key is looked up in mapBuckets, results that are not Some are dropped, and
        // the rest pass through the viewport-buckets function.
        val viewportBuckets = Flowable.fromIterable(visibleBuckets)
          .map(HybridMapViewBucketFunction(mapBuckets, 0))
          .filter(Some::class.java::isInstance)
          .map(Functions.castFunction(Some::class.java))
          .map(
            HybridMapViewFunctionAdapter(
              HybridMapViewViewportBucketsFunction.INSTANCE,
              4
            )
          )
        // The finished map reaches the view's consumer before it is emitted downstream.
        viewportBuckets.collect(
          HybridMapViewCallable(visibleBuckets),
          RxBinderUtilsBiConsumer(0)
        ).doOnSuccess(HybridMapViewConsumer(view, 7))
      }
      5 -> {
        val (mapDeals, deals, type) = t as Triple<Map<String, HybridListingBucketMeta>, Option<Listing>, HybridSeatingChartType>

        when (deals) {
          is None -> None
          is Some -> {
            val listing = deals.t
            // ZONE charts only try the section key. A listing without a mapKey gives null and so
            // yields None.
            val mapKey = when (type) {
              HybridSeatingChartType.ZONE ->
                listing.mapKey?.let { mapKey ->
                  mapDeals[mapKey.section]
                }
              HybridSeatingChartType.SECTION_ROW,
              HybridSeatingChartType.NONE,
              ->
                // If the row wasn't matched, try falling back to section
                listing.mapKey?.let { mapKey ->
                  mapDeals[mapKey.rawString] ?: mapDeals[mapKey.section]
                }
            }

            if (mapKey == null) {
              None
            } else {
              val id = "highlighted:${listing.id}"
              val context = view.context
              val mapModelConverter = view.mapModelConverter
              val pricingHelper = view.pricingHelper

              // Prime buckets stay prime, others take the listing's own deal quality
              val point = mapModelConverter.pointFromListingBucketMeta(mapKey)
              val bucket = if (mapKey.bucket != MapDealQualityBucket.PRIME) {
                listing.dealQuality.bucket.toMapDealQualityBucket()
              } else {
                MapDealQualityBucket.PRIME
              }
              val jsonObject = JsonObject()
              // The bucket is stored as its enum ordinal, so reordering MapDealQualityBucket
              // changes the stored number.
              jsonObject.add("bucket", JsonPrimitive(bucket.ordinal))
              val pointFeature = Feature.fromGeometry(point, jsonObject, id)

              // Transparent 1x1 icon shared by all highlight markers
              synchronized(HybridMarkerHelper) {
                if (HybridMarkerHelper.cachedIcon == null) {
                  HybridMarkerHelper.cachedIcon = IconFactory.getInstance(context)
                    .fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                }
              }
              val marker = MarkerOptions()
              // The snippet is the listing price in the shared currency format. The title is the
              // raw map key, or null if the listing has none.
              marker.snippet((HybridMarkerHelper.CURRENCY_FORMATTER.get() as NumberFormat).format(pricingHelper.getListingPrice(listing)))
              marker.title(listing.mapKey?.rawString)
              marker.icon(HybridMarkerHelper.cachedIcon)
              // center must be non-null here, or `!!` throws NullPointerException.
              marker.position(LatLng(mapKey.center!!.latitude, mapKey.center!!.longitude))

              Some(
                MarkerAndFeatures(
                  marker,
                  pointFeature,
                  HybridListingGeojsonHelper.buildPolygonFeature(mapKey, listing)
                )
              )
            }
          }
        }
      }
      else -> {
        // Any classId other than 0–5 lands here and expects a HybridSeatingChart.
        val portalMap = t as HybridSeatingChart
        val mapModelConverter = view.mapModelConverter
        val zones = portalMap.zones

        // Zones take precedence; otherwise sections and rows are drawn
        if (zones != null && zones.isNotEmpty()) {
          val features = ArrayList<Feature>(zones.size)
          val elements = LinkedHashMap<String, HybridListingBucketMeta>(zones.size)
          // Only Zone entries are used. A zone without a point still gets an elements entry but no
          // feature, and a null zoneKey throws.
          for (zone in zones.filterIsInstance<HybridListingBucketMeta.Zone>()) {
            val point = mapModelConverter.pointFromListingBucketMeta(zone)
            if (point != null) {
              features.add(mapModelConverter.featureForZone(zone.zoneKey, point, zone.bucket))
            }
            elements[zone.zoneKey!!] = zone
          }
          // If no zone had a point, the type is NONE even though elements may be non-empty.
          val chartType = if (features.isNotEmpty()) HybridSeatingChartType.ZONE else HybridSeatingChartType.NONE
          Triple(chartType, FeatureCollection.fromFeatures(features), elements)
        } else {
          // With no zones, rows and sections must both be non-null, or `!!` throws.
          val rows = portalMap.rows!!
          val sections = portalMap.sections!!
          val capacity = sections.size + rows.size
          val features = ArrayList<Feature>(capacity)
          val elements = LinkedHashMap<String, HybridListingBucketMeta>(capacity)
          // Sections are inserted before rows. A row whose mapKey equals a section key replaces
          // that value but keeps the section's position. Here, entries without a point are skipped
          // entirely.
          for (section in sections) {
            val point = mapModelConverter.pointFromListingBucketMeta(section)
            if (point != null) {
              features.add(mapModelConverter.featureForSection(section.sectionKey, point, section.bucket))
              elements[section.sectionKey] = section
            }
          }
          for (row in rows) {
            val point = mapModelConverter.pointFromListingBucketMeta(row)
            if (point != null) {
              features.add(mapModelConverter.featureForRow(row.mapKey, point, row.bucket))
              elements[row.mapKey] = row
            }
          }
          val chartType = if (features.isNotEmpty()) HybridSeatingChartType.SECTION_ROW else HybridSeatingChartType.NONE
          Triple(chartType, FeatureCollection.fromFeatures(features), elements)
        }
      }
    }
  }
}
