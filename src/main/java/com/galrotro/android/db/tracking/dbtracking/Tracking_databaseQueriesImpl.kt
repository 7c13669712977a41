/*
 * Reads and writes three SQLite tables of tracked performers, venues and events through an Android
 * SQLDelight driver, storing each record as JSON text next to a few key columns. Each read method
 * returns a lazy Query tied to one of the listener lists below, and the mapper lambda turns each
 * cursor row into a result row, decoding JSON and dates through the adapters held on database.
 * Each write runs its statement through the driver and then calls notifyQueries with the listener
 * lists whose results that statement can change, so observers of those queries re-run. A new write
 * must therefore name every read it affects, or observers keep stale results.
 */
package com.galrotro.android.db.tracking.dbtracking

import com.galrotro.android.db.tracking.AllTrackedEvents
import com.galrotro.android.db.tracking.AllTrackedPerformers
import com.galrotro.android.db.tracking.AllTrackedVenues
import com.galrotro.android.db.tracking.Query_tracked_count
import com.galrotro.android.db.tracking.Tracking_databaseQueries
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlCursor
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

internal class Tracking_databaseQueriesImpl(
    val database: TrackingDBImpl,
    val driver: AndroidSqliteDriver,
) : TransacterImpl(driver),
    Tracking_databaseQueries {
    /**
     * Each list holds the listeners of one read query; notifyQueries walks them after a write, and
     * a copy-on-write list lets listeners be added or removed during that walk.
     */
    internal val rowId: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    internal val isTrackingPerformer: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    internal val isTrackingVenue: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    internal val isTrackingEvent: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    internal val allTrackedPerformers: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    internal val allTrackedVenues: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    internal val allTrackedEvents: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    internal val allTrackedEventsNoNull: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    internal val queryTrackedCount: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    /**
     * SQLite's last_insert_rowid is per connection, so this is meaningful only on the connection
     * that just ran an add method; if nothing has been inserted there, it yields 0.
     */
    override fun rowId(): Query<Long> =
        Query(404647726,
        rowId,
        driver,
        "tracking_database.sq",
        "rowId",
        "SELECT last_insert_rowid()") { cursor ->
        cursor.getLong(0)!!
    }

    /**
     * Yields how many rows match the id; a caller can treat any non-zero count as tracked, for
     * example 1 if id 7 was added once and 0 after it is deleted.
     */
    override fun isTrackingPerformer(id: Long): Query<Long> =
        IsTrackingPerformerQuery(id) { cursor ->
        cursor.getLong(0)!!
    }

    public inner class IsTrackingPerformerQuery<out T : Any>(
        public val id: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(isTrackingPerformer, mapper) {
        /**
         * The number passed first lets the driver reuse the compiled statement, and the trailing 1
         * is the count of bind parameters.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-1068571226, """
        |SELECT count(id)
        |FROM tracked_performers
        |WHERE id = ?
        """.trimMargin(), 1) {
            bindLong(1, id)
        }

        override fun toString(): String = "tracking_database.sq:isTrackingPerformer"
    }

    override fun isTrackingVenue(id: Long): Query<Long> = IsTrackingVenueQuery(id) { cursor ->
        cursor.getLong(0)!!
    }

    public inner class IsTrackingVenueQuery<out T : Any>(
        public val id: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(isTrackingVenue, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(-1328784313, """
        |SELECT count(id)
        |FROM tracked_venues
        |WHERE id = ?
        """.trimMargin(), 1) {
            bindLong(1, id)
        }

        override fun toString(): String = "tracking_database.sq:isTrackingVenue"
    }

    override fun isTrackingEvent(id: Long): Query<Long> =
        IsTrackingEventQuery(id) { cursor ->
        cursor.getLong(0)!!
    }

    /**
     * Events are keyed by the _id column, unlike performers and venues, which use id.
     */
    public inner class IsTrackingEventQuery<out T : Any>(
        public val _id: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(isTrackingEvent, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(-1343986574, """
        |SELECT count(_id)
        |FROM tracked_events
        |WHERE _id = ?
        """.trimMargin(), 1) {
            bindLong(1, _id)
        }

        override fun toString(): String = "tracking_database.sq:isTrackingEvent"
    }

    /**
     * UPPER makes the sort ignore ASCII case: "apple" and "Banana" sort as "APPLE" before
     * "BANANA", whereas a plain sort would put "Banana" first. A null json column maps to a null
     * value instead of being decoded.
     */
    override fun allTrackedPerformers(): Query<AllTrackedPerformers> =
        Query(2009030101,
        allTrackedPerformers,
        driver,
        "tracking_database.sq",
        "allTrackedPerformers",
        """
        |SELECT json
        |FROM tracked_performers
        |ORDER BY UPPER(name) ASC
        """.trimMargin()) { cursor ->
        AllTrackedPerformers(
            cursor.getString(0)?.let { database.tracked_performersAdapter.jsonAdapter.decode(it) }
        )
    }

    override fun allTrackedVenues(): Query<AllTrackedVenues> =
        Query(-1170006188,
        allTrackedVenues,
        driver,
        "tracking_database.sq",
        "allTrackedVenues",
        """
        |SELECT json
        |FROM tracked_venues
        |ORDER BY UPPER(name) ASC
        """.trimMargin()) { cursor ->
        AllTrackedVenues(
            cursor.getString(0)?.let { database.tracked_venuesAdapter.jsonAdapter.decode(it) }
        )
    }

    /**
     * Dates are stored as the text produced by dateAdapter, so this sort compares that text. Here
     * _id is asserted non-null, while json and date are decoded only when present.
     */
    override fun allTrackedEvents(): Query<AllTrackedEvents> = Query(-1641276279, allTrackedEvents, driver, "tracking_database.sq", "allTrackedEvents", """
    |SELECT json, _id, tracked_events.date
    |FROM tracked_events
    |ORDER BY tracked_events.date ASC
    """.trimMargin()) { cursor ->
        AllTrackedEvents(
            cursor.getString(0)?.let { database.tracked_eventsAdapter.jsonAdapter.decode(it) },
            cursor.getLong(1)!!,
            cursor.getString(2)?.let { database.tracked_eventsAdapter.dateAdapter.decode(it) }
        )
    }

    /**
     * Three scalar subqueries return exactly one row, and COUNT(*) on an empty table is 0, so the
     * non-null assertions hold; with 3 events, no performers and 2 venues the row is (3, 0, 2).
     */
    override fun queryTrackedCount(): Query<Query_tracked_count> = Query(-1644391930, queryTrackedCount, driver, "tracking_database.sq", "queryTrackedCount", """
    |SELECT
    |(SELECT COUNT(*) FROM tracked_events) AS eventsCount,
    |(SELECT COUNT(*) FROM tracked_performers) AS performersCount,
    |(SELECT COUNT(*) FROM tracked_venues) AS venuesCount
    """.trimMargin()) { cursor ->
        Query_tracked_count(
            cursor.getLong(0)!!,
            cursor.getLong(1)!!,
            cursor.getLong(2)!!
        )
    }

    /**
     * The insert names no columns, so the bound values fill the table's columns in declared order:
     * id, name, then the encoded performer.
     */
    override fun addTrackedPerformer(
        id: Long?,
        name: String?,
        performer: TrackedPerformer?,
    ) {
        driver.execute(540044638, """
        |INSERT INTO tracked_performers
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
            // The post-increment plus one gives the 1-based bind indexes 1, 2 and 3 in turn.
            var parameterIndex = 0
            bindLong(parameterIndex++ + 1, id)
            bindString(parameterIndex++ + 1, name)
            bindString(parameterIndex++ + 1, performer?.let { database.tracked_performersAdapter.jsonAdapter.encode(it) })
        }
        // Notification follows the insert, so re-run listeners see the new row; the insert changes
        // the performer list, the membership check and the counts.
        notifyQueries(540044638) {
            database.tracking_databaseQueries.allTrackedPerformers +
                database.tracking_databaseQueries.isTrackingPerformer +
                database.tracking_databaseQueries.queryTrackedCount
        }
    }

    /**
     * Binds id, name and the venue encoded to JSON in table column order, then notifies the venue
     * reads and the counts.
     */
    override fun addTrackedVenue(id: Long?, name: String?, venue: TrackedVenue?) {
        driver.execute(-296321025, """
        |INSERT INTO tracked_venues
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
            var parameterIndex = 0
            bindLong(parameterIndex++ + 1, id)
            bindString(parameterIndex++ + 1, name)
            bindString(parameterIndex++ + 1, venue?.let { database.tracked_venuesAdapter.jsonAdapter.encode(it) })
        }
        notifyQueries(-296321025) {
            database.tracking_databaseQueries.allTrackedVenues +
                database.tracking_databaseQueries.isTrackingVenue +
                database.tracking_databaseQueries.queryTrackedCount
        }
    }

    override fun addTrackedEvent(
        id: Long?,
        name: String?,
        date: Date?,
        event: TrackedEvent?,
    ) {
        // Four values fill the event columns in declared order: _id, name, the date as text, then
        // the event as JSON.
        driver.execute(-311523286, """
        |INSERT INTO tracked_events
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
            var parameterIndex = 0
            bindLong(parameterIndex++ + 1, id)
            bindString(parameterIndex++ + 1, name)
            bindString(parameterIndex++ + 1, date?.let { database.tracked_eventsAdapter.dateAdapter.encode(it) })
            bindString(parameterIndex++ + 1, event?.let { database.tracked_eventsAdapter.jsonAdapter.encode(it) })
        }
        // An event insert notifies four listener lists, including allTrackedEventsNoNull as well
        // as the reads defined in this class.
        notifyQueries(-311523286) {
            database.tracking_databaseQueries.allTrackedEventsNoNull +
                database.tracking_databaseQueries.isTrackingEvent +
                database.tracking_databaseQueries.allTrackedEvents +
                database.tracking_databaseQueries.queryTrackedCount
        }
    }

    /**
     * Deleting an id that matches no row changes nothing, but the same listeners are still
     * notified.
     */
    override fun deleteTrackedPerformer(id: Long) {
        driver.execute(-1745021418, """
        |DELETE FROM tracked_performers
        |WHERE id = ?
        """.trimMargin(), 1) {
            bindLong(1, id)
        }
        notifyQueries(-1745021418) {
            database.tracking_databaseQueries.allTrackedPerformers +
                database.tracking_databaseQueries.isTrackingPerformer +
                database.tracking_databaseQueries.queryTrackedCount
        }
    }

    override fun deleteTrackedVenue(id: Long) {
        driver.execute(1887716535, """
        |DELETE FROM tracked_venues
        |WHERE id = ?
        """.trimMargin(), 1) {
            bindLong(1, id)
        }
        notifyQueries(1887716535) {
            database.tracking_databaseQueries.allTrackedVenues +
                database.tracking_databaseQueries.isTrackingVenue +
                database.tracking_databaseQueries.queryTrackedCount
        }
    }

    /**
     * Matches on _id because the events table uses that key.
     */
    override fun deleteTrackedEvent(id: Long) {
        driver.execute(1872514274, """
        |DELETE FROM tracked_events
        |WHERE _id = ?
        """.trimMargin(), 1) {
            bindLong(1, id)
        }
        notifyQueries(1872514274) {
            database.tracking_databaseQueries.allTrackedEventsNoNull +
                database.tracking_databaseQueries.isTrackingEvent +
                database.tracking_databaseQueries.allTrackedEvents +
                database.tracking_databaseQueries.queryTrackedCount
        }
    }

    override fun deleteAllTrackedPerformers() {
        // With no WHERE clause this empties the table; no parameters are bound, so no binder
        // lambda is passed.
        driver.execute(-117112096, """DELETE FROM tracked_performers""", 0)
        notifyQueries(-117112096) {
            database.tracking_databaseQueries.allTrackedPerformers +
                database.tracking_databaseQueries.isTrackingPerformer +
                database.tracking_databaseQueries.queryTrackedCount
        }
    }

    override fun deleteAllTrackedVenues() {
        driver.execute(178455007, """DELETE FROM tracked_venues""", 0)
        notifyQueries(178455007) {
            database.tracking_databaseQueries.allTrackedVenues +
                database.tracking_databaseQueries.isTrackingVenue +
                database.tracking_databaseQueries.queryTrackedCount
        }
    }

    /**
     * Clears every event row and then notifies the same four listener lists as a single event
     * delete.
     */
    override fun deleteAllTrackedEvents() {
        driver.execute(-292815084, """DELETE FROM tracked_events""", 0)
        notifyQueries(-292815084) {
            database.tracking_databaseQueries.allTrackedEventsNoNull +
                database.tracking_databaseQueries.isTrackingEvent +
                database.tracking_databaseQueries.allTrackedEvents +
                database.tracking_databaseQueries.queryTrackedCount
        }
    }
}
