package com.galrotro.android.maps.view

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.galrotro.android.R
import com.galrotro.android.listings.view.colorRes
import com.galrotro.android.maps.core.CustomMarkerImage
import com.galrotro.android.maps.core.MarkerSprite
import com.galrotro.android.maps.core.PriceMarkerSprites
import com.galrotro.android.maps.core.SeatGeometryFeature
import com.galrotro.android.venueareas.core.VenueAreaPalette
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.isPrime
import com.galrotro.domain.common.model.listings.isVip
import java.math.BigDecimal
import kotlin.math.abs

object MapboxSourceHelper {
    // region Create and prepare sources

    fun createSeatLevelSources(map: MapboxMap) {
        // Each source is added only when its id is missing, so repeated calls on the same map add
        // only the sources not yet present.
        if (map.getSource("seat-circles-all") == null) {
            geoJsonSource("seat-circles-all")
                .bindTo(map)
        }

        if (map.getSource("seat-circles-single-listing") == null) {
            geoJsonSource("seat-circles-single-listing")
                .bindTo(map)
        }

        if (map.getSource("seat-circles-selected") == null) {
            geoJsonSource("seat-circles-selected")
                .bindTo(map)
        }

        if (map.getSource("seat-caterpillar-lines-unselected") == null) {
            geoJsonSource("seat-caterpillar-lines-unselected")
                .bindTo(map)
        }
        if (map.getSource("seat-caterpillar-lines-selected") == null) {
            geoJsonSource("seat-caterpillar-lines-selected")
                .bindTo(map)
        }
        if (map.getSource("price-marker-bare-source") == null) {
            geoJsonSource("price-marker-bare-source")
                .bindTo(map)
        }
    }

    /**
     * The data-class equality compares bucket and seat count together.
     */
    internal data class ListedSeatPropertiesKey(
        val bucket: DealQualityBucket,
        val seatsInListing: Int,
    )
    internal data class SingleSeatPropertiesKey(val bucket: DealQualityBucket, val areaSection: String?)
    // endregion

    // region Create result data from map sources

    /**
     * Generates a map of each bucket's index ([Int]) to its [JsonObject] color properties:
     *
     * [
     *     0: { color_zoomed_out: ..., color_zoomed_in: ..., color_zoomed_in_selection: ... }
     *     ...etc
     * ]
     */
    fun getDealQualityBucketToPropertiesMap(context: Context) = DealQualityBucket.entries.mapIndexed { index, bucket ->
        val result = JsonObject()
        // Zoomed out
        result.add(
            "color_zoomed_out",
            JsonPrimitive(
                colorIntToHexString(
                    ColorUtils.blendARGB(
                        /* color1 = */
                        ContextCompat.getColor(
                            context,
                            when (bucket) {
                                // This `when` has no else branch, so adding a DealQualityBucket
                                // entry will not compile until it gets a zoomed-out color. OKAY
                                // through AWFUL use the row-line zoomed-out palette, while the
                                // rest use the sg_map colors.
                                DealQualityBucket.AMAZING -> R.color.sg_map_amazing
                                DealQualityBucket.GREAT -> R.color.sg_map_great
                                DealQualityBucket.GOOD -> R.color.sg_map_good
                                DealQualityBucket.OKAY -> R.color.row_line_zoomed_out_okay
                                DealQualityBucket.SOSO -> R.color.row_line_zoomed_out_so_so
                                DealQualityBucket.BAD -> R.color.row_line_zoomed_out_bad
                                DealQualityBucket.AWFUL -> R.color.row_line_zoomed_out_awful
                                DealQualityBucket.NONE -> R.color.sg_map_no_deal_score
                                DealQualityBucket.PACKAGE -> R.color.sg_map_package
                                DealQualityBucket.PRIME -> R.color.sg_map_prime
                            }
                        ),
                        /* color2 = */ Color.WHITE,
                        /* ratio = */ 0.2f
                    )
                )
            )
        )
        // Zoomed in regular
        result.add(
            "color_zoomed_in",
            JsonPrimitive(
                colorIntToHexString(
                    ContextCompat.getColor(
                        context,
                        bucket.colorRes()
                    )
                )
            )
        )
        // Zoomed in selection
        result.add(
            "color_zoomed_in_selection",
            JsonPrimitive(
                colorIntToHexString(
                    ColorUtils.blendARGB(
                        /* color1 = */
                        ContextCompat.getColor(
                            context,
                            bucket.colorRes()
                        ),
                        /* color2 = */ Color.WHITE,
                        /* ratio = */ 0.2f
                    )
                )
            )
        )

        /**
         * Keys are positions in DealQualityBucket.entries, which match each bucket's ordinal.
         * Reordering the enum therefore changes which properties a key maps to.
         */
        index to result
    }.toMap()

