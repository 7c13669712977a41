/*
 * Offers stateless helpers that turn listings into display data. groupListing buckets listings
 * with groupKey and picks one per bucket with the shared price comparator. The text, color and
 * title helpers read Android resources from the passed Context. Title building is delegated to
 * LegacyListingHelper, with row names taken only from section-and-row locations.
 */
package com.galrotro.listing.helper

import android.content.Context
import androidx.core.content.ContextCompat
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listing.R
import com.galrotro.listing.helper.legacy.LegacyListingHelper
import com.galrotro.maps.model.listing.MapDealQualityBucket
import java.text.NumberFormat

object ListingHelper {

    fun groupKey(pairTickets: Long, listing: Listing): String {
        // The last split is appended only when pairTickets is 0 and splits is non-empty, e.g. key
        // "A" with splits [2, 4] gives "A4". Otherwise listings share the bare group key.
        return if (pairTickets == 0L && listing.splits.isNotNullOrEmpty()) {
            listing.groupKey + listing.splits[listing.splits.size - 1]
        } else {
            listing.groupKey
        }
    }

    // Keeps the cheapest listing of each group, in first-seen group order
    fun groupListing(pairTickets: Long, pricingHelper: PricingHelper, originalListings: List<Listing>, event: Event): ArrayList<Listing> {
        val comparator = ListingsComparatorsAndFiltering.PRICE_COMPARATOR_FACTORY(pricingHelper, event)
        val grouped = originalListings.groupBy { groupKey(pairTickets, it) }
        val result = ArrayList<Listing>(grouped.size)
        for ((_, listings) in grouped) {
            // groupBy keeps first-seen key order and never yields an empty group, so first()
            // always finds the cheapest listing of a non-empty bucket.
            result.add(listings.toList().sortedWith(comparator).first())
        }
        return result
    }

    fun splitsText(context: Context, splits: List<Long>?): String? {
        // Null or empty splits skip formatting and yield null. Numbers are formatted with the
        // first locale of the current configuration.
        if (!splits.isNullOrEmpty()) {
            val locale = context.resources.configuration.locales.get(0)
            val formatted = NumberFormat.getIntegerInstance(locale)
            val minimum = splits.minOrNull()
            val maximum = splits.maxOrNull()

            // A single split uses the plural resource with that value as the quantity. Several
            // splits use only the minimum and maximum, e.g. [2, 6, 4] formats 2 and 6.
            return if (splits.size == 1) {
                context.resources.getQuantityString(R.plurals.up_to_x_tickets, minimum!!.toInt(), formatted.format(minimum))
            } else {
                context.resources.getString(R.string.x_to_y_tickets, formatted.format(minimum), formatted.format(maximum))
            }
        }
        return null
    }

    fun getDealQualityColor(context: Context, dealQualityBucket: MapDealQualityBucket): Int = ContextCompat.getColor(context, dealQualityBucket.rgbColorRes)

    /**
     * Non-SectionAndRow locations pass null for both row names, while section names come from
     * every location.
     */
    fun getListingTitle(
        context: Context,
        seatLocation: SeatLocation,
        hasRowLabels: Boolean,
        suffix: String?
    ): String? = LegacyListingHelper.getListingTitle(
        context,
        false,
        hasRowLabels,
        (seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName,
        (seatLocation as? SeatLocation.SectionAndRow)?.formattedRowName,
        seatLocation.normalizedSectionName,
        seatLocation.formattedSectionName,
        suffix
    )

    /**
     * The same title from the domain model of the seat location.
     */
    fun getListingTitle(
        context: Context,
        seatLocation: com.galrotro.domain.common.model.listings.SeatLocation,
        hasRowLabels: Boolean,
        suffix: String?
    ): String? = LegacyListingHelper.getListingTitle(
        context,
        false,
        hasRowLabels,
        (seatLocation as? com.galrotro.domain.common.model.listings.SeatLocation.SectionAndRow)?.normalizedRowName,
        (seatLocation as? com.galrotro.domain.common.model.listings.SeatLocation.SectionAndRow)?.formattedRowName,
        seatLocation.normalizedSectionName,
        seatLocation.formattedSectionName,
        suffix
    )
}
