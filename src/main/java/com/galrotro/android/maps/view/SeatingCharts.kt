/*
 * Groups filtered listings into section and row buckets, places each bucket using the map
 * geometry, and turns the result into map features plus a key-to-bucket lookup.
 * rememberListingMarkers collects the geometry as Compose state and waits until both listings and
 * geometry are non-null. It then does all the bucketing on the computation dispatcher and
 * publishes a ListingMarkers value. buildMarkers runs last on the assembled SeatingChart. Buckets
 * whose key or geometry cannot be resolved are logged and dropped rather than failing the whole
 * chart.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.android.maps.core.ListingBucketMeta
import com.galrotro.android.maps.core.SeatingChart
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.domain.common.model.listings.Bucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.maps.MapPoint

import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Sections are handled before rows, so the lookup can give a section priority over a row with the
 * same raw key string.
 */
fun buildMarkers(chart: SeatingChart, converter: MapModelConverter): Markers {
    val sections = chart.sections
    val rows = chart.rows

    // Both sizes are upper bounds, since buckets without a point add nothing.
    val features = ArrayList<Feature>(sections.size + rows.size)
    // LinkedHashMap keeps insertion order, so section entries come before row entries.
    val bucketLookup = LinkedHashMap<String, ListingBucketMeta>(sections.size + rows.size)

    sections.forEach { section ->
        val point = converter.pointFromListingBucketMeta(section)

        // A bucket with no point gets neither a feature nor a lookup entry.
        if (point != null) {
            features += converter.featureForType(
                sourceId = section.mapKey.rawString,
                point = point,
                bucket = section.bucket,
                geoJsonType = MapModelConverter.TYPE_SECTION
            )

            // Two sections with the same raw key keep only the later one in the lookup, though
            // both add features.
            bucketLookup.put(section.mapKey.rawString, section)
        }
    }

    rows.forEach { row ->
        val point = converter.pointFromListingBucketMeta(row)
        if (point != null) {
            val mapKey = row.mapKey
            // A row whose key matches a section still adds its own feature. Only the lookup entry
            // is shared.
            features += converter.featureForType(
                sourceId = mapKey.rawString,
                point = point,
                bucket = row.bucket,
                geoJsonType = MapModelConverter.TYPE_ROW
            )

            // rows don't replace an entry already added for the same key
            if (bucketLookup[mapKey.rawString] == null) {
                bucketLookup.put(row.mapKey.rawString, row)
            }
        }
    }

    return Markers(
        featureCollection = FeatureCollection.fromFeatures(features),
        bucketLookup = BucketLookup(bucketLookup.toImmutableMap())
    )
}

/**
 * Processes listings into a SeatingChart and converts that into Markers on the computation dispatcher.
 */
