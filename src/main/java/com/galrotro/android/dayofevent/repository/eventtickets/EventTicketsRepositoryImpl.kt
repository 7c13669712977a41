package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiImpl
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

/**
 * Event tickets flavour of the shared day-of-event repository. Worker names are per event, e.g.
 * event id "123" gives "com.galrotro.android.work.EventTicketsFetchWorker.123", and an empty id
 * gives the bare name. Responses are keyed by their eventId.
 */
class EventTicketsRepositoryImpl(
    api: EventTicketsApi,
    persistence: EventTicketsPersistence,
    httpCache: ScreenshotImageCache,
    prefetcher: HeaderImagePrefetcher,
    dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    val eventTicketsRefetcher: EventTicketsRefetcher,
    schedulerFactory: RxSchedulerFactory2,
    workManager: GalroTroWorkManager,
    authController: AuthController,
    logger: Logger,
) : DayOfEventRepositoryImpl<EventTicketsResponse>(
    api,
    persistence,
    schedulerFactory,
    dayOfEventUpdateNotifier,
    crashReporter,
    { eventId: String ->
        // unique name of the fetch worker for this event
        val workName = "com.galrotro.android.work.EventTicketsFetchWorker" + (if (eventId.isEmpty()) "" else ".$eventId")
        (workManager as GalroTroWorkManagerImpl).workManager.cancelUniqueWork(workName)
        Unit
    },
    { response: EventTicketsResponse -> response.eventId },
    arrayOf<DayOfEventImagePrefetcher<EventTicketsResponse?>>(httpCache, prefetcher),
    authController,
    logger,
), EventTicketsRepository {

    // The casts require the api to be an EventTicketsApiImpl and the refetcher an
    // EventTicketsRefetcherImpl, or construction throws ClassCastException. The second
    // subscription loads with the third argument true. Each failed load completes on its own, so
    // refetch requests after it are still handled.
    init {
        // when we get a response, tell the refetcher about it
        subscriptions += (api as EventTicketsApiImpl).resultRelay
            .observeOn(schedulerFactory.api())
            .flatMap { response ->
                val refetcher = eventTicketsRefetcher as EventTicketsRefetcherImpl
                // we emit the updated result back into the refetcher _only_ if we don't have a pending refetch enqueued for it
                if (!refetcher.timerMap.containsKey(response.eventId)) {
                    // Skipped while timerMap holds a key for this event id, so only events with no
                    // pending refetch reach the refetcher.
                    refetcher.responseRelay.accept(response)
                }
                // and we return the response through to normal flow
                Observable.just(response)
            }
            .subscribe()

        // when we have a pending request to refetch a ticket's state, we request it without resetting polling schedule
        subscriptions += (eventTicketsRefetcher as EventTicketsRefetcherImpl).fetchRequestRelay
            .observeOn(schedulerFactory.api())
            .flatMapCompletable { next: EventTicketsRefetcher.RefetchData ->
                loadData(
                    next.eventId,
                    next.refreshCount,
                    true,
                ).onErrorComplete()
            }
            .onErrorComplete()
            .subscribe()
    }
}
