/*
 * Calls LegacyListingsComparatorsAndFiltering.filter directly through builders whose defaults
 * describe a passing case: a filter for 2 e-tickets priced 50 to 150, and a 100-priced e-ticket
 * listing with splits 1, 2, 4 and quantity 4. Each assertion changes one value to show which rule
 * drops the listing.
 */
package com.galrotro.maps.helper

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMeta
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import com.galrotro.domain.common.model.listings.legacy.LegacyPackagePriceType
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacySeatTypeGroup
import java.math.BigDecimal
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A legacy listing passes the filters only when it can sell the requested ticket count, meets the
 * e-ticket flag and falls inside the price range (priced by the PricingHelper); package filters
 * decide by the matching entry's flag, or admit only PRIME packages when none is enabled.
 */
class LegacyListingFilteringTest {

    // Prices a listing at its own base price.
    private val basePricing = object : PricingHelper {
        // Only getLegacyListingPrice is meant to be reached; getListingPrice throws, so any
        // pricing of a non-legacy listing fails the test.
        override var pricingOption: PricingOption = PricingOption.BASE
        override fun getLegacyListingPrice(legacyListing: LegacyListing): BigDecimal = legacyListing.basePrice!!
        override fun getListingPrice(listing: Listing): BigDecimal = throw UnsupportedOperationException()
    }

    /**
     * Only the ticket count and the package entries vary between tests; the other filter values
     * stay fixed.
     */
    private fun filters(
        tickets: Int = 2,
        packages: Set<LegacyPackageMeta> = emptySet(),
    ) = LegacyListingFilters(
        tickets = tickets,
        eTickets = true,
        prices = CurrentMinMaxPrice(BigDecimal(50), BigDecimal(150)),
        promoCode = false,
        sort = ListingSortMethod.SORT_BY_PRICE,
        pricingOption = PricingOption.BASE,
        packages = LegacyPackageMetaGroup(packages),
        seatTypes = LegacySeatTypeGroup(),
        categories = emptyList(),
        primaryOnly = false,
    )

    /**
     * The label is set from the enum's name, the same way meta builds its label, so a listing and
     * a package entry of the same kind carry equal labels.
     */
    private fun listing(
        splits: List<Int>? = listOf(1, 2, 4),
        price: Int = 100,
        eTicket: Boolean = true,
        quantity: Int = 4,
        packageType: LegacyListing.LegacyPackagePriceType? = null,
    ) = LegacyListing(
        id = "L1",
        splits = splits,
        basePrice = BigDecimal(price),
        isEticket = eTicket,
        quantity = quantity,
        priceTypeLabel = packageType?.name,
        packagePriceType = packageType,
    )

    private fun passes(filter: LegacyListingFilters, listing: LegacyListing) =
        LegacyListingsComparatorsAndFiltering.filter(basePricing, filter, listing)

    private fun meta(type: LegacyPackagePriceType, enabled: Boolean) =
        LegacyPackageMeta(priceTypeLabel = type.name, priceTypeDescription = "", packagePriceType = type, enabled = enabled)

    @Test
    fun listingInsideFiltersPassesAndOneOutsideAnyMainFilterIsDropped() {
        assertTrue(passes(filters(), listing()))
        // Price bounds are inclusive.
        assertTrue(passes(filters(), listing(price = 50)))
        assertTrue(passes(filters(), listing(price = 150)))
        // 151 is one above the maximum and 49 one below the minimum, so both are dropped.
        assertFalse(passes(filters(), listing(price = 151)))
        assertFalse(passes(filters(), listing(price = 49)))
        // Its splits cannot make 2 tickets.
        assertFalse(passes(filters(), listing(splits = listOf(1, 3))))
        // E-tickets only.
        assertFalse(passes(filters(), listing(eTicket = false)))
    }

    @Test
    fun ticketCountOfZeroIgnoresSplitsAndTenAlsoNeedsTenTickets() {
        // With a ticket count of 0 the listing passes even with null splits.
        assertTrue(passes(filters(tickets = 0), listing(splits = null)))
        // A split of 10 alone is not enough: with quantity 9 the listing is dropped, so the
        // quantity must reach the ticket count too.
        assertTrue(passes(filters(tickets = 10), listing(splits = listOf(10), quantity = 10)))
        assertFalse(passes(filters(tickets = 10), listing(splits = listOf(10), quantity = 9)))
    }

    @Test
    fun packageFiltersAdmitOnlyPrimeWhenNoneEnabledElseTheMatchingFlag() {
        // Every package entry is disabled, so only a PRIME listing or one with no package passes.
        val noneEnabled = filters(packages = setOf(meta(LegacyPackagePriceType.VIP, false), meta(LegacyPackagePriceType.PRIME, false)))
        assertTrue(passes(noneEnabled, listing(packageType = LegacyListing.LegacyPackagePriceType.PRIME)))
        assertFalse(passes(noneEnabled, listing(packageType = LegacyListing.LegacyPackagePriceType.VIP)))
        // A listing without a package matches no entry and passes while nothing is enabled.
        assertTrue(passes(noneEnabled, listing()))

        // With VIP enabled, only a VIP listing passes: PRIME is disabled and a listing without a
        // package matches no enabled entry.
        val vipEnabled = filters(packages = setOf(meta(LegacyPackagePriceType.VIP, true), meta(LegacyPackagePriceType.PRIME, false)))
        assertTrue(passes(vipEnabled, listing(packageType = LegacyListing.LegacyPackagePriceType.VIP)))
        assertFalse(passes(vipEnabled, listing(packageType = LegacyListing.LegacyPackagePriceType.PRIME)))
        assertFalse(passes(vipEnabled, listing()))
    }
}
