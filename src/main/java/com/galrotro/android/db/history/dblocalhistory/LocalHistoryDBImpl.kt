/*
 * Defines the local history SQLite database on the Android SQLDelight driver. It has two parts:
 * the database object that hands out the generated query class, and the schema that builds a new
 * file or upgrades an older one. A new file gets the autocomplete-result and location tables with
 * their indexes at version 5. An older file is walked forward one version step at a time, and
 * migrate slots caller callbacks in between the steps.
 */
package com.galrotro.android.db.history.dblocalhistory

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.galrotro.android.db.history.DbAutocompleteResult
import com.galrotro.android.db.history.DbLocation
import com.galrotro.android.db.history.LocalHistoryDB
import com.galrotro.android.db.history.Local_history_databaseQueries

/**
 * Transactions opened through this object and the queries below share one driver, so query calls
 * made inside transaction { } join that transaction.
 */
public class LocalHistoryDBImpl(
  driver: AndroidSqliteDriver,
  dbAutocompleteResultAdapter: DbAutocompleteResult.Adapter,
  locationAdapter: DbLocation.Adapter,
) : TransacterImpl(driver), LocalHistoryDB {
  /**
   * The two adapters convert the custom column types of the autocomplete-result and location
   * tables.
   */
  public override val local_history_databaseQueries: Local_history_databaseQueries =
      Local_history_databaseQueries(driver, dbAutocompleteResultAdapter, locationAdapter)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Raise this together with a new guarded step block in migrate.
    public override val version: Long
      get() = 5

    // Builds the current layout directly for a new file, without passing through the migration
    // steps.
    public override fun create(driver: AndroidSqliteDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE dbAutocompleteResult (
          |    resultId TEXT,
          |    result TEXT,
          |    expiration INTEGER,
          |    _id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    createdAt INTEGER,
          |    updatedAt INTEGER
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE dbLocation (
          |    locationId INTEGER,
          |    location TEXT,
          |    _id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    createdAt INTEGER,
          |    updatedAt INTEGER
          |)
          """.trimMargin(), 0)
      driver.execute(null, "CREATE INDEX dbAutocompleteResult_resultId_idx ON dbAutocompleteResult ( resultId )",
          0)
      driver.execute(null, "CREATE INDEX dbAutocompleteResult__id_idx ON dbAutocompleteResult ( _id )", 0)
      driver.execute(null, "CREATE INDEX dbLocation__id_idx ON dbLocation ( _id )", 0)
      driver.execute(null, "CREATE INDEX dbLocation_locationId_idx ON dbLocation ( locationId )", 0)
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: AndroidSqliteDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Holds the version the file has reached so far; each callback and the step blocks below
      // advance from it.
      var lastVersion = oldVersion
      // Callbacks run in ascending version order. Built-in steps up to each callback's version run
      // before it, and lastVersion then moves past its version. For example, old 2, new 5 and a
      // callback at 3 run the 2→3 and 3→4 blocks, then the callback, then the 4→5 block.
      callbacks.filter { it.afterVersion in oldVersion..(newVersion - 1) }
          .sortedBy { it.afterVersion }
          .forEach { callback ->
            migrate(driver, lastVersion, callback.afterVersion + 1)
            callback.block(driver)
            lastVersion = callback.afterVersion + 1
          }
      // Skipped when callbacks already carried the file to newVersion. Each block below runs only
      // when the range from lastVersion to newVersion crosses its step, so old 3, new 5 runs the
      // 3→4 and 4→5 blocks and nothing else.
      if (lastVersion < newVersion) {
        if (lastVersion <= 1 && newVersion > 1) {
          driver.execute(null, """
              |CREATE TABLE dbrecentlyviewed (
              |    resultId TEXT,
              |    result TEXT,
              |    expiration INTEGER,
              |    _id INTEGER PRIMARY KEY AUTOINCREMENT,
              |    createdAt INTEGER,
              |    updatedAt INTEGER
              |)
              """.trimMargin(), 0)
          driver.execute(null, "CREATE INDEX dbrecentlyviewed_resultId_idx ON dbrecentlyviewed ( resultId )",
              0)
        }
        if (lastVersion <= 2 && newVersion > 2) {
          driver.execute(null, "DROP TABLE IF EXISTS dbSavedFilters", 0)
        }
        // The 3→4 step drops any earlier dbSavedFilters first, so its CREATE TABLE cannot fail on
        // an existing table.
        if (lastVersion <= 3 && newVersion > 3) {
          driver.execute(null, "DROP TABLE IF EXISTS dbSavedFilters", 0)
          driver.execute(null, """
              |CREATE TABLE dbSavedFilters (
              |    eventId TEXT NOT NULL PRIMARY KEY,
              |    price TEXT,
              |    perks TEXT,
              |    sections TEXT,
              |    primaryOnly INTEGER,
              |    hideObstructed INTEGER,
              |    adaSeatTypes Text,
              |    packages TEXT,
              |    expiration INTEGER NOT NULL
              |)
              """.trimMargin(), 0)
        }
        if (lastVersion <= 4 && newVersion > 4) {
          driver.execute(null, "DROP TABLE IF EXISTS dbSavedFilters", 0)
        }
      }
      return QueryResult.Unit
    }
  }
}
