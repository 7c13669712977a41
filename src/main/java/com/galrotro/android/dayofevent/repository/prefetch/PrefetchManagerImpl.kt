/*
 * Turns buzzfeed output into background fetch jobs and tells cache purgers which ids are still
 * referenced. triggerPrefetchJobs walks the output's responses and wraps event-ticket pointers and
 * membership cards as Prefetchable. It enqueues a fetch worker for each item that should be
 * prefetched, then pushes the set of valid ids into a relay. That relay is subscribed once, at
 * construction, and hands every set to each DayOfEventCachePurger on the io scheduler. The relay
 * is the only state shared between the enqueue path and the purge path.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import com.google.common.collect.ImmutableSet
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.walkDown
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Triggers work that will asynchronously fetch data for buzzfeed [MyTicketsBuzzfeedContent]
 * objects that want to be prefetched.
 */
class PrefetchManagerImpl constructor(
    setOfDayOfEventCachePurgers: ImmutableSet<DayOfEventCachePurger>,
    private val workManager: GalroTroWorkManager,
    private val crashReporter: CrashReporter,
) : PrefetchManager {

    /**
     * A PublishRelay keeps no past values, so only sets sent after the init subscription reach the
     * purgers.
     */
    private val newPrefetchableIds: PublishRelay<Set<String>> = PublishRelay.create()

    // region INIT

    init {
        // Create a disposable to automatically clear the cache
        val disposables = CompositeDisposable()

        // Moving to Schedulers.io keeps purging off the caller's thread, and the outer flatMap
        // lets a new id set start purging without waiting for earlier ones.
        newPrefetchableIds.observeOn(Schedulers.io())
            .flatMap { activeProductionIds ->
                // Each repository has it's own implementation of purge, so go over each
                // of them in parallel and wait for all of them to complete their work...
                Observable.fromArray(*setOfDayOfEventCachePurgers.toTypedArray()).flatMap { purger ->
                    purger.purgeCachedEventsIfNecessary(activeProductionIds)
                }
            }
            .subscribe()
            .let { disposables.add(it) }
    }

    // endregion

    fun triggerPrefetchJobs(buzzfeedOutput: BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?) {
        // With no output or a None state, nothing is enqueued and no set is emitted, so the
        // purgers are not called at all.
        if (buzzfeedOutput == null || buzzfeedOutput.state is MyTicketsBuzzfeedState.None) {
            return
        }

        // Items are collected in content order, and content types other than the two matched below
        // are ignored.
        val allPrefetchables = mutableListOf<Prefetchable>()

        buzzfeedOutput.walkDown { buzzfeedResponse ->
            buzzfeedResponse.data.data.content.forEach { buzzfeedContent ->
                when (buzzfeedContent) {
                    is MyTicketsBuzzfeedContentEventTicketsPointer -> allPrefetchables.add(Prefetchable.EventTicketsPrefetchable(buzzfeedContent))
                    is MyTicketsCard -> allPrefetchables.add(Prefetchable.MembershipCardPrefetchable(buzzfeedContent))
                    else -> Unit
                }
            }
        }

        // Each item that passes the filter gets one enqueue of the worker for its type, and any
        // enqueue error goes to crashReporter.failsafe instead of being thrown.
        allPrefetchables
            .toTypedArray()
            .filter { it.shouldPrefetch() }
            .forEach {
                when (val prefetchId = it.prefetchId()) {
                    is Prefetchable.PrefetchId.Unknown -> Unit
                    is Prefetchable.PrefetchId.Valid -> when (it) {
                        is Prefetchable.EventTicketsPrefetchable -> workManager
                            .enqueue(EventTicketsFetchWorker.forPrefetch(prefetchId.value))
                            .subscribe({}, crashReporter::failsafe)

                        is Prefetchable.MembershipCardPrefetchable -> workManager
                            .enqueue(MembershipCardsFetchWorker.forPrefetch(prefetchId.value))
                            .subscribe({}, crashReporter::failsafe)
                    }.let { /* force when, don't remove! */ }
                }
            }

        // The purge set is built from every collected item, not only the filtered ones, so an
        // event whose pointer has prefetch off still counts as active, and duplicates collapse in
        // toSet; e.g. two pointers for "e1" plus a card resolving to "c9" send {"e1", "c9"}.
        allPrefetchables
            .map { it.prefetchId() }
            .filterIsInstance<Prefetchable.PrefetchId.Valid>()
            .map { it.value }
            .toSet()
            .apply { newPrefetchableIds.accept(this) }
    }
}
