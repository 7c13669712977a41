/*
 * Implements the SQLDelight TrackingDB database on an Android SQLite driver. The class gets
 * transaction handling from TransacterImpl and exposes one query object built from the same driver
 * and the three column adapters. The nested Schema object creates four tables at version 5. On
 * upgrade, migrate runs only the caller's AfterVersion callbacks, in version order.
 */
package com.galrotro.android.db.tracking.dbtracking

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import com.galrotro.android.db.tracking.Tracked_events
import com.galrotro.android.db.tracking.Tracked_performers
import com.galrotro.android.db.tracking.Tracked_venues
import com.galrotro.android.db.tracking.TrackingDB
import com.galrotro.android.db.tracking.Tracking_databaseQueries

internal class TrackingDBImpl(
    driver: AndroidSqliteDriver,
    trackedEventsAdapter: Tracked_events.Adapter,
    trackedPerformersAdapter: Tracked_performers.Adapter,
    trackedVenuesAdapter: Tracked_venues.Adapter,
) : TransacterImpl(driver), TrackingDB {
  /**
   * Built once at construction on the same driver, so its queries take part in transactions opened
   * through this class. Adapters exist only for the three tracked tables; saved_calendar_events
   * has none.
   */
  override val tracking_databaseQueries: Tracking_databaseQueries = Tracking_databaseQueries(
    driver = driver, tracked_eventsAdapter = trackedEventsAdapter,
    tracked_performersAdapter = trackedPerformersAdapter, tracked_venuesAdapter =
        trackedVenuesAdapter)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // The driver compares this constant with the stored database version to decide whether to call
    // create or migrate.
    override val version: Long
      get() = 5

    override fun create(driver: AndroidSqliteDriver): QueryResult.Value<Unit> {
      // A null identifier means the statement is not cached, and 0 is the number of bound
      // parameters.
      driver.execute(null, """
          |CREATE TABLE saved_calendar_events (
          |    _id INTEGER PRIMARY KEY,
          |    calendar_event_id INTEGER,
          |    calendar_id INTEGER
          |)
          """.trimMargin(), 0)
      // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so an insert without _id or id
      // gets a key assigned.
      driver.execute(null, """
          |CREATE TABLE tracked_events (
          |    _id INTEGER PRIMARY KEY,
          |    title TEXT,
          |    date TEXT,
          |    json TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE tracked_performers (
          |    id INTEGER PRIMARY KEY,
          |    name TEXT,
          |    json TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE tracked_venues (
          |    id INTEGER PRIMARY KEY,
          |    name TEXT,
          |    json TEXT
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    override fun migrate(
      driver: AndroidSqliteDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion
    ): QueryResult.Value<Unit> {
      var lastVersion = oldVersion
      // Keeps callbacks whose afterVersion lies in oldVersion..newVersion-1 and runs them in
      // ascending order. Example: oldVersion 3, newVersion 5 and callbacks at 2, 3, 4 and 5 keep 3
      // and 4, run 3 then 4, and leave lastVersion at 5. When oldVersion equals newVersion the
      // range is empty and nothing runs.
      callbacks.filter { it.afterVersion in oldVersion..(newVersion - 1) }.sortedBy(AfterVersion::afterVersion).forEach { callback -> callback.block(driver); lastVersion = callback.afterVersion + 1 }
      // Holds when no callback covers the last steps; for example, a single callback at 3 leaves
      // lastVersion 4 below 5. The block is empty, so nothing further runs.
      if(lastVersion < newVersion) {
        // No schema migrations are defined for the remaining versions.
      }
      return QueryResult.Unit
    }
  }
}
