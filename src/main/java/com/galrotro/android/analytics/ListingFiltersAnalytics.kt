package com.galrotro.android.analytics

import android.annotation.SuppressLint

import com.galrotro.domain.common.model.event.Event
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
                                          private val analytics: Analytics) {

    /**
     * Built lazily so that one upstream subscription to the event is shared by all streams below
     * while any of them stays subscribed.
     */
    val event: Flowable<Event> by lazy {
        _event.toFlowable().publish().refCount()
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        // combineLatest first emits when the event loads, paired with the filter's initial value;
        // skipping that emission tracks only later user changes.
        event
                .combineLatest(listingFiltersController.currentSort().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({ (_, second) ->
                    // Tracked by the position of the sort method in its enum
                    when (second?.ordinal) {
                        // Reordering the sort enum changes what gets tracked; null or any position
                        // past 2 tracks nothing.
                        0 -> {
                            analytics.track(TsmEventListingsSort(2, 2, 2))
                        }
                        1 -> {
                            analytics.track(TsmEventListingsSort(3, 1, 2))
                        }
                        2 -> {
                            analytics.track(TsmEventListingsSort(1, 2, 2))
                        }
                        else -> {
                        }
                    }
                })

        event
                .combineLatest(listingFiltersController.eTickets().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({
                    // Enabled maps to 2, disabled to 1.
                    val selection = if (it.second) 2 else 1
                    analytics.track(TsmEventListingsFilter(it.first.id, 1)
                            .apply {
                                delivery_method = selection
                            })
                })

        // withLatestFrom drops price changes made before the event loads; the skip then ignores
        // the first price paired with it.
        listingFiltersController.prices()
                .toFlowable(BackpressureStrategy.LATEST)
                .withLatestFrom(event)
                .skip(1)
                .subscribe(
                        {
                            analytics.track(TsmEventListingsFilter(it.second.id, 2)
                                    .apply {
                                        // An unset bound is sent as null.
                                        price_lower = it.first.min.orNull()
                                        price_upper = it.first.max.orNull()
                                    })
                        })

        event.combineLatest(listingFiltersController.numTickets().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({
                    analytics.track(TsmEventListingsFilter(it.first.id, 5)
                            .apply {
                                quantity = it.second.toLong()
                            })
                })

        event.combineLatest(listingFiltersController.pricingOption().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({
                    // Tracked by the position of the pricing option in its enum
                    when (it.second?.ordinal) {
                        // Positions other than 1, including null, track the same values as 0.
                        0 ->
                            analytics.track(TsmEventFeeSelect(it.first.id, 1, 1))
                        1 ->
                            analytics.track(TsmEventFeeSelect(it.first.id, 1, 2))
                        else -> analytics.track(
                                TsmEventFeeSelect(
                                        it.first.id,
                                        1,
                                        1
                                )
                        )
                    }
                })

        event
                .combineLatest(listingFiltersController.promoCodeEligibleOnly().toFlowable(BackpressureStrategy.LATEST))
                .skip(1)
                .subscribe({
                    // Only the filter type is sent; the toggle's new value is not recorded.
                    analytics.track(TsmEventListingsFilter(it.first.id, 4))
                })
    }

    @SuppressLint("CheckResult")
    fun accessCodeButtonClicked() {
        // take(1) tracks at most one click per call.
        event
                .take(1)
                .map<Long> { it.id }
                .map { eventId -> TsmEventItemClick(eventId, 1) }
                .subscribe { analyticsEvent -> analytics.track(analyticsEvent) }
    }

    @SuppressLint("CheckResult")
    fun packagesButtonClicked() {
        event
                .take(1)
                .map<Long> { it.id }
                .map { eventId -> TsmEventItemClick(eventId, 4) }
                .subscribe { analyticsEvent -> analytics.track(analyticsEvent) }
    }
}