    fun listingPriceMarkerFeature(
        context: Context,
        point: Point,
        rawPriceText: ((Listing) -> String)?,
        listing: Listing
    ): Feature {
        val customImage = PriceMarkerSprites.customImageFor(listing.marketIntelProps)
        // The order sets precedence: a custom image beats VIP, VIP beats prime, and only then does
        // the deal-quality bucket decide. VIP reuses the "package" suffix.
        val markerSprite = when {
            // Custom image
            customImage != null -> MarkerSprite.CustomImage(customImage)
            // VIP
            (listing.priceType.isVip) -> MarkerSprite.DealScore("package")
            // Prime
            (listing.priceType.isPrime) -> MarkerSprite.DealScore("prime")
            // All of these are from listed tickets
            else -> when (listing.dealQuality.bucket) {
                DealQualityBucket.AMAZING -> MarkerSprite.DealScore("green-darkest")
                DealQualityBucket.GREAT -> MarkerSprite.DealScore("green")
                DealQualityBucket.GOOD -> MarkerSprite.DealScore("green-lightest")
                DealQualityBucket.OKAY -> MarkerSprite.DealScore("yellow")
                DealQualityBucket.SOSO -> MarkerSprite.DealScore("orange")
                DealQualityBucket.BAD -> MarkerSprite.DealScore("red")
                DealQualityBucket.AWFUL -> MarkerSprite.DealScore("red-darkest")
                // NONE gets a bare marker, so it carries no name suffix.
                DealQualityBucket.NONE -> MarkerSprite.Bare
                DealQualityBucket.PACKAGE -> MarkerSprite.DealScore("package")
                DealQualityBucket.PRIME -> MarkerSprite.DealScore("prime")
            }
        }
        val customImageEnum =
            (markerSprite as? MarkerSprite.CustomImage)?.image

        val properties = JsonObject().apply {
            // Set price text, used in all cases regardless
             addProperty("price_marker_price", rawPriceText?.invoke(listing))

            // Set z-index
            // Custom images get a z-index value of zero, everything else is ordered by its inverse deal score
            add("price_marker_z_index", JsonPrimitive(
                when (markerSprite) {
                    is MarkerSprite.CustomImage -> BigDecimal.ZERO
                    else -> BigDecimal(102.0).subtract(listing.dealQuality.absolute)
                }
            ))

            // Text color
            val textColorRes = when {
                // Only LOWEST_PRICE changes the text color. Markers without a custom image and
                // both quick-delivery images use black.
                customImageEnum == null -> R.color.sg_black
                else -> when (customImageEnum) {
                    CustomMarkerImage.CHEAPEST -> R.color.sg_map_amazing
                    CustomMarkerImage.MARQUEE,
                    CustomMarkerImage.BEST_DEAL -> R.color.sg_black
                }
            }
            add(
                "price_marker_text_color",
                JsonPrimitive(
                    colorIntToHexString(
                        ContextCompat.getColor(context, textColorRes)
                    )
                )
            )

            // Selected text is always the same
            add(
                "price_marker_text_color_selected",
                JsonPrimitive(
                    colorIntToHexString(
                        ContextCompat.getColor(context, R.color.sg_white)
                    )
                )
            )

            // Set sprites and text color
            when (markerSprite) {
                // Bare dot Markers
                is MarkerSprite.Bare -> {
                    // Each marker type writes only its own keys. The suffix exists only on
                    // dealScore features, and the image names exist only on customImage features.
                    add("price_marker_type", JsonPrimitive("bare"))
                }
                // Priority badges
                is MarkerSprite.DealScore -> {
                    add("price_marker_name_suffix", JsonPrimitive(markerSprite.suffix))
                    add("price_marker_type", JsonPrimitive("dealScore"))
                }
                // Custom images
                is MarkerSprite.CustomImage -> {
                    add("price_marker_custom_image_name", JsonPrimitive(markerSprite.image.imageName))
                    add("price_marker_custom_image_name_selected", JsonPrimitive(markerSprite.image.imageNameSelected))
                    add("price_marker_type", JsonPrimitive("customImage"))
                }
            }
        }
        // The listing id becomes the feature id.
        return Feature.fromGeometry(
            point,
            properties,
            listing.id
        )
    }

