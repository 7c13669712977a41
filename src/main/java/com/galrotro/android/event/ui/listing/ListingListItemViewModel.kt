/*
 * Holds everything one listing row shows, such as prices, fees, seat location, map factories, deal
 * quality and seat features, next to the source Listing. Nested types model the row's mark, its
 * deal-quality score with color and label providers, and a closed set of seat features.
 */
package com.galrotro.android.event.ui.listing

import android.net.Uri
import com.galrotro.android.event.ga.DisplayLabelProvider
import com.galrotro.android.event.ui.listing.vertical.ColorProvider
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.listings.core.MapUriFactory
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.ListRowMarketIntel
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.venue.Venue
import java.math.BigDecimal

/**
 * Equality, hashCode and copy cover every constructor property, so two rows are equal only if all
 * of them match, including the current contents of the mutable seatFeatures list.
 */
data class ListingListItemViewModel(
    val listing: Listing,
    val listingId: String,
    val dealQuality: DealQuality,
    val categories: Set<PillSection>,
    val costItemization: EventListingsList.CostItemization,
    val displayPrice: BigDecimal,
    val displayFees: BigDecimal,
    val pricingOption: PricingOption,
    val seatLocation: SeatLocation,
    val splits: Set<Long>,
    val seats: List<String>?,
    val viewFromSeat: Uri?,
    val viewFromSeatThumbnail: Uri?,
    val sectionLevelMapUriFactory: MapUriFactory?,
    val rowLevelMapUriFactory: MapUriFactory?,
    val venue: Venue?,
    val currencyCode: CurrencyCode,
    val mark: Mark?,
    val dealQualityBucket: DealQualityBucket,
    val seatFeatures: ArrayList<SeatFeature>,
    val mapKey: MapKey?,
    val displayedMarketIntel: ListRowMarketIntel?,
) {
    /**
     * The generated equals still compares uri and name, and the custom hashCode uses the same two
     * fields, so equal marks always hash equally.
     */
    data class Mark(
        val uri: Uri,
        val name: String,
    ) {
        // Name comes first in hashing and printing, unlike the constructor order.
        override fun hashCode(): Int = name.hashCode() * 31 + uri.hashCode()

        override fun toString(): String = "Mark(name=$name, uri=$uri)"
    }

    data class DealQuality(
        val value: Double,
        val displayValue: String,
        val colorProvider: ColorProvider,
        val displayLabelProvider: DisplayLabelProvider,
    )

    /**
     * Any exhaustive when over SeatFeature must handle all five variants, and adding a variant
     * stops such expressions from compiling until it is handled.
     */
    sealed class SeatFeature {
        data object PartialView : SeatFeature()

        data object ObstructedView : SeatFeature()
        data object VerifiedResale : SeatFeature()

        data class Accessible(
            val labels: List<String>,
        ) : SeatFeature()

        /**
         * iconUrl is nullable, so a feature can have a title and no icon.
         */
        data class FromServer(
            val title: String,
            val iconUrl: String?,
        ) : SeatFeature()
    }
}
