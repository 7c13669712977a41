/*
 * Holds one value-equal snapshot of all listing filter settings. It covers ticket count, price and
 * deal-quality ranges, toggles, sort order, pricing option, packages, seat types and collections.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.android.api.listings.model.PillData.Collection
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.CurrentMinMaxExpectedValue
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlinx.collections.immutable.ImmutableSet

/**
 * Being a data class, two snapshots with equal fields compare equal. Filter relays can therefore
 * distinguish real changes from repeated identical settings.
 */
data class ListingFilters(
    val tickets: Long,
    val eTickets: Boolean,
    val prices: CurrentMinMaxPrice,
    val dealQualities: CurrentMinMaxExpectedValue,
    val promoCode: Boolean,
    val sort: ListingSortMethod,
    val pricingOption: PricingOption,
    val packageViewModels: ImmutableSet<PackageViewModel>,
    val seatTypes: SeatTypeGroup,
    val collections: ImmutableSet<Collection>,
    val primaryOnly: Boolean,
) {

    companion object
}
