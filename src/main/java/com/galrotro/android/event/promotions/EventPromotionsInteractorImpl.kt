/*
 * Fetches one event's promotions and keeps the latest non-empty result in promotions. The chain
 * starts from networkStatusService.connectedWithTimeout(10L), and only a value from that step
 * leads to the API call. The call runs on the api scheduler, and its results then move to the main
 * scheduler. An empty list ends the Maybe empty; any other list is wrapped with the event id,
 * cached and then emitted. Any error along the chain also ends the Maybe empty.
 */
package com.galrotro.android.event.promotions

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.data.api.galrotro.EventPromotionsApi

import io.reactivex.Maybe

class EventPromotionsInteractorImpl(
    val scheduleFactory: RxSchedulerFactory2,
    val api: EventPromotionsApi,
    val networkStatusService: NetworkStatusService,
) : EventPromotionsInteractor {

    override var promotions: EventPromotions? = null

    override fun fetchPromotions(event: Event): Maybe<EventPromotions> {
        val eventId = event.id.toString()
        return networkStatusService.connectedWithTimeout(10L)
            .toMaybe()
            .observeOn(scheduleFactory.api())
            .flatMap {
                // The service is queried by the event id, so every promotion returned is this event's.
                api.fetchPromotions(eventId = eventId).toMaybe()
            }
            .observeOn(scheduleFactory.main())
            // Completes without a value when there are no promotions
            .flatMap {
                // An empty list skips map and doOnSuccess, so promotions keeps whatever an earlier
                // fetch stored.
                if (it.isEmpty()) Maybe.empty<List<EventPromotion>>() else Maybe.just(it)
            }
            .map {
                EventPromotions(eventId = eventId, promotions = it)
            }
            .doOnSuccess {
                promotions = it
            }
            .onErrorComplete()
    }
}
