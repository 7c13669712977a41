/*
 * Stores tracked performers, venues and events in SQLite and exposes reads as observable Query
 * objects and writes as plain calls, all over one shared driver. Reads map cursor columns by
 * position and decode the stored json and date text through the adapters given to the constructor.
 * Each write runs its statement and then notifies the listeners on the table it changed, so any
 * live read of that table runs again. The counts and tracking checks yield Long values, and the
 * list reads yield rows sorted for display.
 */
package com.galrotro.android.db.tracking

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import java.util.Date

/**
 * The adapters turn the stored text columns back into model objects and dates. The events adapter
 * is internal, so other code in the module can reach it; the other two are private.
 */
public class Tracking_databaseQueries(
  driver: AndroidSqliteDriver,
  internal val tracked_eventsAdapter: Tracked_events.Adapter,
  private val tracked_performersAdapter: Tracked_performers.Adapter,
  private val tracked_venuesAdapter: Tracked_venues.Adapter,
) : TransacterImpl(driver) {
  /**
   * One row made from three scalar subqueries. The query listens on all three tables, so a write
   * to any of them runs it again. The non-null assertions hold because count(*) never yields NULL
   * and an empty table counts 0. For example, 2 performers, no venues and 5 events reach the
   * mapper as (2, 0, 5).
   */
  public fun <T : Any> queryTrackedCount(mapper: (performer_count: Long, venue_count: Long,
      event_count: Long) -> T): Query<T> = Query(-1_718_622_150, arrayOf("tracked_performers",
      "tracked_venues", "tracked_events"), driver, "tracking_database.sq", "queryTrackedCount",
      "SELECT (SELECT count(*) from tracked_performers) as performer_count,\n(SELECT count(*) from tracked_venues) as venue_count,\n(SELECT count(*) from tracked_events) as event_count") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  /**
   * The default mapper renames the snake_case columns to the camelCase fields of
   * QueryTrackedCount.
   */
  public fun queryTrackedCount(): Query<QueryTrackedCount> = queryTrackedCount { performer_count,
      venue_count, event_count ->
    QueryTrackedCount(
      performersCount = performer_count,
      venuesCount = venue_count,
      eventsCount = event_count
    )
  }

  /**
   * UPPER(name) makes ASCII case not matter in the sort, so "abba" comes before "Beck". Plain
   * binary order would put "Beck" first. Rows whose name is NULL sort first in ascending order. A
   * NULL json column reaches the mapper as null and is not decoded.
   */
  public fun <T : Any> allTrackedPerformers(mapper: (json: TrackedPerformer?) -> T): Query<T> =
      Query(1_983_683_015, arrayOf("tracked_performers"), driver, "tracking_database.sq",
      "allTrackedPerformers", "SELECT json\nFROM tracked_performers\nORDER BY UPPER(name) ASC") { cursor ->
    mapper(
      cursor.getString(0)?.let { tracked_performersAdapter.jsonAdapter.decode(it) }
    )
  }

  public fun allTrackedPerformers(): Query<AllTrackedPerformers> =
      allTrackedPerformers(
    ::AllTrackedPerformers
  )

  /**
   * Same ordering and NULL handling as allTrackedPerformers, applied to tracked_venues.
   */
  public fun <T : Any> allTrackedVenues(mapper: (json: TrackedVenue?) -> T): Query<T> =
      Query(-1_766_638_615, arrayOf("tracked_venues"), driver, "tracking_database.sq",
      "allTrackedVenues", "SELECT json\nFROM tracked_venues\nORDER BY UPPER(name) ASC") { cursor ->
    mapper(
      cursor.getString(0)?.let { tracked_venuesAdapter.jsonAdapter.decode(it) }
    )
  }

  public fun allTrackedVenues(): Query<AllTrackedVenues> = allTrackedVenues(
    ::AllTrackedVenues
  )

  /**
   * The columns are named, json, _id and date in that order, as the mapper reads them by
   * position. SQLite sorts NULL below every value, so events with no date come last.
   */
  public fun <T : Any> allTrackedEvents(mapper: (json: TrackedEvent?, _id: Long,
      date: Date?) -> T): Query<T> =
      Query(-628_159_322, arrayOf("tracked_events"), driver, "tracking_database.sq",
      "allTrackedEvents",
      "SELECT json, _id, date\nFROM tracked_events\nORDER BY tracked_events.date DESC") { cursor ->
    mapper(
      cursor.getString(0)?.let { tracked_eventsAdapter.jsonAdapter.decode(it) },
      cursor.getLong(1)!!,
      cursor.getString(2)?.let { tracked_eventsAdapter.dateAdapter.decode(it) }
    )
  }

  public fun allTrackedEvents(): Query<AllTrackedEvents> = allTrackedEvents(
    ::AllTrackedEvents
  )

  /**
   * last_insert_rowid() is per connection and returns the rowid of the most recent successful
   * INSERT on it, or 0 if there has been none. Read it right after the insert, on the same
   * connection. No write notifies this query.
   */
  public fun rowId(): Query<Long> = Query(404_647_726, emptyArray(), driver, "tracking_database.sq",
      "rowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * With no column list, the three values bind by table column order: id, name, json.
   */
  public fun insertTrackedPerformer(
    id: Long?,
    name: String?,
    json: TrackedPerformer?,
  ) {
    // The final 3 is the number of bound parameters and must match the three placeholders.
    driver.execute(540_044_638, """
    |INSERT INTO tracked_performers
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindLong(0, id)
      bindString(1, name)
      // Only a non-null model is encoded. A null is stored as SQL NULL and reads back as null in
      // allTrackedPerformers.
      bindString(2, json?.let { tracked_performersAdapter.jsonAdapter.encode(it) })
    }
    // Notifying after execute means listeners run again only once the row is written. The table
    // name reaches allTrackedPerformers, queryTrackedCount and isTrackingPerformer.
    notifyQueries(540_044_638) { emit -> emit("tracked_performers") }
  }

  public fun insertTrackedVenue(
    id: Long?,
    name: String?,
    json: TrackedVenue?,
  ) {
    driver.execute(-296_321_025, """
    |INSERT INTO tracked_venues
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindLong(0, id)
      bindString(1, name)
      bindString(2, json?.let { tracked_venuesAdapter.jsonAdapter.encode(it) })
    }
    notifyQueries(-296_321_025) { emit -> emit("tracked_venues") }
  }

  /**
   * Four positional values, so tracked_events must keep its column order of _id, title, date,
   * json.
   */
  public fun insertTrackedEvent(
    _id: Long?,
    title: String?,
    date: Date?,
    json: TrackedEvent?,
  ) {
    driver.execute(-311_523_286, """
    |INSERT INTO tracked_events
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindLong(0, _id)
      bindString(1, title)
      // The date is stored as text from dateAdapter. allTrackedEvents sorts on that text, so the
      // event order follows the text order of this encoding.
      bindString(2, date?.let { tracked_eventsAdapter.dateAdapter.encode(it) })
      bindString(3, json?.let { tracked_eventsAdapter.jsonAdapter.encode(it) })
    }
    notifyQueries(-311_523_286) { emit -> emit("tracked_events") }
  }

  public fun removeTrackedPerformer(id: Long) {
    // Deleting an id that is not present changes no rows and raises no error, but the notification
    // below still fires.
    driver.execute(-1_745_021_418, """
    |DELETE FROM tracked_performers
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(0, id)
    }
    notifyQueries(-1_745_021_418) { emit -> emit("tracked_performers") }
  }

  public fun removeTrackedVenue(id: Long) {
    driver.execute(1_887_716_535, """
    |DELETE FROM tracked_venues
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(0, id)
    }
    notifyQueries(1_887_716_535) { emit -> emit("tracked_venues") }
  }

  /**
   * Events are keyed by _id, unlike performers and venues, which use id.
   */
  public fun removeTrackedEvent(_id: Long) {
    driver.execute(1_872_514_274, """
    |DELETE FROM tracked_events
    |WHERE _id = ?
    """.trimMargin(), 1) {
      bindLong(0, _id)
    }
    notifyQueries(1_872_514_274) { emit -> emit("tracked_events") }
  }

  /**
   * Clearing a table changes every tracking check and count that reads it.
   */
  public fun removeTrackedPerformers() {
    // Zero parameters, so no binder block is passed.
    driver.execute(-117_112_096, """DELETE FROM tracked_performers""", 0)
    notifyQueries(-117_112_096) { emit -> emit("tracked_performers") }
  }

  public fun removeTrackedVenues() {
    driver.execute(178_455_007, """DELETE FROM tracked_venues""", 0)
    notifyQueries(178_455_007) { emit -> emit("tracked_venues") }
  }

  public fun removeTrackedEvents() {
    driver.execute(-292_815_084, """DELETE FROM tracked_events""", 0)
    notifyQueries(-292_815_084) { emit -> emit("tracked_events") }
  }

  /**
   * A subclass is needed here because the query carries its bound id. It registers listeners only
   * on tracked_performers, so only writes to that table make it run again.
   */
  private inner class IsTrackingPerformerQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("tracked_performers", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("tracked_performers", listener = listener)
    }

    /**
     * Runs each time results are requested, binding the id held by this instance. count(id) gives
     * 0 when the performer is absent and the number of matching rows otherwise. For example, id 42
     * stored once gives 1.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_068_571_226, """
    |SELECT count(id)
    |FROM tracked_performers
    |WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    /**
     * Used as the query's label and holds no query state.
     */
    override fun toString(): String = "tracking_database.sq:isTrackingPerformer"
  }

  /**
   * The count is never NULL, so the assertion holds. A result of 0 means not tracked.
   */
  public fun isTrackingPerformer(id: Long): Query<Long> = IsTrackingPerformerQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Same pattern as IsTrackingPerformerQuery, with listeners and the count both on tracked_venues.
   */
  private inner class IsTrackingVenueQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("tracked_venues", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("tracked_venues", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_328_784_313, """
    |SELECT count(id)
    |FROM tracked_venues
    |WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "tracking_database.sq:isTrackingVenue"
  }

  /**
   * Yields 0 when no venue row has this id.
   */
  public fun isTrackingVenue(id: Long): Query<Long> = IsTrackingVenueQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Keyed by _id to match the tracked_events column used in removeTrackedEvent.
   */
  private inner class IsTrackingEventQuery<out T : Any>(
    public val _id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("tracked_events", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("tracked_events", listener = listener)
    }

    /**
     * count(_id) gives 0 for an absent event, so callers can test the result against zero.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_343_986_574, """
    |SELECT count(_id)
    |FROM tracked_events
    |WHERE _id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, _id)
    }

    override fun toString(): String = "tracking_database.sq:isTrackingEvent"
  }

  /**
   * Because it listens on tracked_events, insertTrackedEvent, removeTrackedEvent and
   * removeTrackedEvents all make this check run again.
   */
  public fun isTrackingEvent(_id: Long): Query<Long> = IsTrackingEventQuery(_id) { cursor ->
    cursor.getLong(0)!!
  }
}
