/*
 * Carries the data a checkout screen needs when it is navigated to. The event, API listing and
 * legacy listing are required, while venue and map data, filter choices, badge flags and tracking
 * enums are optional or have defaults. Args is Parcelable through @Parcelize, so it can be stored
 * in a Bundle.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.android.api.listings.model.AffirmEligibility
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import com.galrotro.java.tracker.TsmEnumCheckoutSortType
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.response.MapGeometryResponse
import kotlinx.parcelize.Parcelize

/**
 * As a data class, two destinations are equal exactly when their Args are equal.
 */
data class CheckoutNavDestination(
    val args: Args
) : AppDestination {
    /**
     * Most flags default to false, but hasDealScore defaults to true, and filterQuantity defaults
     * to 0.
     */
    @Parcelize
    data class Args(
        val affirmEligibility: AffirmEligibility? = null,
        val venueConfig: VenueConfig? = null,
        val mapGeometry: MapGeometryResponse? = null,
        val filterQuantity: Int = 0,
        val filterPricingOption: PricingOption = PricingOption.BASE,
        val seatViewUrl: String? = null,
        val sectionMapUrl: String? = null,
        val rowMapUrl: String? = null,
        val event: Event,
        val listing: Listing,
        val legacyListing: LegacyListing,
        val accessCode: String? = null,
        val isBestDeal: Boolean = false,
        val isLowestPrice: Boolean = false,
        val isBestSeat: Boolean = false,
        val hasDealScore: Boolean = true,
        val displayOrientation: TsmEnumCheckoutListingsDisplayOrientation = TsmEnumCheckoutListingsDisplayOrientation.VERTICAL,
        val sortType: TsmEnumCheckoutSortType = TsmEnumCheckoutSortType.DEAL_SCORE,
        val dealQualityBucketLabels: Map<DealQualityBucket, String> = emptyMap(),
        val isUserViewingTheirOwnListing: Boolean = false,
    ) : Parcelable {
        /**
         * Body properties are not parcelled; these two are rebuilt from venueConfig whenever Args
         * is constructed, and are null when venueConfig is null.
         */
        val venueConfigId: Long? = venueConfig?.id
        val mapConfig: MapConfig? = venueConfig?.mapConfig
    }
}
