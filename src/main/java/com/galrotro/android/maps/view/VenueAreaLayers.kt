/*
 * Styles a Mapbox map's venue sections. It adds or updates a fill layer colored per section from
 * the palettes, recolors the given label layers, hides the section stroke and row labels, and
 * gives row lines and single seats a zoom-blended color. The style must already contain
 * "android-selected-fill", because the new fill layer is inserted below it. Calling it again only
 * refreshes the fill color.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.galrotro.android.venueareas.core.VenueAreaPalette
import kotlin.math.max
import kotlin.math.min

internal fun MapboxMap.applyVenueAreas(
    venueAreas: Map<String, VenueAreaPalette>,
    labelFilters: Map<String, Expression>,
    minZoom: Double,
) {
    // Without the anchor layer, nothing is changed at all, so the other layers are left unstyled
    // too.
    if (!styleLayerExists("android-selected-fill")) return

    if (styleLayerExists(VenueAreaFillLayerId)) {
        // Only the color is replaced here, so the source, source layer and filter set when the
        // layer was created stay as they were.
        getLayerAs<FillLayer>(VenueAreaFillLayerId)?.fillColor(venueAreaFillColor(minZoom, venueAreas))
    } else {
        fillLayer(VenueAreaFillLayerId, "buster") {
            sourceLayer("shape")
            // Only features whose object_type is "section" get filled.
            filter(Expression.eq(Expression.get("object_type"), Expression.literal("section")))
            val clusteredCategory = venueAreaFillColor(minZoom, venueAreas)
            fillColor(clusteredCategory)
        }.also { layer ->
            addLayerBelow(layer, "android-selected-fill")
        }
    }

    // Each entry pairs a layer id with that layer's current text color, which stays the color for
    // names that have no palette.
    labelFilters.forEach { (layerId, textColor) ->
        getLayerAs<SymbolLayer>(layerId)?.textColor(venueAreaLabelColor(venueAreas, textColor))
    }

    listOf("map-shapes-section-stroke", "row-labels")
        .forEach { id -> getLayer(id)?.visibility(Visibility.NONE) }

    getLayer("map-shapes-row-stroke")?.minZoom(minZoom)

    // The same zoom-dependent color is shared by the row lines and the single seats
    val rowLineColorExpression = rowLineColorGradient(minZoom)
    // Layer ids that the style lacks are skipped through the null-safe lookups.
    listOf("caterpillar", "hybrid-row-lines", "worm-row-lines").forEach { id ->
        getLayerAs<LineLayer>(id)?.lineColor(rowLineColorExpression)
    }

    listOf("hybrid-single-seats", "seat-circles-single").forEach { id ->
        getLayerAs<CircleLayer>(id)?.circleColor(rowLineColorExpression)
    }
}

private const val VenueAreaFillLayerId = "venue-area-fill"

/**
 * Blends each feature's color_zoomed_out into its color_zoomed_in over one zoom level; with
 * minZoom 15, zoom 15.5 gives an even mix.
 */
private fun rowLineColorGradient(minZoom: Double): Expression = Expression.interpolate {
    linear()
    zoom()
    literal(minZoom)
    get("color_zoomed_out")
    literal(minZoom + 1)
    get("color_zoomed_in")
}

private fun venueAreaFillColor(
    minZoom: Double,
    venueAreas: Map<String, VenueAreaPalette>
): Expression {
    // The part of "mk" before the first comma picks the section's palette.
    val input = Expression.get("mk")
    // Sections with no palette are drawn fully transparent.
    val fallback = Expression.literal("rgba(0, 0, 0, 0)")
    return Expression.interpolate {
        linear()
        zoom()
        // Switch to the detailed fill just below minZoom, starting at most two levels earlier but not before zoom 2
        literal(min(minZoom - 0.01, max(minZoom - 2.0, 2.0)))
        addArgument(matchSection(input, venueAreas, sectionOfFromLabeledSections, VenueAreaPalette::fill, fallback))
        literal(minZoom)
        addArgument(matchSection(input, venueAreas, sectionOfFromLabeledSections, VenueAreaPalette::fillDetail, fallback))
    }
}

/**
 * "A,12" becomes "A", and a key without a comma is kept whole.
 */
private val sectionOfFromLabeledSections: (String) -> String = { it:String -> it.split(',')[0] }

private fun venueAreaLabelColor(
    venueAreas: Map<String, VenueAreaPalette>,
    fallback: Expression
): Expression {
    // Both the feature name and the keys are lowercased, so matching ignores case.
    return matchSection(
        Expression.downcase(Expression.get("name")),
        venueAreas,
        { it.lowercase() },
        VenueAreaPalette::label,
        fallback,
    )
}

/**
 * Builds a "match" expression mapping each section (keys sorted, first key per section wins)
 * to its palette color, or returns [fallback] when there is nothing to match.
 */
internal fun matchSection(
    input: Expression,
    venueAreas: Map<String, VenueAreaPalette>,
    sectionOf: (String) -> String,
    colorOf: (VenueAreaPalette) -> Int,
    fallback: Expression,
): Expression {
    // For keys "b,2", "a,1" and "a,3", the stops are "a" with the palette of "a,1", then "b"; an
    // empty map yields the fallback, so no match without stops is built.
    val entries = venueAreas.entries
        .sortedBy { it.key }
        .distinctBy { sectionOf(it.key) }
        .takeIf { it.isNotEmpty() }
        ?: return fallback

    // Arguments go in the order input, then label and color pairs, then the fallback.
    return Expression.match {
        addArgument(input)
        entries.forEach { (key, palette) ->
            stop {
                literal(sectionOf(key))
                color(colorOf(palette))
            }
        }
        addArgument(fallback)
    }
}