@Composable
fun rememberListingMarkers(
    listings: FilteredListings?,
    currentFilteredListings: FilteredListings.() -> List<Listing>?,
    geometryFlow: Flow<MapGeometryResponse?>,
    logger: Logger?,
    computationDispatcher: NoParallelismComputationDispatcher,
): State<ListingMarkers<Any>?> {
    // Geometry starts as null, so nothing is produced until the flow emits a non-null response.
    val geometry by geometryFlow.collectAsState(initial = null)
    // The producer reads the latest selector through this state, so a new lambda does not restart
    // production.
    val currentFilteredListingsState by rememberUpdatedState(currentFilteredListings)

    val converter = remember { MapModelConverter() }

    // The producer restarts whenever listings, geometry, logger or dispatcher change.
    return produceState<ListingMarkers<Any>?>(initialValue = null, listings, geometry, logger, computationDispatcher) {
        // Returning early leaves the previously produced value in place rather than clearing it.
        if (listings == null) return@produceState
        val mapGeometryResponse = geometry ?: return@produceState

        value = withContext(computationDispatcher) {
            // The selector must return a list here, because the !! throws on null.
            val filteredListings = listings.currentFilteredListingsState()!!
            // Both the section and the row bucketing take each bucket's deal quality from its
            // selected listing.
            val bucketedSections = SeatingChart.bucket(
                filteredListings,
                { it.mapKey?.section },
                { sectionKey: String, bucketListings: List<Listing> ->
                    Bucket.Section(
                        mapKey = bucketListings.first().mapKey,
                        sectionKey = sectionKey,
                        bucket = SeatingChart.determineBucketForFeature(bucketListings),
                        listings = bucketListings,
                    )
                }
            ).filterIsInstance<Bucket.Section>()

            // Each section bucket needs a section key, a map key, and a geometry section with a
            // center.
            val sections = bucketedSections
                .mapNotNull { bucketPair ->
                    val mapKey = bucketPair.mapKey
                    val sectionKey = bucketPair.sectionKey

                    val mapSection = sectionKey?.let { mapGeometryResponse.sections[it] }
                    val mapPoint = mapSection?.center

                    // A missing piece logs the bucket and skips only that section.
                    if (sectionKey == null || mapKey == null || mapSection == null || mapPoint == null) {
                        logger?.w("ListingHelper", "Warning: Unable to create MapPoint from SectionBucketPair: $bucketPair")
                        return@mapNotNull null
                    }

                    ListingBucketMeta.Section(
                        sectionKey = sectionKey,
                        mapKey = mapKey,
                        center = mapPoint,
                        shape = mapSection.points,
                        listings = bucketPair.listings,
                        bucket = bucketPair.bucket
                    )
                }

            val bucketedRows = SeatingChart.bucket(
                filteredListings,
                { it.mapKey },
                { mapKey: MapKey, bucketListings: List<Listing> ->
                    Bucket.Row(
                        mapKey = mapKey,
                        bucket = SeatingChart.determineBucketForFeature(bucketListings),
                        listings = bucketListings,
                    )
                }
            ).filterIsInstance<Bucket.Row>()

            // The run block gives the null-key case below a target that exits the whole mapping at
            // once.
            val rows: List<ListingBucketMeta.Row> = run {
                bucketedRows
                    .mapNotNull { bucketPair ->
                        // a row bucket without a map key drops all rows
                        val mapKey = bucketPair.mapKey ?: return@run emptyList()
                        val sectionKey = mapKey.section
                        val rowKey = mapKey.row

                        // If the section key is null or absent from the geometry, the row has no
                        // location.
                        val mapSection = if (sectionKey != null && mapGeometryResponse.sections.containsKey(sectionKey)) {
                            mapGeometryResponse.sections[sectionKey]
                        } else {
                            null
                        }

                        val mapPoint: MapPoint?
                        val listPoints: List<List<MapPoint>>?
                        if (mapSection == null) {
                            mapPoint = null
                            listPoints = null
                        } else if (rowKey == null) {
                            mapPoint = mapSection.center
                            listPoints = mapSection.points
                        } else {
                            val mapRow = mapSection.rows[rowKey]
                            mapPoint = mapRow?.center
                            listPoints = mapRow?.points
                        }

                        // Only the center is required. A row whose shape is null is kept.
                        if (mapPoint == null) {
                            logger?.w("ListingHelper", "Warning: Unable to create MapPoint from RowBucketPair: $bucketPair")
                            return@mapNotNull null
                        }

                        ListingBucketMeta.Row(
                            mapKey = mapKey,
                            center = mapPoint,
                            shape = listPoints,
                            listings = bucketPair.listings,
                            bucket = bucketPair.bucket
                        )
                    }
            }

            // The chart holds only the sections and rows that resolved to a point.
            val seatingChart = SeatingChart(
                sections = sections,
                rows = rows
            )

            val seatingChartMarkers = buildMarkers(
                chart = seatingChart,
                converter = converter
            )

            // The original listings object is kept as the source, together with the chart and its
            // markers.
            ListingMarkers(
                source = listings,
                seatingChart = seatingChart,
                markers = seatingChartMarkers,
            )
        }
    }
}
