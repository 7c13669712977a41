/*
 * Keeps a local history of searched autocomplete results and city locations in SQLite through
 * SQLDelight. Each write runs one statement on the shared driver and then notifies the listener
 * lists of the reads it can change. Search writes refresh the four search lists, and location
 * writes refresh the two location lists. Read methods build Query objects tied to those lists, so
 * observers re-run them after a write. Values are stored as JSON strings and decoded by the
 * database's column adapters on read, and timestamps are epoch milliseconds taken from SQLite.
 */
package com.galrotro.android.db.history.dblocalhistory

import com.galrotro.android.db.history.AllLocations
import com.galrotro.android.db.history.Local_history_databaseQueries
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.db.history.ValidAutocompleteResults
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.model.CityLocation
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlCursor

import java.util.concurrent.CopyOnWriteArrayList

internal class Local_history_databaseQueriesImpl(
  val database: LocalHistoryDBImpl,
  val driver: AndroidSqliteDriver,
) : TransacterImpl(driver), Local_history_databaseQueries {
  /**
   * Each list holds the live Query objects of one read, and notifyQueries walks the matching lists
   * so their listeners query again. Copy-on-write lets a notification iterate a list while
   * listeners are being added or removed.
   */
  val validAutocompleteResults = CopyOnWriteArrayList<Query<*>>()

  val selectChanges = CopyOnWriteArrayList<Query<*>>()

  val hasSearch = CopyOnWriteArrayList<Query<*>>()

  val searchCount = CopyOnWriteArrayList<Query<*>>()

  val allSearches = CopyOnWriteArrayList<Query<*>>()

  val allLocations = CopyOnWriteArrayList<Query<*>>()

  val hasLocation = CopyOnWriteArrayList<Query<*>>()

  override fun addLocation(locationId: Long?, location: CityLocation?) {
    // strftime('%s', 'now') yields whole seconds, so every stored time ends in 000, and rows
    // written in the same second tie on updatedAt.
    driver.execute(-895336689, """
    |INSERT INTO dbLocation(locationId, location, _id, createdAt, updatedAt)
    |VALUES (?, ?, NULL, strftime('%s', 'now') * 1000, strftime('%s', 'now') * 1000)
    """.trimMargin(), 2) {
      bindLong(1, locationId)
      // A null location binds NULL. Otherwise the JSON text is stored and later decoded by
      // locationAdapter in allLocations.
      bindString(2, location?.let {GalroTroJson.serializer.encodeToString(
        CityLocation.serializer(), it)})
    }
    // Only the location reads are notified, because a dbLocation insert cannot change any search
    // result.
    notifyQueries(-895336689) {
      database.local_history_databaseQueries.allLocations +
          database.local_history_databaseQueries.hasLocation
    }
  }

  override fun addSearch(
    resultId: String?,
    dto: RecentsDto<ApiSearchResult>,
    expiration: Long?,
  ) {
    // OR REPLACE turns a uniqueness conflict into deleting the old row and inserting a new one, so
    // createdAt is reset along with updatedAt.
    driver.execute(440472450, """
    |INSERT OR REPLACE INTO dbAutocompleteResult(resultId, result, expiration, _id, createdAt, updatedAt)
    |VALUES (?, ?, ?, NULL, strftime('%s', 'now') * 1000, strftime('%s', 'now') * 1000)
    """.trimMargin(), 3) {
      bindString(1, resultId)
      bindString(2, GalroTroJson.serializer.encodeToString(
        RecentsDto.serializer(ApiSearchResult.serializer()), dto))
      bindLong(3, expiration)
    }
    notifyQueries(440472450) {
      database.local_history_databaseQueries.searchCount +
          (database.local_history_databaseQueries.validAutocompleteResults +
          (database.local_history_databaseQueries.hasSearch +
          database.local_history_databaseQueries.allSearches))
    }
  }

  override fun allLocations(): Query<AllLocations> {
    val mapper = { location: CityLocation? -> AllLocations(location) }
    return Query(-753483196, allLocations, driver, "local_history_database.sq", "allLocations", """
    |SELECT location FROM dbLocation
    |ORDER BY updatedAt DESC
    """.trimMargin()) { cursor ->
      mapper(
        cursor.getString(0)?.let { database.dbLocationAdapter.locationAdapter.decode(it) }
      )
    }
  }

  override fun deleteSearch(resultId: String?) {
    // The identifier is null because the SQL text changes with the argument, so no single cached
    // statement fits. In SQL, "= NULL" never matches, so a null resultId switches the comparison
    // to IS.
    driver.execute(null,
        """
    |DELETE FROM dbAutocompleteResult
    |WHERE resultId ${ if (resultId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindString(1, resultId)
    }
    notifyQueries(-1424938310) {
      database.local_history_databaseQueries.searchCount +
          (database.local_history_databaseQueries.validAutocompleteResults +
          (database.local_history_databaseQueries.hasSearch +
          database.local_history_databaseQueries.allSearches))
    }
  }

  /**
   * count(*) always returns exactly one non-null row. The value is 0 when the id is absent, and 1
   * or more when it is present.
   */
  override fun hasLocation(locationId: Long?): Query<Long> = HasLocationQuery(locationId) { cursor ->
    cursor.getLong(0)!!
  }

  override fun hasSearch(resultId: String?): Query<Long> = HasSearchQuery(resultId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * changes() reports the rows touched by the last INSERT, UPDATE or DELETE on this connection, so
   * it must run straight after the write it measures. No write notifies this list.
   */
  override fun selectChanges(): Query<Long> = Query(-1524571264, selectChanges, driver,
      "local_history_database.sq", "selectChanges", "SELECT changes()") { cursor ->
    cursor.getLong(0)!!
  }

  override fun trimExpiredSearches() {
    // This keeps at most the 10 most recently updated rows that are unexpired or have no
    // expiration, and deletes everything else. For example, 12 valid rows plus 3 expired rows
    // leave the 10 newest valid rows, and 5 rows are deleted.
    driver.execute(-935115598, """
    |DELETE FROM dbAutocompleteResult
    |WHERE _id NOT IN
    |(
    |    SELECT _id
    |    FROM dbAutocompleteResult
    |    WHERE expiration > strftime('%s', 'now') * 1000 OR expiration IS NULL
    |    ORDER BY updatedAt
    |    DESC LIMIT 10
    |)
    """.trimMargin(), 0)
    notifyQueries(-935115598) {
      database.local_history_databaseQueries.searchCount +
          (database.local_history_databaseQueries.validAutocompleteResults +
          (database.local_history_databaseQueries.hasSearch +
          database.local_history_databaseQueries.allSearches))
    }
  }

  override fun trimLocations() {
    // This keeps the 5 rows with the latest updatedAt. Inserting a sixth location and then
    // trimming drops the oldest one.
    driver.execute(328858293, """
    |DELETE FROM dbLocation
    |WHERE _id NOT IN
    |(SELECT _id FROM dbLocation ORDER BY updatedAt DESC LIMIT 5)
    """.trimMargin(), 0)
    notifyQueries(328858293) {
      database.local_history_databaseQueries.allLocations +
          database.local_history_databaseQueries.hasLocation
    }
  }

  override fun truncateSearches() {
    driver.execute(1471936483, """DELETE FROM dbAutocompleteResult""", 0)
    notifyQueries(1471936483) {
      database.local_history_databaseQueries.searchCount +
          (database.local_history_databaseQueries.validAutocompleteResults +
          (database.local_history_databaseQueries.hasSearch +
          database.local_history_databaseQueries.allSearches))
    }
  }

  override fun updateLocation(locationId: Long?) {
    // Touching updatedAt moves the location to the front of allLocations. A locationId with no
    // matching row changes nothing, but listeners are still notified.
    driver.execute(null, """
    |UPDATE dbLocation
    |SET updatedAt = strftime('%s', 'now') * 1000
    |WHERE locationId ${ if (locationId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindLong(1, locationId)
    }
    notifyQueries(369433957) {
      database.local_history_databaseQueries.allLocations +
          database.local_history_databaseQueries.hasLocation
    }
  }

  override fun updateSearch(resultId: String?) {
    driver.execute(null,
        """
    |UPDATE dbAutocompleteResult
    |SET updatedAt = strftime('%s', 'now') * 1000
    |WHERE resultId ${ if (resultId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      // Like updateLocation, this reorders the search history, because validAutocompleteResults
      // sorts on updatedAt descending.
      bindString(1, resultId)
    }
    notifyQueries(-1605136552) {
      database.local_history_databaseQueries.searchCount +
          (database.local_history_databaseQueries.validAutocompleteResults +
          (database.local_history_databaseQueries.hasSearch +
          database.local_history_databaseQueries.allSearches))
    }
  }

  /**
   * Rows whose expiration is NULL never expire. Any other row is returned only while its
   * expiration, in milliseconds, is still later than the current time.
   */
  override fun validAutocompleteResults(): Query<ValidAutocompleteResults> {
    val mapper = { result: RecentsDto<ApiSearchResult>?, updatedAt: Long? ->
      ValidAutocompleteResults(result, updatedAt)
    }
    return Query(1150089817, validAutocompleteResults, driver, "local_history_database.sq",
        "validAutocompleteResults", """
    |SELECT result, updatedAt
    |FROM dbAutocompleteResult
    |WHERE expiration > strftime('%s', 'now') * 1000 OR expiration IS NULL
    |ORDER BY updatedAt DESC
    """.trimMargin()) { cursor ->
      mapper(
        cursor.getString(0)?.let { database.dbAutocompleteResultAdapter.resultAdapter.decode(it) },
        cursor.getLong(1)!!
      )
    }
  }

  /**
   * The SQL is rebuilt from locationId on each execute. Because the query is registered in the
   * hasLocation list, location writes re-run it.
   */
  inner class HasLocationQuery<out T : Any>(
    val locationId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(hasLocation, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null,
        "SELECT count(*) FROM dbLocation WHERE locationId ${ if (locationId == null) "IS" else "=" } ?",
        1) {
      bindLong(1, locationId)
    }

    override fun toString(): String = "local_history_database.sq:hasLocation"
  }

  /**
   * This mirrors HasLocationQuery for dbAutocompleteResult. It sits in the hasSearch list, so
   * every search write re-runs its count.
   */
  inner class HasSearchQuery<out T : Any>(
    val resultId: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(hasSearch, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """
    |SELECT count(*)
    |FROM dbAutocompleteResult
    |WHERE resultId ${ if (resultId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindString(1, resultId)
    }

    override fun toString(): String = "local_history_database.sq:hasSearch"
  }
}
