/*
 * Keeps day-of-event responses in a five-entry in-memory LRU cache and in disk persistence, and
 * serves one merged view of both per key. loadData fetches a response, writes it to disk, runs the
 * image prefetchers, then stores it in the LRU and re-emits cacheRelay. The init block combines
 * disk and memory snapshots into updates, where a memory entry replaces a disk entry with the same
 * key, and observeData reads one ticket from that map. Notifier events reload every key held in
 * memory, and a login replaces the memory cache with an empty one.
 */
package com.galrotro.android.dayofevent.repository.shared

import androidx.collection.LruCache
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.rx2.rxCompletable

/**
 * cancelScheduledWork defaults to a no-op and imagePrefetchers to an empty array, so those steps
 * of loadData do nothing unless supplied.
 */
abstract class DayOfEventRepositoryImpl<Response>(
    val dayOfEventApi: DayOfEventApi<Response>,
    val diskCache: DayOfEventPersistence<Response>,
    val rxSchedulerFactory: RxSchedulerFactory2,
    notifier: DayOfEventUpdateNotifier,
    reporter: CrashReporter,
    val cancelScheduledWork: suspend (String) -> Unit = {},
    val cacheKey: (Response) -> String,
    val imagePrefetchers: Array<out DayOfEventImagePrefetcher<in Response>> = arrayOf(),
    controller: AuthController,
    val logger: Logger,
) : DayOfEventRepository<DayOfEventData.Content<Response>> {
    // The starting value lets combineLatest emit as soon as the disk cache does; beyond five
    // entries the least recently used one is evicted.
    val cacheRelay = BehaviorRelay.createDefault(LruCache<String, DayOfEventData.Content<Response>>(5))
    // As a BehaviorRelay it replays the latest merged map to each new observeData subscriber.
    val updates = BehaviorRelay.create<Map<String, DayOfEventData.Content<Response>>>()
    val subscriptions = CompositeDisposable()

    // The subscriptions start at construction; in the reload chain, onErrorComplete keeps one
    // failing ticket from ending the stream for the others.
    init {
        // Merge the disk cache and the in-memory cache into a single stream of updates
        subscriptions.add(
            Observables.combineLatest(
                diskCache.updates.map { disk -> disk.mapValues { DayOfEventData.Content<Response>(it.value) } },
                cacheRelay.map { it.snapshot() }
            ) { disk, memory ->
                disk + memory
            }
                .subscribe(updates)
        )

        // Reload every cached event whenever the notifier reports an update
        subscriptions.add(
            notifier.updates
                .withLatestFrom(
                    cacheRelay,
                    BiFunction<Any, LruCache<String, DayOfEventData.Content<Response>>, List<String>> { _, cache ->
                        cache.snapshot().keys.toList()
                    }
                )
                .observeOn(rxSchedulerFactory.io())
                .flatMapIterable { it }
                .flatMap { ticketId ->
                    loadData(ticketId, null, true)
                        .onErrorComplete()
                        .andThen(Observable.just(ticketId))
                }
                .subscribe()
        )

        // Start over with an empty in-memory cache whenever a user logs in
        subscriptions.add(
            controller.authUserUpdates()
                .map { authUser -> authUser.isDefined() }
                .distinctUntilChanged()
                .filter { isAuthenticated -> isAuthenticated }
                .subscribe(
                    {
                        // Only the in-memory cache is reset; the disk cache is left as it is
                        cacheRelay.accept(LruCache(5))
                    },
                    reporter::failsafe
                )
        )
    }

    override fun loadData(
        ticketId: String,
        quantity: Long?,
        cancelScheduledForce: Boolean,
    ): Completable {
        // The API call runs on the api scheduler, later steps on io, and the disk write on the
        // disk write scheduler; a failed write fails the Completable before the memory cache is
        // touched.
        return dayOfEventApi.response(ticketId, quantity)
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.io())
            .flatMap { response ->
                // Persist the fresh response to the disk cache
                Single.just(response)
                    .observeOn(diskCache.writeScheduler)
                    .doOnSuccess { diskCache.insertOrUpdate(it) }
                    .subscribeOn(diskCache.writeScheduler)
            }
            .doOnError {
                // Only logs; the error still reaches the caller.
                logger.e("DayOfEventRepository", "Failed to load event tickets", it)
            }
            .doOnSuccess { data ->
                imagePrefetchers.forEach { it.prefetchImages(data) }
            }
            .map { DayOfEventData.Content<Response>(it) }
            .doOnSuccess { data ->
                cacheRelay.value?.let { cache ->
                    @Suppress("UNCHECKED_CAST")
                    cache.put(cacheKey(data.response as Response), data)
                    // Re-accepting the same mutated instance makes cacheRelay emit, which
                    // recomputes updates; put alone would not notify anyone.
                    cacheRelay.accept(cache)
                }
            }
            .flatMapCompletable {
                // Optionally cancel any work scheduled for this ticket
                if (cancelScheduledForce) {
                    // The Completable finishes only after the suspend call returns.
                    rxCompletable { cancelScheduledWork(ticketId) }
                } else {
                    Completable.complete()
                }
            }
    }

    // Emits only while the ticket is present. If updates goes from {A: x} to {A: x, B: y}, an
    // observer of A gets x once, because distinctUntilChanged drops the repeat.
    override fun observeData(ticketId: String): Observable<DayOfEventData.Content<Response>> {
        return updates
            .flatMapMaybe { cached -> cached[ticketId]?.let { Maybe.just(it) } ?: Maybe.empty() }
            .distinctUntilChanged()
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun purgeCachedEventsIfNecessary(upcomingCacheKeys: Set<String>): Observable<Any> {
        // take(1) purges against the first listing of cached files only, not later changes.
        val cached = diskCache.cachedFiles()
            .take(1)

        // Each group chosen for purging is deleted through deleteAll, and the results are widened
        // to Any.
        return DayOfEventCachePurger.determineEventsToPurge(cached, upcomingCacheKeys)
            .flatMapSingle { diskCache.deleteAll(it) }
            .map<Any> { it }
    }
}
