/*
 * Groups three Rx callbacks used to build the invisible sections layer. One extracts the map
 * config from a venue config, one keeps only defined Options, and one installs a GeoJSON source
 * and a fill layer for section polygons. The update action reads the MapboxMap from a pair in the
 * tuple's first slot and the bucket metadata map from its third slot; the other slots are not
 * read.
 */
package com.galrotro.maps.mapbox

import arrow.core.Option
import arrow.core.Tuple5
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import rx.functions.Action1

internal class SectionsLayerCallbacks {

    class SectionsMapConfigMapper : Function<VenueConfig, MapConfig> {
        override fun apply(config: VenueConfig): MapConfig {
            // Throws NullPointerException when the venue config has no map config.
            return config.mapConfig!!
        }
    }

    class FeatureFilterer : Predicate<Option<*>> {
        override fun test(option: Option<*>): Boolean {
            // Passes Some values through and drops None.
            return option.isDefined()
        }
    }

    class SectionsLayerUpdateAction : Action1<Tuple5<*, *, *, *, *>> {
        override fun call(params: Tuple5<*, *, *, *, *>) {
            val map = (params.a as Pair<*, *>).first as MapboxMap
            // Requires a loaded style; a null style throws here.
            val style = map.style!!

            // The sections source and its layer are only set up once
            if ((style.getSource("sections") as GeoJsonSource?) == null) {
                // Adding the source marks setup as done, because later calls check only for this
                // source.
                style.addSource(GeoJsonSource("sections"))

                val bucketMetaList: MutableList<Feature> = mutableListOf()

                for (bucketMeta in (params.c as Map<*, *>).values) {
                    // Built without a listing. Buckets for which the helper returns null add no
                    // feature.
                    val sectionLayerPolygon =
                        LegacyListingGeojsonHelper.buildPolygonFeature(bucketMeta as LegacyListingBucketMeta, null)
                    if (sectionLayerPolygon != null) {
                        bucketMetaList.add(sectionLayerPolygon)
                    }
                }

                val currentStyle = map.style!!
                // The source is looked up again by id on the current style, so the features land
                // on the source that style holds.
                val geoJsonSource = currentStyle.getSourceAs<GeoJsonSource>("sections")
                if (geoJsonSource != null) {
                    // The layer is added at most once. Its filter keeps only features whose detail
                    // property is "section", and zero fill opacity keeps them invisible while they
                    // stay in the style.
                    if (currentStyle.getLayer("section-layer-invisible") == null) {
                        val layer = FillLayer("section-layer-invisible", "sections")
                        layer.setFilter(
                            Expression.all(
                                Expression.eq(Expression.get("detail", Expression.properties()), "section")
                            )
                        )
                        layer.setProperties(
                            PropertyFactory.fillColor("rgb(0, 0, 0"),
                            PropertyFactory.fillOpacity(0.0f)
                        )
                        currentStyle.addLayer(layer)
                    }

                    // Keep only the first feature for each map key
                    val uniqueFeatures = bucketMetaList.filterNotNull().distinctBy { it.properties()?.get("mk") }
                    // Two features with the same mk keep whichever comes first in the map's value
                    // order. Features without properties or without mk all share a null key, so
                    // only one of them survives.
                    geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(uniqueFeatures))
                }
            }
        }
    }
}
