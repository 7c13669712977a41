package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.CurrentMinMaxExpectedValue
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlinx.collections.immutable.ImmutableSet

/**
 * Immutable filter state, so changes produce a new copy. As a data class, two states are equal
 * only when every field matches, including set contents and pricingOption. A change of display
 * price therefore counts as a filter change.
 */
public data class ListingFilters(
    /**
     * The minimum quantity of tickets the user is listing for.
     */
    public val quantity: Long,
    /**
     * Only list tickets that accept electronic tickets.
     */
    public val eTickets: Boolean,
    /**
     * The current minimum and maximum prices to filter by.
     */
    public val prices: CurrentMinMaxPrice,
    public val dealQualities: CurrentMinMaxExpectedValue,
    /**
     * Only list tickets that accept promo codes.
     */
    public val promoCode: Boolean,
    /**
     * Sort method to apply to results.
     */
    public val sort: ListingSortMethod,
    public val pricingOption: PricingOption,
    public val packageViewModels: ImmutableSet<PackageViewModel>,
    public val seatTypes: SeatTypeGroup,
    public val selectedSections: ImmutableSet<PillSection>,
    /**
     * Only list tickets marked as primary.
     */
    public val primaryOnly: Boolean,
    /**
     * To narrow search results to certain user selected [Perk]s and [Perk.Provider]s.
     */
    public val selectedPerks: ImmutableSet<SeatFeature>,
    public val venueArea: VenueAreaFilter?,
) {
    /** Prices are shown with fees included (all-in pricing). */
    public val fullPricingActive: Boolean
        get() = pricingOption == PricingOption.AIP

    /** Resale listings are shown next to primary ones. */
    public val includeResale: Boolean
        get() = !primaryOnly
}

/**
 * False when no package view model is both selected and Prime.
 */
fun ListingFilters.isPrimeSelected(): Boolean =
    packageViewModels.any { it.selected && it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime }
