/*
 * Runs the SQL for two history tables, recent autocomplete results and recent city locations,
 * binding parameters and decoding JSON columns through the two adapters passed in. Read methods
 * return Query objects that re-run when their table is notified. Each write calls notifyQueries
 * with its table name after executing, so listeners of that table refresh. Timestamps are whole
 * epoch seconds times 1000, so rows written in the same second tie on updatedAt.
 */
package com.galrotro.android.db.history

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.model.CityLocation

public class Local_history_databaseQueries(
  driver: SqlDriver,
  private val dbAutocompleteResultAdapter: DbAutocompleteResult.Adapter,
  private val dbLocationAdapter: DbLocation.Adapter,
) : TransacterImpl(driver) {
  /**
   * A NULL locationId is matched with IS, so a stored null id counts too. count(*) always returns
   * one non-null row, which is why the assertion holds.
   */
  public fun hasLocation(locationId: Long?): Query<Long> = HasLocationQuery(locationId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Rows come newest first by updatedAt. A null column gives a null location; otherwise the JSON
   * is decoded.
   */
  public fun allLocations(): Query<AllLocations> = Query(-753_483_196, arrayOf("dbLocation"),
      driver, "local_history_database.sq", "allLocations",
      """
  |SELECT location FROM dbLocation
  |ORDER BY updatedAt DESC
  """.trimMargin()) { cursor ->
    AllLocations(
      cursor.getString(0)?.let {
          dbLocationAdapter.locationAdapter.decode(it) },
    )
  }

  /**
   * Unlike hasLocation, the id is non-null and matched with =, so the SQL text never changes.
   */
  public fun hasSearch(resultId: String): Query<Long> = HasSearchQuery(resultId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Expiration is compared with now in epoch milliseconds: a row with expiration 5000 is listed
   * only while now is below 5000 ms, and a null one never expires. Expired rows stay stored until
   * a trim or delete removes them.
   */
  public fun validAutocompleteResults(): Query<ValidAutocompleteResults> = Query(1_150_089_817,
      arrayOf("dbAutocompleteResult"), driver, "local_history_database.sq",
      "validAutocompleteResults",
      """
  |SELECT result, updatedAt
  |FROM dbAutocompleteResult
  |WHERE expiration > strftime('%s', 'now') * 1000 OR expiration IS NULL
  |ORDER BY updatedAt DESC
  """.trimMargin()) { cursor ->
    ValidAutocompleteResults(
      cursor.getString(0)?.let {
          dbAutocompleteResultAdapter.resultAdapter.decode(it) },
      cursor.getLong(1)
    )
  }

  /**
   * changes() counts rows touched by the latest write on the same connection, so it has to run
   * right after that write, for example in one transaction. It listens to no table.
   */
  public fun selectChanges(): Query<Long> = Query(-1_524_571_264, emptyArray(), driver,
      "local_history_database.sq", "selectChanges", "SELECT changes()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * createdAt and updatedAt start equal. A null location is stored as NULL, not encoded.
   */
  public fun addLocation(locationId: Long?, location: CityLocation?) {
    driver.execute(-895_336_689, """
    |INSERT INTO dbLocation(locationId, location, _id, createdAt, updatedAt)
    |VALUES (?, ?, NULL, strftime('%s', 'now') * 1000, strftime('%s', 'now') * 1000)
    """.trimMargin(), 2) {
      bindLong(0, locationId)
      bindString(1, location?.let { dbLocationAdapter.locationAdapter.encode(it) })
    }
    // Location writes refresh only the location queries.
    notifyQueries(-895_336_689) { emit -> emit("dbLocation") }
  }

  public fun addSearch(
    resultId: String?,
    dto: RecentsDto<ApiSearchResult>,
    expiration: Long?,
  ) {
    // INSERT OR REPLACE removes any row that would break a uniqueness constraint before inserting,
    // so a replaced entry also gets a fresh createdAt.
    driver.execute(440_472_450, """
    |INSERT OR REPLACE INTO dbAutocompleteResult(resultId, result, expiration, _id, createdAt, updatedAt)
    |VALUES (?, ?, ?, NULL, strftime('%s', 'now') * 1000, strftime('%s', 'now') * 1000)
    """.trimMargin(), 3) {
      bindString(0, resultId)
      bindString(1, dbAutocompleteResultAdapter.resultAdapter.encode(dto))
      bindLong(2, expiration)
    }
    notifyQueries(440_472_450) { emit -> emit("dbAutocompleteResult") }
  }

  public fun deleteSearch(resultId: String?) {
    // The identifier is null because the SQL text differs with resultId. Null uses IS so a stored
    // null matches, since = NULL matches nothing.
    driver.execute(null, """
    |DELETE FROM dbAutocompleteResult
    |WHERE resultId ${ if (resultId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindString(0, resultId)
    }
    notifyQueries(-1_424_938_310) { emit -> emit("dbAutocompleteResult") }
  }

  /**
   * Keeps only the 10 most recently updated rows that are unexpired or have no expiration, and
   * deletes the rest, expired rows included.
   */
  public fun trimExpiredSearches() {
    // Example: with 12 unexpired rows and 3 expired ones, the subquery keeps the newest 10, so 5
    // rows are deleted.
    driver.execute(-935_115_598, """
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
    notifyQueries(-935_115_598) { emit -> emit("dbAutocompleteResult") }
  }

  public fun trimLocations() {
    // Keeps the five newest locations. With 7 rows, the 2 oldest go, and same-second ties fall in
    // no set order.
    driver.execute(328_858_293, """
    |DELETE FROM dbLocation
    |WHERE _id NOT IN
    |(SELECT _id FROM dbLocation ORDER BY updatedAt DESC LIMIT 5)
    """.trimMargin(), 0)
    notifyQueries(328_858_293) { emit -> emit("dbLocation") }
  }

  public fun truncateSearches() {
    driver.execute(1_471_936_483, """DELETE FROM dbAutocompleteResult""", 0)
    notifyQueries(1_471_936_483) { emit -> emit("dbAutocompleteResult") }
  }

  public fun updateLocation(locationId: Long?) {
    // Moves matching rows to the front of allLocations and shields them from trimLocations.
    // createdAt is kept, and an unknown id changes nothing.
    driver.execute(null, """
    |UPDATE dbLocation
    |SET updatedAt = strftime('%s', 'now') * 1000
    |WHERE locationId ${ if (locationId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindLong(0, locationId)
    }
    notifyQueries(369_433_957) { emit -> emit("dbLocation") }
  }

  public fun updateSearch(resultId: String?) {
    driver.execute(null, """
    |UPDATE dbAutocompleteResult
    |SET updatedAt = strftime('%s', 'now') * 1000
    |WHERE resultId ${ if (resultId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindString(0, resultId)
    }
    notifyQueries(-1_605_136_552) { emit -> emit("dbAutocompleteResult") }
  }

  /**
   * A Query subclass is used because the SQL varies with locationId. Its listeners attach under
   * dbLocation, so any write that emits that table re-runs it.
   */
  private inner class HasLocationQuery<out T : Any>(
    public val locationId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbLocation", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbLocation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT count(*) FROM dbLocation WHERE locationId ${ if (locationId == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindLong(0, locationId)
    }

    override fun toString(): String = "local_history_database.sq:hasLocation"
  }

  /**
   * Listens on dbAutocompleteResult, so addSearch, deletes and trims re-run the count.
   */
  private inner class HasSearchQuery<out T : Any>(
    public val resultId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbAutocompleteResult", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbAutocompleteResult", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
    |SELECT count(*)
    |FROM dbAutocompleteResult
    |WHERE resultId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, resultId)
    }

    override fun toString(): String = "local_history_database.sq:hasSearch"
  }
}
