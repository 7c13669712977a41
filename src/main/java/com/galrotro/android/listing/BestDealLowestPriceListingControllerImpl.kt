/*
 * Derives one top listing from each incoming list of listings and tracks whether the current
 * filter selections match the defaults. Both transformers drop stale lists under backpressure,
 * move work onto workScheduler and use switchMap so that a newer list cancels work still running
 * on an older one. The inverse-sort path pairs each list with the latest sort and re-sorts with
 * the opposite comparator before taking the head. The init block connects the filter streams to
 * the isDefault relay when the instance is constructed.
 */
package com.galrotro.android.listing

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.userpreferences.UserPreferences
import com.galrotro.android.utilities.aip.AllInPricingHelper
import com.galrotro.maps.ListingFiltersController
import com.galrotro.maps.helper.ListingFilters
import com.galrotro.maps.helper.ListingSortMethod
import com.galrotro.maps.helper.ListingsComparatorsAndFiltering
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.listing.PackageMetaGroup
import com.galrotro.maps.model.listing.SeatTypeGroup
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers

class BestDealLowestPriceListingControllerImpl(
    private val workScheduler: Scheduler,
    private val pricingHelper: AllInPricingHelper,
    private val listingFiltersController: ListingFiltersController,
    userPreferences: UserPreferences
) : BestDealLowestPriceListingController {

    /**
     * Replays the latest default-check result to new subscribers, and is fed only by the
     * subscription made in init.
     */
    private val isDefault = BehaviorRelay.create<Boolean>()

    override fun isDefault(): Observable<Boolean> = isDefault

    /**
     * Assumes the incoming list is already ordered, and emits its first element through makeCopy.
     * An empty list emits nothing.
     */
    override fun listingsToTopListing() : FlowableTransformer<List<Listing>, Listing> {
        return FlowableTransformer { listingsFlowable ->
            listingsFlowable
                .onBackpressureLatest()
                .observeOn(workScheduler)
                .switchMap { listings ->
                    Flowable.just(listings) // switchMap( transform to Flowable ) should make sure that work gets unsubscribed when switching
                        .onBackpressureLatest()
                        .flatMap { Flowable.fromIterable(it) }
                        .take(1)
                        .map { it.makeCopy() }
                }
        }
    }

    /**
     * Lists that arrive before currentSort has emitted are dropped by withLatestFrom, because
     * there is no sort to pair them with.
     */
    override fun listingsToTopListingForInverseSort() : FlowableTransformer<List<Listing>, Listing> {
        return FlowableTransformer { listingsFlowable ->
            listingsFlowable
                .onBackpressureLatest()
                .withLatestFrom(listingFiltersController.currentSort().toFlowable(BackpressureStrategy.LATEST))
                .observeOn(workScheduler)
                .switchMap { (listings, sort) ->
                    Flowable.just(listings)
                        .onBackpressureLatest()
                        .compose( ListingsComparatorsAndFiltering.sort(comparator = when (if (sort == ListingSortMethod.SORT_BY_PRICE) ListingSortMethod.SORT_BY_DEAL_SCORE else ListingSortMethod.SORT_BY_PRICE) {
                            ListingSortMethod.SORT_BY_PRICE -> ListingsComparatorsAndFiltering.PRICE_COMPARATOR_FACTORY.invoke(pricingHelper)
                            ListingSortMethod.SORT_BY_DEAL_SCORE -> ListingsComparatorsAndFiltering.DEAL_SCORE_COMPARATOR_FACTORY.invoke(pricingHelper)
                            ListingSortMethod.SORT_BY_BEST_SEAT -> ListingsComparatorsAndFiltering.BEST_SEAT_COMPARATOR_FACTORY.invoke(pricingHelper)
                        }, workScheduler = Schedulers.trampoline(), publishScheduler = Schedulers.trampoline()) )
                        .flatMap { Flowable.fromIterable(it) }
                        .take(1)
                        .map { it.makeCopy() }
                }
        }
    }

    /**
     * combineLatest emits only once every filter stream has emitted, and a ListingFilters built
     * from userPreferences with empty groups supplies the default values. The result is true only
     * when the ticket count and the eTickets and promo-code flags equal the defaults, no ADA seat
     * type is enabled and both price bounds are empty. distinctUntilChanged pushes only changed
     * values into the relay.
     */
    init {
        Observable.combineLatest(
            Observable.just(ListingFilters(userPreferences, PackageMetaGroup(emptySet()), SeatTypeGroup(emptySet()), emptyList())),
            listingFiltersController.numTickets(),
            listingFiltersController.eTickets(),
            listingFiltersController.promoCodeEligibleOnly(),
            listingFiltersController.seatTypes(),
            listingFiltersController.prices(),
            Function6 { defaultFilter, tickets, eTicket, promoCode, seatTypes, priceFilter ->
                defaultFilter.tickets == tickets.toInt() && defaultFilter.eTickets == eTicket && defaultFilter.promoCode == promoCode && seatTypes.adaSeatTypes.none { it.enabled } && priceFilter.min.isEmpty() && priceFilter.max.isEmpty()
            }
        )
            .distinctUntilChanged()
            .subscribe(isDefault)
    }

}
