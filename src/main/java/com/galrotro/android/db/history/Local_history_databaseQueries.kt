package com.galrotro.android.db.history

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class Local_history_databaseQueries(
  driver: SqlDriver,
  private val dbAutocompleteResultAdapter: DbAutocompleteResult.Adapter,
  private val dbLocationAdapter: DbLocation.Adapter,
) : TransacterImpl(driver) {
  /**
   * A NULL locationId matches no row under SQL "= ?", so the count is 0. count(*) always returns
   * one non-null row, which is why the assertion holds.
   */
  public fun hasLocation(locationId: Long?): Query<Long> = HasLocationQuery(locationId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Newest first. The listed table name lets observers of this query be notified when dbLocation
   * changes.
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
   * Count of rows whose resultId equals the argument; 0 means not stored.
   */
  public fun hasSearch(resultId: String): Query<Long> = HasSearchQuery(resultId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * strftime('%s') gives seconds and expiration is in milliseconds, hence the factor of 1000;
   * 1700000000 s compares as 1700000000000. A NULL expiration never expires.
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

  private inner class HasLocationQuery<out T : Any>(
    public val locationId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Keyed on dbLocation, the table the query reads, so writes there notify listeners.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbLocation", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbLocation", listener = listener)
    }

    /**
     * Binds one parameter, at index 0, for the only placeholder.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT count(*) FROM dbLocation WHERE locationId = ?""",
        mapper, 1) {
      bindLong(0, locationId)
    }

    override fun toString(): String = "local_history_database.sq:hasLocation"
  }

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