    /**
     * Mixes the venue area listing color into the zoomed-out color of a copy of the seat feature,
     * when a palette is found for the listing's section.
     */
    fun withVenueAreaListingColor(
        seatFeature: JsonObject?,
        listing: Listing,
        listingsOverviewVenueAreaColors: Map<String, VenueAreaPalette>,
    ): JsonObject? {
        // The result falls back to the original feature when the listing has no map key or
        // section, or when no palette is keyed by that section.
        return listing.mapKey
            ?.section
            ?.let { areaSection -> listingsOverviewVenueAreaColors[areaSection] }
            // If we did find a match, clone and mix in the VenueArea listing color for this feature
            ?.let { venueAreaPalette ->
                seatFeature
                    ?.deepCopy()
                    ?.apply {
                        add(
                            "color_zoomed_out",
                            JsonPrimitive(
                                colorIntToHexString(venueAreaPalette.listing)
                            )
                        )
                    }
            }
            // If we failed to find a match just return the original feature
            ?: seatFeature
    }

    /**
     * Works out where the price marker should be positioned for the listing.
     *
     * When there's a single seat, it's obviously known.
     * When there's multiple seats, we need to determine something suitable based on the distribution of seats on the map.
     */
    fun seatPriceMarkerAnchorPoint(
        listing: Listing,
        seatFeaturesByRow: Map<String?, List<SeatGeometryFeature>>
    ): Point? {
        // Seats are looked up by the listing's row key and narrowed to the listing's own seat
        // keys. When seatMapKeys is null, nothing matches and the result is null.
        val featuresForListing = seatFeaturesByRow[listing.mapKey?.rawString]
            .orEmpty()
            .filter {
                listing.seatMapKeys?.contains(it.mapKey) == true
            }
        val listingPoints = featuresForListing.map { it.point.point }

        return when (listingPoints.size) {
            0 -> null
            1 -> listingPoints.first()
            else -> {
                // Sorting by longitude makes first and last the leftmost and rightmost seats, and
                // the spread and slope below are measured between them.
                val sortedListingPoints = listingPoints.sortedBy { it.longitude() }
                val xDiff = sortedListingPoints.last().longitude() - sortedListingPoints.first().longitude()

                // The zero-spread check runs before the slope division, so an all-vertical set
                // never divides by zero.
                if (xDiff == 0.0) {
                    // the seats are vertical so pick the seat at the top
                    sortedListingPoints.maxBy { it.latitude() }
                } else {
                    // The slope is latitude change per unit of longitude. Seats from (0, 0) to (2,
                    // 1) give 0.5, which counts as horizontal.
                    val slope = (sortedListingPoints.last().latitude() - sortedListingPoints.first().latitude()) / xDiff

                    // At or above 0.75 the row counts as diagonal and the topmost seat is used.
                    // Below 0.75 it counts as horizontal.
                    if (abs(slope) < 0.75) {
                        // the seats are horizontal so pick the seat in the middle (or the midpoint between two seats)
                        if (sortedListingPoints.size % 2 == 1) {
                            // For an odd count the middle seat is used; three seats give index 1.
                            sortedListingPoints.get(sortedListingPoints.size / 2)
                        } else {
                            // For an even count the two middle seats are averaged. Longitudes 0,
                            // 1, 2, 3 use indices 1 and 2, giving longitude 1.5.
                            val two = sortedListingPoints.get((sortedListingPoints.size / 2) - 1) to sortedListingPoints.get(sortedListingPoints.size / 2)
                            Point.fromLngLat(
                                two.first.longitude() + ((two.second.longitude() - two.first.longitude()) / 2),
                                two.first.latitude() + ((two.second.latitude() - two.first.latitude()) / 2),
                            )
                        }
                    } else {
                        // the seats are diagonal so pick the seat at the top
                        sortedListingPoints.maxBy { it.latitude() }
                    }
                }
            }
        }
    }
    // endregion
}
