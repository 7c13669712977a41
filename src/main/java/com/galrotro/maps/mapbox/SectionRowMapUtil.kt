/*
 * Styles the Mapbox seat map's section and row markers and makes section polygons clickable.
 * Shared arrays hold the layer ids: eight numbered marker layers, plus bundle, prime and
 * click-only layers. The section animation hides every section marker layer on start, raises icon
 * opacity from 0 to 1 on each frame, and restores full opacity on end or cancel, passing each
 * event on to the caller's listener. showSectionFeaturesHybrid sets up the "sections" source and
 * its invisible fill layer once per style.
 */
package com.galrotro.maps.mapbox

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import arrow.core.Tuple5
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.maps.mapbox.hybrid.MapAndGeoJsonSource
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.util.SeatingChartType

object SectionRowMapUtil {

    /**
     * Holds the eight ids "row-markers-0" through "row-markers-7".
     */
    @JvmField
    val BASE_ROW_MARKER_LAYERS = (0..7).map {
        "row-markers-$it"
    }.toTypedArray()
    /**
     * Holds ten ids: the eight numbered layers, then the bundles and prime layers.
     */
    @JvmField
    val ROW_MARKER_LAYERS = BASE_ROW_MARKER_LAYERS + "row-markers-bundles" + "row-markers-prime"
    /**
     * Same as the row ids, plus "selected-fill", for use when handling clicks.
     */
    @JvmField
    val ROW_MARKER_LAYERS_CLICK = BASE_ROW_MARKER_LAYERS + "selected-fill" + "row-markers-bundles" + "row-markers-prime"

    @JvmField
    val BASE_SECTION_MARKER_LAYERS = (0..7).map {
        "section-markers-$it"
    }.toTypedArray()
    @JvmField
    val SECTION_MARKER_LAYERS = BASE_SECTION_MARKER_LAYERS + "section-markers-bundles" + "section-markers-prime"
    /**
     * Adds "section-layer-invisible", the transparent polygon layer built in
     * showSectionFeaturesHybrid, so section polygons can be hit on click.
     */
    @JvmField
    val SECTION_MARKER_LAYERS_CLICK = (BASE_SECTION_MARKER_LAYERS + "selected-fill" + "section-layer-invisible") + "section-markers-bundles" + "section-markers-prime"

    @JvmStatic
    fun createSectionAnimation(map: MapboxMap, listener: Animator.AnimatorListener): ValueAnimator {
        return ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            // The fade runs for 512 milliseconds.
            duration = 512
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener { animation ->
                SECTION_MARKER_LAYERS.forEach { id ->
                    val layer = map.style!!.getLayerAs<Layer>(id)
                    // A missing layer cancels the fade, and onAnimationCancel then resets the
                    // remaining layers to opacity 1.
                    if (layer == null) {
                        animation.cancel()
                    } else {
                        // The value is a Float because the animator was built with ofFloat, for
                        // example 0.5 at the midpoint.
                        layer.setProperties(iconOpacity(animation.animatedValue as Float))
                    }
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    setAllSectionLayersVisible(map)
                    listener.onAnimationCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    setAllSectionLayersVisible(map)
                    listener.onAnimationEnd(animation)
                }

                override fun onAnimationRepeat(animation: Animator) {
                    listener.onAnimationRepeat(animation)
                }

                // Sets opacity to 0 before the first frame, so markers fade in rather than flash
                // at full opacity.
                override fun onAnimationStart(animation: Animator) {
                    setAllSectionLayersInvisible(map)
                    listener.onAnimationStart(animation)
                }
            })
        }
    }

    @JvmStatic
    fun setAllSectionLayersInvisible(map: MapboxMap) {
        // Layers absent from the style are skipped through the null-safe call, but a style that
        // has not loaded throws at the !! operator.
        SECTION_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
            it?.setProperties(iconOpacity(0.0f))
        }
    }

    @JvmStatic
    fun setAllSectionLayersVisible(map: MapboxMap) {
        SECTION_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
            it?.setProperties(iconOpacity(1.0f))
        }
    }

    /**
     * Only the map in element a and the listing buckets in element c are read here.
     */
    fun showSectionFeaturesHybrid(
        tuple: Tuple5<MapAndGeoJsonSource, FeatureCollection, Map<String, ListingBucketMeta>, Boolean, SeatingChartType>
    ) {
        val style = tuple.a.map.style!!

        // Finding an existing "sections" source means this already ran for the current style.
        val geoJsonSource = style.getSource("sections") as GeoJsonSource?
        if (geoJsonSource != null) {
            // no need to show sections again
            return
        }
        // The source is added empty and filled in step 2.2, because the fill layer needs its
        // source to exist.
        style.addSource(GeoJsonSource("sections"))

        // step 1 - create polygon feature collection from ListingBucketMeta
        val polygonFeatureList = mutableListOf<Feature?>()

        if (tuple.c.values.isNotEmpty()) {
            for (listingBucketMeta in tuple.c.values) {
                // Buckets that yield no feature are not added.
                val polygonFeature = buildPolygonFeature(listingBucketMeta, null)
                if (polygonFeature != null) {
                    polygonFeatureList.add(polygonFeature)
                }
            }
        }

        // step 2 - use the sections source with an invisible layer, so we can trigger click listeners on sections
        val sectionSource = tuple.a.map.style!!.getSourceAs<GeoJsonSource>("sections")
        // Always non-null here, since the source was added above. Step 2.2 keeps only the first
        // feature for each "mk" value, and features with no "mk" all share the null key.
        if (sectionSource != null) {

            // step 2.1 - make sure the layer exists so we can have a feature click listener on it
            if (style.getLayer("section-layer-invisible") == null) {
                style.addLayer(FillLayer("section-layer-invisible", "sections").apply {
                    // Only features whose "detail" property equals "section" are drawn.
                    setFilter(Expression.all(Expression.eq(Expression.get("detail", Expression.properties()), "section")))
                    // Opacity 0 hides the fill, but the layer still takes part in feature queries
                    // for clicks.
                    setProperties(
                        fillColor("rgb(0, 0, 0"),
                        fillOpacity(0.0f)
                    )
                })
            }

            // step 2.2 - feed the sections source with the polygons, one per "mk" property
            sectionSource.setGeoJson(FeatureCollection.fromFeatures(polygonFeatureList.filterNotNull().distinctBy { feature ->
                feature.properties()?.get("mk")
            }))
        }
    }
}
