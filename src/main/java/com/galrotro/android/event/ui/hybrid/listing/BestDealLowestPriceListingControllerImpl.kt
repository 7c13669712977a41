/*
 * Publishes whether the listing filters are at their defaults, and hands out transformers that
 * reduce a stream of listing lists to one top listing. The init block feeds the isDefault relay
 * from the filters controller's streams. The two transformer factories pass this instance along,
 * so each transformer reads its work scheduler and filters controller from here.
 */
package com.galrotro.android.event.ui.hybrid.listing

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.event.pricing.AllInPricingHelper
import com.galrotro.maps.LegacyListingFiltersController
import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.util.EventUserPreferences
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import javax.inject.Named

/**
 * The public workScheduler and listingFiltersController are read by
 * BestDealLowestPriceListingTransformer through this instance; eventUserPreferences is used only
 * in init to build the default filters once.
 */
class BestDealLowestPriceListingControllerImpl @Inject constructor(
  @param:Named(InjectionNames.WORK) val workScheduler: Scheduler,
  val pricingHelper: AllInPricingHelper,
  val listingFiltersController: LegacyListingFiltersController,
  eventUserPreferences: EventUserPreferences,
) : BestDealLowestPriceListingController {

  /**
   * Holds the latest default-or-not flag and replays it to new subscribers. It has no value until
   * every source in init has emitted at least once, because combineLatest waits for all of them.
   */
  @JvmField
  val isDefault: BehaviorRelay<Boolean> = BehaviorRelay.create()

  companion object {}

  init {
    // Compares the current filter values against freshly built default filters
    Observables.combineLatest(
      Observable.just(LegacyListingFilters(eventUserPreferences)),
      listingFiltersController.numTickets(),
      listingFiltersController.eTickets(),
      listingFiltersController.promoCodeEligibleOnly(),
      listingFiltersController.seatTypes(),
      listingFiltersController.prices(),
    ) { defaultFilters, numTicketsFilter, eTickets, promoCodesFilter, seatTypes, prices ->

      val allDefaultSeatTypes = seatTypes.adaSeatTypes.isEmpty() || seatTypes.adaSeatTypes.none { it.enabled }
      // True only when every check holds: a ticket count of 2 against a default of 1, or any
      // non-empty min or max price, gives false. Seat types count as default when no ADA seat type
      // is enabled, including an empty list, and distinctUntilChanged passes only changes of the
      // flag on to the relay.
      numTicketsFilter == defaultFilters.tickets &&
        eTickets == defaultFilters.eTickets &&
        promoCodesFilter == defaultFilters.promoCode &&
        allDefaultSeatTypes && prices.min.isEmpty() && prices.max.isEmpty()
    }
      .distinctUntilChanged()
      .subscribe(isDefault)
  }

  override fun isDefault(): BehaviorRelay<Boolean> {
    return isDefault
  }

  /**
   * Each call builds a new transformer, and the kind constant picks which branch of its apply
   * runs.
   */
  override fun listingsToTopListing(): FlowableTransformer<List<LegacyListing>, LegacyListing?> {
    return BestDealLowestPriceListingTransformer(this, BestDealLowestPriceListingTransformer.ListingsToTopListing)
  }

  override fun listingsToTopListingForInverseSort(): FlowableTransformer<List<LegacyListing>, LegacyListing?> {
    return BestDealLowestPriceListingTransformer(this, BestDealLowestPriceListingTransformer.ListingsToTopListingForInverseSort)
  }
}
