/*
 * Turns each change in the listing filters controller into a tracker event for the filters sheet,
 * each tagged with the current event's id. The event single becomes a shared flowable, and
 * initialize subscribes one stream per filter. Each stream pairs the event with the filter's
 * values and maps the new value onto a TsmEventListingsFilter; a pricing option change also sends
 * a TsmEventFeeSelect. Tracking starts only once initialize is called, and each further call adds
 * another full set of subscriptions. log builds and tracks one filter event directly, without any
 * stream.
 */
package com.galrotro.android.event.analytics

import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.helper.PricingOption
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumEventFeeFeeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsDeliveryMethod
import com.galrotro.java.tracker.TsmEnumEventListingsFeeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsPromocodeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventFeeSelect
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.java.tracker.TsmEventListingsSort
import com.galrotro.maps.LegacyListingFiltersController
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.withLatestFrom

class LegacyListingFiltersAnalytics(
  eventSingle: Single<Event>,
  private val listingFiltersController: LegacyListingFiltersController,
  val actionTracker: ActionTracker,
) {
  /**
   * Built on first use and shared, so the streams subscribed while the single is still pending
   * reuse one subscription to it.
   */
  val event: Flowable<Event> by lazy {
    eventSingle.toFlowable().share()
  }

  fun initialize() {
    // Each stream skips its initial combined value so only user changes are tracked
    event
      .combineLatest(listingFiltersController.currentSort().toFlowable(BackpressureStrategy.LATEST))
      .skip(1)
      .subscribe { (anEvent, newSort) ->
        actionTracker.track(
          TsmEventListingsSort(
            anEvent.id,
            newSort.serializedName,
            TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
          ),
        )
      }

    event
      .combineLatest(listingFiltersController.eTickets().toFlowable(BackpressureStrategy.LATEST))
      .skip(1)
      .subscribe { (anEvent, newEnabled) ->
        val deliveryMethod = if (newEnabled) {
          TsmEnumEventListingsDeliveryMethod.ETICKET
        } else {
          TsmEnumEventListingsDeliveryMethod.ALL
        }

        actionTracker.track(
          TsmEventListingsFilter(
            false,
            anEvent.id,
            TsmEnumEventListingsFilterType.DELIVERY_METHOD,
            TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
          ).apply {
            delivery_method = deliveryMethod
          },
        )
      }

    // Unlike the other streams, this one uses withLatestFrom, so only price emissions drive it.
    // Prices emitted before the event arrives are dropped, and skip(1) then discards the first
    // price paired with the event. For example, if p0 comes before the event, p0 is dropped, p1 is
    // skipped and p2 is the first one tracked.
    listingFiltersController.prices().toFlowable(BackpressureStrategy.LATEST)
      .withLatestFrom(event)
      .skip(1)
      .subscribe { (newMinMaxPrice, anEvent) ->
        actionTracker.track(
          TsmEventListingsFilter(
            false,
            anEvent.id,
            TsmEnumEventListingsFilterType.PRICE,
            TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
          ).apply {
            // An absent bound is sent as null, so an open-ended range only reports the side that
            // is set.
            price_lower = newMinMaxPrice.min.orNull()
            price_upper = newMinMaxPrice.max.orNull()
          },
        )
      }

    event
      .combineLatest(listingFiltersController.numTickets().toFlowable(BackpressureStrategy.LATEST))
      .skip(1)
      .subscribe { (anEvent, newTickets) ->
        actionTracker.track(
          TsmEventListingsFilter(
            false,
            anEvent.id,
            TsmEnumEventListingsFilterType.QUANTITY,
            TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
          ).apply {
            // The ticket count is widened to Long for the tracker field.
            quantity = newTickets.toLong()
          },
        )
      }

    event
      .combineLatest(listingFiltersController.pricingOption().toFlowable(BackpressureStrategy.LATEST))
      .skip(1)
      .subscribe { (anEvent, newPricingOption) ->
        when (newPricingOption) {
          PricingOption.AIP -> actionTracker.track(
            TsmEventFeeSelect(anEvent.id, TsmEnumEventFeeFeeChoice.SHOW_FEES),
          )
          else -> actionTracker.track(
            TsmEventFeeSelect(anEvent.id, TsmEnumEventFeeFeeChoice.HIDE_FEES),
          )
        }

        // Each pricing option change sends a second event: a PRICE-typed filter whose fee_choice
        // matches the fee select. Unlike the price range stream, it carries no price bounds.
        actionTracker.track(
          TsmEventListingsFilter(
            false,
            anEvent.id,
            TsmEnumEventListingsFilterType.PRICE,
            TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
          ).apply {
            fee_choice = if (newPricingOption == PricingOption.AIP) {
              TsmEnumEventListingsFeeChoice.SHOW_FEES
            } else {
              TsmEnumEventListingsFeeChoice.HIDE_FEES
            }
          },
        )
      }

    event
      .combineLatest(listingFiltersController.promoCodeEligibleOnly().toFlowable(BackpressureStrategy.LATEST))
      .skip(1)
      .subscribe { (anEvent, newEnabled) ->
        actionTracker.track(
          TsmEventListingsFilter(
            false,
            anEvent.id,
            TsmEnumEventListingsFilterType.PROMOCODE,
            TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
          ).apply {
            // Enabled means only listings that support promo codes; disabled is tracked as ALL.
            promocode_choice = if (newEnabled) {
              TsmEnumEventListingsPromocodeChoice.SUPPORTS_PROMO_CODE_ONLY
            } else {
              TsmEnumEventListingsPromocodeChoice.ALL
            }
          },
        )
      }

    event
      .combineLatest(listingFiltersController.isPrimaryOnly().toFlowable(BackpressureStrategy.LATEST))
      .skip(1)
      .subscribe { (anEvent, newPrimaryOnly) ->
        actionTracker.track(
          TsmEventListingsFilter(
            false,
            anEvent.id,
            TsmEnumEventListingsFilterType.PRIMARY_RESALE,
            TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
          ).apply {
            // Disabled still includes official resale, so it is tracked as
            // PRIMARY_AND_OFFICIAL_RESALE rather than as all listings.
            primary_resale_choice = if (newPrimaryOnly) {
              TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY
            } else {
              TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
            }
          },
        )
      }
  }

  /**
   * Tracks one filter change of the given type made in the filters sheet; build fills in the choice
   * the change made.
   */
  fun log(
    anEvent: Event,
    filterType: TsmEnumEventListingsFilterType,
    build: TsmEventListingsFilter.() -> TsmEventListingsFilter = { this },
  ) {
    // The default build returns its receiver unchanged, so without a builder only the id, type and
    // origin are sent.
    actionTracker.track(
      TsmEventListingsFilter(
        false,
        anEvent.id,
        filterType,
        TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
      ).build(),
    )
  }
}
