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

public class Tracking_databaseQueries(
  driver: AndroidSqliteDriver,
  private val tracked_eventsAdapter: Tracked_events.Adapter,
  private val tracked_performersAdapter: Tracked_performers.Adapter,
  private val tracked_venuesAdapter: Tracked_venues.Adapter,
) : TransacterImpl(driver) {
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

  public fun queryTrackedCount(): Query<QueryTrackedCount> = queryTrackedCount { performer_count,
      venue_count, event_count ->
    QueryTrackedCount(
      performer_count,
      venue_count,
      event_count
    )
  }

  public fun <T : Any> allTrackedPerformers(mapper: (json: TrackedPerformer?) -> T): Query<T> =
      Query(1_983_683_015, arrayOf("tracked_performers"), driver, "tracking_database.sq",
      "allTrackedPerformers", "SELECT *\nFROM tracked_performers") { cursor ->
    mapper(
      cursor.getString(0)?.let { tracked_performersAdapter.jsonAdapter.decode(it) }
    )
  }

  public fun allTrackedPerformers(): Query<AllTrackedPerformers> =
      allTrackedPerformers(
    ::AllTrackedPerformers
  )

  public fun <T : Any> allTrackedVenues(mapper: (json: TrackedVenue?) -> T): Query<T> =
      Query(-1_766_638_615, arrayOf("tracked_venues"), driver, "tracking_database.sq",
      "allTrackedVenues", "SELECT *\nFROM tracked_venues") { cursor ->
    mapper(
      cursor.getString(0)?.let { tracked_venuesAdapter.jsonAdapter.decode(it) }
    )
  }

  public fun allTrackedVenues(): Query<AllTrackedVenues> = allTrackedVenues(
    ::AllTrackedVenues
  )

  /**
   * SELECT * is read by position, so the table must keep json, _id and last_seen as its first
   * three columns in that order. SQLite sorts NULL below every value, so events with no last_seen
   * come last.
   */
  public fun <T : Any> allTrackedEvents(mapper: (json: TrackedEvent?, _id: Long,
      last_seen: Date?) -> T): Query<T> =
      Query(-628_159_322, arrayOf("tracked_events"), driver, "tracking_database.sq",
      "allTrackedEvents",
      "SELECT *\nFROM tracked_events\nORDER BY tracked_events.last_seen DESC") { cursor ->
    mapper(
      cursor.getString(0)?.let { tracked_eventsAdapter.jsonAdapter.decode(it) },
      cursor.getLong(1)!!,
      cursor.getString(2)?.let { tracked_eventsAdapter.dateAdapter.decode(it) }
    )
  }

  public fun allTrackedEvents(): Query<AllTrackedEvents> = allTrackedEvents(
    ::AllTrackedEvents
  )

  private inner class IsTrackingPerformerQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // Only tracked_performers changes invalidate this query, because it reads no other table.
    override fun addListener(listener: Listener) {
      driver.addListener(arrayOf("tracked_performers"), listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(arrayOf("tracked_performers"), listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_068_571_226, """
    |SELECT count(id)
    |FROM tracked_performers
    |WHERE id = ?
    """.trimMargin(), mapper, 1) {
      // Index 0 binds the single ? placeholder declared by the parameter count of 1.
      bindLong(0, id)
    }

    override fun toString(): String = "tracking_database.sq:isTrackingPerformer"
  }

  /**
   * This is a row count, not a boolean. 0 means the performer is not tracked, and a value above 1
   * would mean duplicate ids.
   */
  public fun isTrackingPerformer(id: Long): Query<Long> = IsTrackingPerformerQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  private inner class IsTrackingVenueQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(arrayOf("tracked_venues"), listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(arrayOf("tracked_venues"), listener)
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

  public fun isTrackingVenue(id: Long): Query<Long> = IsTrackingVenueQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  private inner class IsTrackingEventQuery<out T : Any>(
    public val _id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(arrayOf("tracked_events"), listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(arrayOf("tracked_events"), listener)
    }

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

  public fun isTrackingEvent(_id: Long): Query<Long> = IsTrackingEventQuery(_id) { cursor ->
    cursor.getLong(0)!!
  }
}
