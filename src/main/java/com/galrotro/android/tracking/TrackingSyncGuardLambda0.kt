/*
 * Resolves to one of three actions depending on `classId`. With 0 it raises the in-flight count
 * for an entity type. With 1 it reports whether that type has no write in flight. With any other
 * value it turns a `TrackingItem` into a `Maybe` of its `ByObject` form. `receiver` and `argument`
 * are cast inside each branch, so a pair that doesn't match the `classId` throws
 * `ClassCastException` only when invoked.
 */
package com.galrotro.android.tracking

import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingItem
import io.reactivex.Single

class TrackingSyncGuardLambda0(
    val receiver: Any,
    val argument: Any,
    val classId: Byte,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (classId.toInt()) {
            // Goes through the guard's `@Synchronized` method, so it shares one lock with the
            // counts that `guardRead` checks; `Unit` is returned only to fit the `Any?` result.
            0 -> {
                (receiver as TrackingSyncGuard).onMutationStarted(argument as EntityType)
                Unit
            }
            // The read runs under the guard's own monitor, the lock `onMutationStarted` and
            // `onMutationFinished` hold, so the count can't be seen halfway through an update.
            1 -> {
                val guard = receiver as TrackingSyncGuard
                val type = argument as EntityType
                // True while no write of the type is in flight.
                synchronized(guard) {
                    (guard.inFlight[type] ?: 0) == 0
                }
            }
            else -> {
                val impl = receiver as TrackingHandlerImpl
                val rxSchedulerFactory = impl.rxSchedulerFactory
                // Every branch ends in a `ByObject` item: one already holding its object is
                // wrapped as is, and one holding only an id is fetched on the API scheduler and
                // then wrapped in the matching `ByObject` type.
                val fetched: Single<*> = when (val item = argument as TrackingItem) {
                    is TrackingItem.Event.ByObject -> Single.just(item)
                    is TrackingItem.Performer.ByObject -> Single.just(item)
                    is TrackingItem.Venue.ByObject -> Single.just(item)
                    is TrackingItem.Event.ById -> impl.eventApi.event(item.id, null)
                        .subscribeOn(rxSchedulerFactory.api())
                        .map { TrackingItem.Event.ByObject(it) }
                    is TrackingItem.Performer.ById -> impl.performerApi.performer(item.id)
                        .subscribeOn(rxSchedulerFactory.api())
                        .map { TrackingItem.Performer.ByObject(it) }
                    is TrackingItem.Venue.ById -> impl.venueApi.venue(item.id)
                        .subscribeOn(rxSchedulerFactory.api())
                        .map { TrackingItem.Venue.ByObject(it) }
                }
                // A `Single` turned into a `Maybe` emits its one item or fails, so this `Maybe` is
                // never empty.
                fetched.toMaybe()
            }
        }
    }
}
