/*
 * Turns ticket responses into scheduled refetch requests. A response pushed into responseRelay
 * that carries both a refresh count and a refresh delay starts a timer. The timer pushes its
 * RefetchData onto fetchRequestRelay once per tick. timerMap allows only one active timer per
 * event.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher.RefetchData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

import io.reactivex.Observable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class EventTicketsRefetcherImpl(
    computationSchedulerFactory: RxSchedulerFactory2,
) : EventTicketsRefetcher {
    val responseRelay = PublishRelay.create<EventTicketsResponse>()
    val fetchRequestRelay = PublishRelay.create<RefetchData>()

    // A mutable map record if we have an active refetching timer for the specific eventId
    val timerMap = ConcurrentHashMap<String, Unit>()

    init {
        // With count 3 and delay 5000, requests go out at 5, 10 and 15 seconds, and then the entry
        // is removed. Responses for that event that arrive meanwhile are dropped. A count of 0
        // completes at once.
        responseRelay.observeOn(computationSchedulerFactory.computation())
            // Map responses into enqueue data
            .map { RefetchData(it.eventId, it.meta?.refreshCount, it.meta?.refreshDelay) }
            // Drop data without refetch info or with an active timer
            .filter { it.refreshCount != null && it.refreshDelay != null && !timerMap.containsKey(it.eventId) }
            .doOnNext { timerMap[it.eventId] = Unit }
            .flatMap { data ->
                Observable.interval(data.refreshDelay!!, TimeUnit.MILLISECONDS, computationSchedulerFactory.computation())
                    .take(data.refreshCount!!)
                    .map { data }
                    .doFinally { timerMap.remove(data.eventId) }
            }
            .subscribe { fetchRequestRelay.accept(it) }
    }
}
