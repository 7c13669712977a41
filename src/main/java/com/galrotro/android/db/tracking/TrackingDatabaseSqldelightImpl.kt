/*
 * Stores tracked events, performers and venues in a SQLDelight database and exposes them to
 * callers. List and count reads return Observables that re-run their query on the io scheduler
 * from rxSchedulerFactory whenever the queried tables change, mapping rows through DbMappers. The
 * is-tracking checks query synchronously on the calling thread. Writes are submitted to
 * serialExecutorService, so most return before the change is applied; only addTrackedEvent waits
 * for its result. The internalAdd methods hold the insert column mapping and run inside those
 * submitted tasks, including the bulk replace transactions.
 */
package com.galrotro.android.db.tracking

import app.cash.sqldelight.rx2.asObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.TrackedCounts
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import io.reactivex.Observable
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class TrackingDatabaseSqldelightImpl(
    val database: TrackingDB,
    val serialExecutorService: ExecutorService,
    val rxSchedulerFactory: RxSchedulerFactory2,
) : TrackingDatabase {

    /**
     * Emits a fresh list each time the tracked-events query is notified of a change, for example
     * after a submitted removal completes; mapToList converts every row with DbMappers.
     */
    override fun getTrackedEvents(): Observable<List<TrackedEvent>> = database.tracking_databaseQueries
        .allTrackedEvents()
        .asObservable(scheduler = rxSchedulerFactory.io())
        .mapToList(DbMappers::TrackedEvent)

    /**
     * A getter, so each access builds a new Observable; each run of the count query must yield
     * exactly one row, which map turns into a TrackedCounts.
     */
    override val trackedCounts: Observable<TrackedCounts>
        get() = database.tracking_databaseQueries
            .queryTrackedCount()
            .asObservable(scheduler = rxSchedulerFactory.io())
            .map(DbMappers::TrackedCounts)

    /**
     * Runs on the caller's thread, not on the executor, so a write submitted just before may not
     * be visible yet; executeAsOne throws unless exactly one row comes back, and any count above
     * zero, such as 1, gives true.
     */
    override fun isTrackingEvent(eventId: Long): Boolean = (
        database.tracking_databaseQueries
            .isTrackingEvent(eventId)
            .executeAsOne() > 0
        )

    override fun removeTrackedEvent(eventId: Long) {
        // The returned Future is not kept, so this method returns before the delete runs.
        serialExecutorService.submit {
            database.tracking_databaseQueries.removeTrackedEvent(eventId)
        }
    }

    // Waits up to two seconds for the insert and returns the row id it produced.
    override fun addTrackedEvent(trackedEvent: TrackedEvent): Long {
        return serialExecutorService.submit(
            Callable {
                internalAddTrackedEvent(trackedEvent)
                database.tracking_databaseQueries.rowId().executeAsOne()
            },
        ).get(2000, TimeUnit.MILLISECONDS)
    }

    fun internalAddTrackedEvent(trackedEvent: TrackedEvent) {
        // Passes the event's id, title and local date-time as separate columns plus the whole
        // TrackedEvent last; it runs on whichever thread calls it, which within this class is
        // always an executor task.
        database.tracking_databaseQueries.insertTrackedEvent(
            trackedEvent.event.id,
            trackedEvent.event.title,
            trackedEvent.event.dateTimeLocal,
            trackedEvent,
        )
    }

    override fun removeTrackedEvents() {
        serialExecutorService.submit {
            database.tracking_databaseQueries.removeTrackedEvents()
        }
    }

    // Replaces all stored events with the given ones in a single transaction.
    override fun addTrackedEvents(trackedEvents: List<TrackedEvent>) {
        serialExecutorService.submit {
            // The delete and every insert commit together; if any insert throws, the transaction
            // rolls back and the earlier rows remain, while an empty list just leaves the table
            // empty.
            database.transaction {
                afterRollback { }
                database.tracking_databaseQueries.removeTrackedEvents()
                trackedEvents.forEach {
                    internalAddTrackedEvent(it)
                }
            }
        }
    }

    override fun getTrackedPerformers(): Observable<List<TrackedPerformer>> = database.tracking_databaseQueries
        .allTrackedPerformers()
        .asObservable(scheduler = rxSchedulerFactory.io())
        .mapToList(DbMappers::TrackedPerformer)

    override fun isTrackingPerformer(performerId: Long): Boolean = (
        database.tracking_databaseQueries
            .isTrackingPerformer(performerId)
            .executeAsOne() > 0
        )

    override fun removeTrackedPerformer(performerId: Long) {
        serialExecutorService.submit {
            database.tracking_databaseQueries.removeTrackedPerformer(performerId)
        }
    }

    /**
     * Unlike addTrackedEvent, this returns no row id and does not wait for the insert.
     */
    override fun addTrackedPerformer(trackedPerformer: TrackedPerformer) {
        serialExecutorService.submit {
            internalAddTrackedPerformer(trackedPerformer)
        }
    }

    fun internalAddTrackedPerformer(trackedPerformer: TrackedPerformer) {
        // Stores the performer's id and name as columns along with the whole TrackedPerformer.
        database.tracking_databaseQueries.insertTrackedPerformer(
            trackedPerformer.performer.id,
            trackedPerformer.performer.name,
            trackedPerformer,
        )
    }

    override fun removeTrackedPerformers() {
        serialExecutorService.submit {
            database.tracking_databaseQueries.removeTrackedPerformers()
        }
    }

    // Replaces all stored performers with the given ones in a single transaction.
    override fun addTrackedPerformers(trackedPerformers: List<TrackedPerformer>) {
        serialExecutorService.submit {
            // Same replace-all pattern as for events: the clear and all inserts succeed or roll
            // back as one unit.
            database.transaction {
                afterRollback { }
                database.tracking_databaseQueries.removeTrackedPerformers()
                trackedPerformers.forEach {
                    internalAddTrackedPerformer(it)
                }
            }
        }
    }

    override fun getTrackedVenues(): Observable<List<TrackedVenue>> = database.tracking_databaseQueries
        .allTrackedVenues()
        .asObservable(scheduler = rxSchedulerFactory.io())
        .mapToList(DbMappers::TrackedVenue)

    /**
     * Same synchronous count check as for events, applied to venues.
     */
    override fun isTrackingVenue(venueId: Long): Boolean = (
        database.tracking_databaseQueries
            .isTrackingVenue(venueId)
            .executeAsOne() > 0
        )

    override fun removeTrackedVenue(venueId: Long) {
        serialExecutorService.submit {
            database.tracking_databaseQueries.removeTrackedVenue(venueId)
        }
    }

    override fun addTrackedVenue(trackedVenue: TrackedVenue) {
        serialExecutorService.submit {
            internalAddTrackedVenue(trackedVenue)
        }
    }

    fun internalAddTrackedVenue(trackedVenue: TrackedVenue) {
        // Stores the venue's id and name as columns along with the whole TrackedVenue.
        database.tracking_databaseQueries.insertTrackedVenue(
            trackedVenue.venue.id,
            trackedVenue.venue.name,
            trackedVenue,
        )
    }

    override fun removeTrackedVenues() {
        serialExecutorService.submit {
            database.tracking_databaseQueries.removeTrackedVenues()
        }
    }

    // Replaces all stored venues with the given ones in a single transaction.
    override fun addTrackedVenues(trackedVenues: List<TrackedVenue>) {
        serialExecutorService.submit {
            // If any venue insert fails, the clear is undone too, so the table keeps its previous
            // contents.
            database.transaction {
                afterRollback { }
                database.tracking_databaseQueries.removeTrackedVenues()
                trackedVenues.forEach {
                    internalAddTrackedVenue(it)
                }
            }
        }
    }
}
