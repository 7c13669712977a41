/*
 * Turns changes to the listing filter and sort settings into analytics events tagged with the
 * current event's id. One shared event stream is paired with each controller stream. initialize
 * starts six subscriptions, each dropping its first paired value and tracking every later one. The
 * two click methods read the event id once and send an item-click event. Each call to initialize
 * adds another set of subscriptions, and their disposables are never kept.
 */
package com.galrotro.android.analytics

import android.annotation.SuppressLint

import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventFeeFeeChoice
import com.galrotro.java.tracker.TsmEnumEventItemItemType
import com.galrotro.java.tracker.TsmEnumEventListingsDeliveryMethod
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventFeeSelect
import com.galrotro.java.tracker.TsmEventItemClick
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.java.tracker.TsmEventListingsSort
import com.galrotro.maps.ListingFiltersController

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.withLatestFrom

class ListingFiltersAnalytics constructor(_event: Single<Event>,
                                          private val listingFiltersController: ListingFiltersController,
                                          internal val analytics: Analytics) {

    /**
     * Built on first access. publish().refCount() lets concurrent subscribers share one
     * subscription to the Single. Once all of them finish, the next subscriber runs the Single
     * again.
     */
    val event: Flowable<Event> by lazy {
        _event.toFlowable().publish().refCount()
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        // The Single emits only once, so after the first pair only sort changes produce values.
        // skip(1) drops the pair holding the sort value that was current when the event arrived.
        event
                .combineLatest(listingFiltersController.currentSort().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({ (first, second) ->
                    // Tracked by the position of the sort method in its enum
                    when (second?.ordinal) {
                        // Only ordinals 0 to 2 are tracked. A null sort or any higher ordinal
                        // sends nothing.
                        0, 1, 2 -> {
                            analytics.track(TsmEventListingsSort(first.id, second.serializedName, TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL))
                        }
                        else -> {
                        }
                    }
                })

        event
                .combineLatest(listingFiltersController.eTickets().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({
                    // Enabled maps to eticket, disabled to all.
                    val selection = if (it.second) TsmEnumEventListingsDeliveryMethod.ETICKET else TsmEnumEventListingsDeliveryMethod.ALL
                    // A change in either direction sends the same delivery-method filter event.
                    // Only delivery_method tells them apart.
                    analytics.track(TsmEventListingsFilter(false, it.first.id, TsmEnumEventListingsFilterType.DELIVERY_METHOD, TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL)
                            .apply {
                                delivery_method = selection
                            })
                })

        // Here prices drives the pipeline and the event is only sampled. Price values that arrive
        // before the event are dropped. For the sequence p1, event, p2, p3: p1 is lost, skip(1)
        // drops p2, and only p3 is tracked.
        listingFiltersController.prices()
                .toFlowable(BackpressureStrategy.LATEST)
                .withLatestFrom(event)
                .skip(1)
                .subscribe(
                        {
                            analytics.track(TsmEventListingsFilter(false, it.second.id, TsmEnumEventListingsFilterType.PRICE, TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL)
                                    .apply {
                                        // An unset lower or upper bound becomes null in the
                                        // tracked event.
                                        price_lower = it.first.min.orNull()
                                        price_upper = it.first.max.orNull()
                                    })
                        })

        event.combineLatest(listingFiltersController.numTickets().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({
                    analytics.track(TsmEventListingsFilter(false, it.first.id, TsmEnumEventListingsFilterType.QUANTITY, TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL)
                            .apply {
                                // The ticket count is widened to Long for the quantity field.
                                quantity = it.second.toLong()
                            })
                })

        event.combineLatest(listingFiltersController.pricingOption().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({
                    // Tracked by the position of the pricing option in its enum
                    when (it.second?.ordinal) {
                        // Ordinal 0 maps to hide fees and 1 to show fees. A null option or any
                        // other ordinal also sends hide fees, so every change after the first
                        // sends exactly one fee event.
                        0 ->
                            analytics.track(TsmEventFeeSelect(it.first.id, TsmEnumEventFeeFeeChoice.HIDE_FEES))
                        1 ->
                            analytics.track(TsmEventFeeSelect(it.first.id, TsmEnumEventFeeFeeChoice.SHOW_FEES))
                        else -> analytics.track(
                                TsmEventFeeSelect(
                                        it.first.id,
                                        TsmEnumEventFeeFeeChoice.HIDE_FEES
                                )
                        )
                    }
                })

        event
                .combineLatest(listingFiltersController.promoCodeEligibleOnly().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({
                    // The toggle's value is not attached, so turning it on and off send identical
                    // events.
                    analytics.track(TsmEventListingsFilter(false, it.first.id, TsmEnumEventListingsFilterType.PROMOCODE, TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL))
                })
    }

    @SuppressLint("CheckResult")
    fun accessCodeButtonClicked() {
        // take(1) reads the first event, sends one access-code click with its id, and then
        // completes.
        event
                .take(1)
                .map<Long> { it.id }
                .map { eventId -> TsmEventItemClick(eventId, TsmEnumEventItemItemType.ACCESS_CODE_TOAST) }
                .subscribe { analyticsEvent -> analytics.track(analyticsEvent) }
    }

    @SuppressLint("CheckResult")
    fun packagesButtonClicked() {
        // Works like the access-code click, but with the package item type.
        event
                .take(1)
                .map<Long> { it.id }
                .map { eventId -> TsmEventItemClick(eventId, TsmEnumEventItemItemType.PACKAGE_TOAST) }
                .subscribe { analyticsEvent -> analytics.track(analyticsEvent) }
    }
}
