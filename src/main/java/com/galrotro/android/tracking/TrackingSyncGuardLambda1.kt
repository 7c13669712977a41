/*
 * Acts as a `Consumer` in one of two ways. A `classId` from 0 to 15 passes the value to a wrapped
 * function. Any other value uploads the logged-out tracked events, performers and venues: each
 * list resolves its entries through `flatMapMaybe`, switches to the API scheduler and uploads each
 * one. The three uploads are merged, the local lists are cleared only on success, and a forced
 * sync follows in every case.
 */
package com.galrotro.android.tracking

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class TrackingSyncGuardLambda1(
    val classId: Byte,
    val target: Any,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (classId.toInt()) {
            in 0..15 -> {
                // These variants forward the value to a wrapped function.
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(t)
            }
            else -> {
                // Pushes the logged-out tracking to the server, then clears it locally.
                val impl = target as UnauthedTrackingHandlerImpl
                // The cast is what gives access to the scheduler factory and the three
                // collections; any other `loggedOutTracking` implementation fails here with
                // `ClassCastException`.
                val loggedOutTracking = impl.loggedOutTracking as LoggedOutTrackingImpl
                val rxSchedulerFactory = loggedOutTracking.rxSchedulerFactory
                val events = loggedOutTracking.events
                val performers = loggedOutTracking.performers
                val venues = loggedOutTracking.venues

                // `toList` copies the collection first, so the stream walks a fixed snapshot even
                // though the same collection is cleared later on completion.
                val eventsSync: Completable = Observable.fromIterable(events.toList())
                    .flatMapMaybe(TrackedEventsLambda1(LoggedOutTrackingImplLambda0(loggedOutTracking, 2), 3))
                    .observeOn(rxSchedulerFactory.api())
                    .flatMapCompletable(TrackedEventsLambda1(UnauthedTrackingHandlerImplLambda8(impl, 2), 24))

                val performersSync: Completable = Observable.fromIterable(performers.toList())
                    .flatMapMaybe(TrackedEventsLambda1(LoggedOutTrackingImplLambda0(loggedOutTracking, 0), 1))
                    .observeOn(rxSchedulerFactory.api())
                    .flatMapCompletable(TrackedEventsLambda1(UnauthedTrackingHandlerImplLambda8(impl, 0), 28))

                val venuesSync: Completable = Observable.fromIterable(venues.toList())
                    .flatMapMaybe(TrackedEventsLambda1(LoggedOutTrackingImplLambda0(loggedOutTracking, 1), 2))
                    .observeOn(rxSchedulerFactory.api())
                    .flatMapCompletable(TrackedEventsLambda1(UnauthedTrackingHandlerImplLambda8(impl, 1), 23))

                // Delaying errors lets all three uploads run even if one fails. onErrorComplete
                // makes the follow-up forced sync run whatever the outcome.
                // Cleared only once every upload has finished successfully.
                Completable.mergeArrayDelayError(eventsSync, performersSync, venuesSync)
                    .observeOn(impl.rxSched.main())
                    .doOnComplete {
                        // After `observeOn(main)` this clearing runs on the main scheduler, and
                        // only if all three merged uploads complete; any error skips it and leaves
                        // the three lists unchanged.
                        events.clear()
                        performers.clear()
                        venues.clear()
                    }
                    .onErrorComplete()
                    .subscribe(TrackingSyncGuardLambda5(2, impl))
            }
        }
    }
}
