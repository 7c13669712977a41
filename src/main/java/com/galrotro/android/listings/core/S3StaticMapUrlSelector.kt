/*
 * Acts as one Function1 whose behaviour is picked by classId, which is fixed at construction, so
 * each instance always applies the same case. Most cases read a single field of ListingFilters.
 * Others unwrap a completed pass, filtered listings or a pair, derive a default pricing option,
 * negate connectivity, copy a set into a list or choose a package notification. Each case casts
 * the input to the type it expects, so a mismatched input throws ClassCastException.
 */
package com.galrotro.android.listings.core

import com.galrotro.android.contract.NetworkStatus
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.PricingOptionDefaults
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlinx.collections.immutable.ImmutableSet

class S3StaticMapUrlSelector(
    private val classId: Byte
) : kotlin.Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        // Ids 0 to 21 select a case; any other id treats the input as a Byte.
        when (this.classId) {
            0.toByte() -> {
                val entry = input as Map.Entry<*, *>
                // Formats a map entry as key=value; key "qty" with value 2 gives "qty=2".
                return entry.key.toString() + "=" + entry.value
            }
            1.toByte() -> {
                val pass = input as ListingFiltersControllerImpl.CompletedPass
                return pass.filteredListings
            }
            2.toByte() -> {
                val filters = input as ListingFilters
                return filters.quantity
            }
            3.toByte() -> {
                val filters = input as ListingFilters
                return filters.eTickets
            }
            4.toByte() -> {
                val filters = input as ListingFilters
                return filters.pricingOption
            }
            5.toByte() -> {
                val pair = input as Pair<*, *>
                // Takes the first element of a pair as a PricingOption; the second is ignored.
                return pair.first as PricingOption
            }
            6.toByte() -> {
                val event = input as Event
                // Falls back to PricingOption.BASE when the event's defaults give no pricing
                // option.
                return PricingOptionDefaults.onEventScreen(event).pricingOptionDefault ?: PricingOption.BASE
            }
            7.toByte() -> {
                val filters = input as ListingFilters
                return filters.packageViewModels
            }
            8.toByte() -> {
                val filters = input as ListingFilters
                return filters.seatTypes
            }
            9.toByte() -> {
                val filters = input as ListingFilters
                return filters.dealQualities
            }
            10.toByte() -> {
                val filters = input as ListingFilters
                return filters.pricingOption
            }
            11.toByte() -> {
                val filters = input as ListingFilters
                return filters.sort
            }
            12.toByte() -> {
                val filters = input as ListingFilters
                return filters.promoCode
            }
            13.toByte() -> {
                val pair = input as Pair<*, *>
                // True if either element is true; both are cast first, so a non-Boolean in either
                // position throws.
                return (pair.first as Boolean).or(pair.second as Boolean)
            }
            14.toByte() -> {
                val filters = input as ListingFilters
                return filters.primaryOnly
            }
            15.toByte() -> {
                val listings = input as FilteredListings
                return listings.listings
            }
            16.toByte() -> {
                val filters = input as ListingFilters
                return filters.prices
            }
            17.toByte() -> {
                val filters = input as ListingFilters
                return filters.selectedSections
            }
            18.toByte() -> {
                val filters = input as ListingFilters
                return filters.selectedPerks
            }
            19.toByte() -> {
                val status = input as NetworkStatus
                // True when offline, the inverse of isConnected.
                return status.isConnected.not()
            }
            20.toByte() -> {
                val set = input as ImmutableSet<*>
                // Copies the set into a List in its iteration order.
                return set.toList()
            }
            21.toByte() -> {
                val packages = input as List<*>
                // An empty list gives None; exactly one selected package gives Single with its
                // price type label; anything else gives Default, so one unselected package or two
                // selected ones both give Default.
                return when {
                    packages.isEmpty() -> ListingsPackagesController.Companion.NewPackageNotification.None
                    packages.size == 1 && (packages.get(index = 0) as PackageViewModel).selected -> ListingsPackagesController.Companion.NewPackageNotification.Single((packages.get(index = 0) as PackageViewModel).listingsPackage.priceTypeLabel)
                    else -> ListingsPackagesController.Companion.NewPackageNotification.Default
                }
            }
            else -> {
                val value = input as Byte
                // Formats as two lowercase hex digits; byte 10 gives "0a", and a negative byte
                // uses its unsigned value, so -1 gives "ff".
                return String.format("%02x", value)
            }
        }
    }
}
