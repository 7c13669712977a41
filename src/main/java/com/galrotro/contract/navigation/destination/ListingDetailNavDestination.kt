package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.AffirmEligibility
import com.galrotro.domain.common.model.listings.ApiUgcSubmission
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingDetailMarketIntel
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import kotlinx.parcelize.Parcelize

/**
 * Navigation destination for the listing detail screen.
 */
public data class ListingDetailNavDestination(
    val args: Args,
) : AppDestination {

    /**
     * Arguments for the listing detail screen.
     *
     * @property listing The listing to display.
     * @property event The event being viewed.
     * @property displayOrientation The display orientation for checkout listings.
     * @property isSingleSectionSelectedOnMap Indicates if a single section is selected on the map.
     * @property isBestDeal Indicates if this listing is marked as best deal.
     * @property isLowestPrice Indicates if this listing is marked as lowest price.
     * @property isBestSeat Indicates if this listing is marked as best seat.
     * @property hasDealScore Indicates if there is a deal score for this listing.
     */
    @Parcelize
    data class Args(
        val affirmEligibility: AffirmEligibility? = null,
        val venueConfig: VenueConfig? = null,
        val filterQuantity: Int = 0,
        val filterPricingOption: PricingOption = PricingOption.BASE,
        val seatViewUrl: String? = null,
        val sectionMapUrl: String? = null,
        val rowMapUrl: String? = null,
        val event: Event,
        val currencyCode: CurrencyCode,
        val listing: Listing,
        val marketIntel: ListingDetailMarketIntel? = null,
        val accessCode: String? = null,
        val isBestDeal: Boolean = false,
        val isLowestPrice: Boolean = false,
        val isBestSeat: Boolean = false,
        val hasDealScore: Boolean = true,
        val displayOrientation: TsmEnumCheckoutListingsDisplayOrientation = TsmEnumCheckoutListingsDisplayOrientation.VERTICAL,
        val dealQualityBucketLabels: Map<DealQualityBucket, String> = emptyMap(),
        val isUserViewingTheirOwnListing: Boolean = false,
        val isSellerMode: Boolean = false,
        val isSingleSectionSelectedOnMap: Boolean = false,
        val venueArea: String? = null,
        val ugcSubmissions: List<ApiUgcSubmission> = emptyList()
    ) : Parcelable
}
