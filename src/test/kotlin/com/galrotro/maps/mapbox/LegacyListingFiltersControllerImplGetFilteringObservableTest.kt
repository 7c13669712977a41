/*
 * Builds a LegacyListingFiltersControllerImpl whose collaborators are reflection proxies and
 * never-emitting streams, then runs its filtering function on a response with no listings.
 * assertResult expects exactly one empty list followed by completion.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.model.listing.LegacySeatTypeGroup
import com.galrotro.maps.model.response.LegacyListingsResponse
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Test

class LegacyListingFiltersControllerImplGetFilteringObservableTest {

    // Answers each interface call by method name; the unnamed ones return null.
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The never-emitting sources keep the controller from reacting to requests or listings on its
     * own, and the trampoline schedulers keep the work on the test thread, so test() sees the
     * result at once.
     */
    private val controller = LegacyListingFiltersControllerImpl(
        listingFiltersRequests = Observable.never(),
        listingsSource = Observable.never(),
        eventUserPreferences = null,
        pricingHelper = fake(),
        promoCodeEligiblePinningController = fake(),
        workScheduler = Schedulers.trampoline(),
        publishScheduler = Schedulers.trampoline(),
        logger = fake(),
        listingsPackagesController = fake { name ->
            when (name) {
                "getPackages" -> BehaviorRelay.create<LegacyPackageMetaGroup>()
                "getNewPackageNotifications" -> Observable.never<Any>()
                else -> null
            }
        },
        listingSeatTypesController = fake { BehaviorRelay.create<LegacySeatTypeGroup>() },
    )

    /**
     * With no listings to filter, these values only need to build a valid filter.
     */
    private val filters = LegacyListingFilters(
        tickets = 2,
        eTickets = false,
        prices = CurrentMinMaxPrice(BigDecimal(0), BigDecimal(100)),
        promoCode = false,
        sort = ListingSortMethod.SORT_BY_PRICE,
        pricingOption = PricingOption.BASE,
        packages = LegacyPackageMetaGroup(emptySet()),
        seatTypes = LegacySeatTypeGroup(),
        categories = emptyList(),
        primaryOnly = false,
    )

    @Test
    fun updateWithNoListingsPublishesAnEmptyList() {
        // A response with an empty listings list; the remaining arguments are zeros, empty
        // collections, nulls and false.
        val meta = LegacyListingsResponseMeta(
            LegacyListingsResponse(listings = emptyList()),
            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
            mutableMapOf(), null, false, null,
            LegacyPackageMetaGroup(emptySet()), LegacySeatTypeGroup(), false, false, false,
        )

        LegacyListingFiltersControllerImplGetFilteringObservable(controller)
            .invoke(Pair(meta, filters))
            .test()
            .assertResult(mutableListOf())
    }
}
