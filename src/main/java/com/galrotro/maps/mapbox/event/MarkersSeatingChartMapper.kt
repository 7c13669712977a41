/*
 * Converts a seating chart into a GeoJSON feature collection, a map from marker key to metadata,
 * and a chart type. Zones take priority: if the zones list is non-empty, only zone features are
 * built. Otherwise sections are built, then rows. Each point comes from the view's map model
 * converter, and metadata without a point produces no feature.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.util.SeatingChart
import com.galrotro.maps.model.util.SeatingChartType

internal class MarkersSeatingChartMapper(private val view: MapView) : (SeatingChart) -> Triple<SeatingChartType, FeatureCollection, Map<String, Any>> {
    @Suppress("ComplexMethod")
    override fun invoke(seatingChart: SeatingChart): Triple<SeatingChartType, FeatureCollection, Map<String, Any>> {
        val converter = view.mapModelConverter
        var geoJsonPayload: FeatureCollection
        // Stays NONE unless at least one feature is built, for example when zones exist but none
        // has a point.
        var seatingChartType: SeatingChartType = SeatingChartType.NONE
        val userMarkerDataMappings = mutableMapOf<String, Any>()

        val zones = seatingChart.zones
        // A non-empty zones list picks this branch even if no element is a Zone; the filter below
        // then skips every element, giving no features and type NONE.
        if (!zones.isNullOrEmpty()) {
            val features = mutableListOf<Feature>()

            // Every zone is added to the map keyed on its zone key,
            // whether or not it has a point
            seatingChart.zones?.filterIsInstance<ListingBucketMeta.Zone>()?.forEach { zone ->
                converter.pointFromListingBucketMeta(zone)?.let { point: Point ->
                    val feature = converter.featureForZone(zone.zoneKey, point, zone.bucket)
                    features.add(feature)
                }
                // A zone is mapped here even when it has no point, which sections and rows are
                // not, and a null zone key throws.
                userMarkerDataMappings[zone.zoneKey!!] = zone
            }

            geoJsonPayload = FeatureCollection.fromFeatures(features)

            if (features.isNotEmpty()) {
                seatingChartType = SeatingChartType.ZONE
            }
        } else {
            val features = mutableListOf<Feature>()

            // In this branch both sections and rows must be non-null, or the non-null assertions
            // throw.
            seatingChart.sections!!.forEach { section ->
                converter.pointFromListingBucketMeta(section)?.let { point: Point ->
                    val feature = converter.featureForSection(section.sectionKey, point, section.bucket)
                    features.add(feature)

                    userMarkerDataMappings[section.sectionKey] = section
                }
            }

            // Rows are added after sections
            seatingChart.rows!!
                .forEach { row ->
                    converter.pointFromListingBucketMeta(row)?.let { point: Point ->
                        val feature = converter.featureForRow(row.mapKey, point, row.bucket)
                        features.add(feature)

                        // Sections and rows share one map, so a row key equal to a section key
                        // replaces that section's entry.
                        userMarkerDataMappings[row.mapKey] = row
                    }
                } // seatingChart.rows

            geoJsonPayload = FeatureCollection.fromFeatures(features)

            if (features.isNotEmpty()) {
                seatingChartType = SeatingChartType.SECTION_ROW
            }
        }

        return Triple(seatingChartType, geoJsonPayload, userMarkerDataMappings)
    } // invoke()
}
