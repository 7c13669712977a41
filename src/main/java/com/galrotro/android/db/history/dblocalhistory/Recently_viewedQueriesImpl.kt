/*
 * Keeps a recently-viewed history table, reading and writing it through a SQL driver and using the
 * database's adapter to turn the stored result column into a RecentsDto and back. Each read method
 * builds a Query that registers in one of four listener lists. Each write runs its statement and
 * then notifies the validRecentlyViewedResults, hasViewed and allRecents lists so their listeners
 * re-run. None of these writes notify selectChanges. Every query has a generic mapper overload,
 * plus a plain overload that copies the columns into a row type.
 */
package com.galrotro.android.db.history.dblocalhistory

import com.galrotro.android.db.history.Dbrecentlyviewed
import com.galrotro.android.db.history.Recently_viewedQueries
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.db.history.ValidRecentlyViewedResults
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.`internal`.copyOnWriteList

@Suppress("NAME_SHADOWING")
private class Recently_viewedQueriesImpl(
  private val database: LocalHistoryDBImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), Recently_viewedQueries {
  /**
   * Listener lists are shared between the Query objects and notifyQueries, so they use
   * copy-on-write lists that can be iterated while listeners are being added or removed.
   */
  internal val validRecentlyViewedResults: MutableList<Query<*>>  = copyOnWriteList()

  internal val selectChanges: MutableList<Query<*>>  = copyOnWriteList()

  internal val hasViewed: MutableList<Query<*>>  = copyOnWriteList()

  internal val allRecents: MutableList<Query<*>>  = copyOnWriteList()

  /**
   * The SQL text changes with resultId: "IS ?" for null and "= ?" otherwise, because "= NULL"
   * matches no rows in SQL. Since there are two texts, no statement identifier is passed to the
   * driver.
   */
  private inner class HasViewedQuery<out T : Any>(
    public val resultId: String?,
    public val mapper: (SqlCursor) -> T
  ) : Query<T>(hasViewed, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT count(*)
    |FROM dbrecentlyviewed
    |WHERE resultId ${ if (resultId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindString(1, resultId)
    }

    public override fun toString(): String = "recently_viewed.sq:hasViewed"
  }

  /**
   * Expiration is stored in milliseconds, but strftime('%s') gives seconds, so the result is
   * multiplied by 1000. At 1,000 s, a row expiring at 999,999 ms is excluded. Rows with a NULL
   * expiration never expire. Newest updatedAt comes first.
   */
  public override fun <T : Any> validRecentlyViewedResults(mapper: (
    result: RecentsDto?,
    updatedAt: Long?
  ) -> T): Query<T> = Query(1006297016, validRecentlyViewedResults, driver, "recently_viewed.sq",
      "validRecentlyViewedResults", """
  |SELECT result, updatedAt
  |FROM dbrecentlyviewed
  |WHERE expiration > strftime('%s', 'now') * 1000 OR expiration IS NULL
  |ORDER BY updatedAt DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)?.let {
          // A NULL result column stays null and never reaches the adapter.
          database.dbrecentlyviewedAdapter.resultAdapter.decode(it) },
      cursor.getLong(1)
    )
  }

  public override fun validRecentlyViewedResults(): Query<ValidRecentlyViewedResults> = validRecentlyViewedResults { result, updatedAt ->
    ValidRecentlyViewedResults(
      result,
      updatedAt
    )
  }

  /**
   * count(*) always returns exactly one row with a non-null value, so the !! cannot fail.
   */
  public override fun <T : Any> hasViewed(resultId: String?, mapper: (_c0: Long) -> T): Query<T> =
      HasViewedQuery(resultId) { cursor ->
    mapper(
      cursor.getLong(0)!!
    )
  }

  public override fun hasViewed(resultId: String?): Query<Long> = hasViewed(resultId) { _c0 ->
    _c0
  }

  /**
   * SQLite's changes() reports the rows affected by the most recent write on the same connection,
   * so it is only meaningful straight after a write.
   */
  public override fun <T : Any> selectChanges(mapper: (_c0: Long) -> T): Query<T> =
      Query(-221391715, selectChanges, driver, "recently_viewed.sq", "selectChanges", "SELECT changes()") { cursor ->
    mapper(
      cursor.getLong(0)!!
    )
  }

  public override fun selectChanges(): Query<Long> = selectChanges { _c0 ->
    _c0
  }

  /**
   * SELECT * is read by position 0 through 5, so the table's column order must match this mapper's
   * parameter order.
   */
  public override fun <T : Any> allRecents(mapper: (
    resultId: String?,
    result: RecentsDto?,
    expiration: Long?,
    _id: Long,
    createdAt: Long?,
    updatedAt: Long?
  ) -> T): Query<T> = Query(41875154, allRecents, driver, "recently_viewed.sq", "allRecents", """
  |SELECT *
  |FROM dbrecentlyviewed
  |ORDER BY updatedAt DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)?.let {
          database.dbrecentlyviewedAdapter.resultAdapter.decode(it) },
      cursor.getLong(2),
      cursor.getLong(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)
    )
  }

  public override fun allRecents(): Query<Dbrecentlyviewed> = allRecents { resultId, result,
      expiration, _id, createdAt, updatedAt ->
    Dbrecentlyviewed(
      resultId,
      result,
      expiration,
      _id,
      createdAt,
      updatedAt
    )
  }

  public override fun addRecentlyViewed(
    resultId: String?,
    result: RecentsDto?,
    expiration: Long?
  ): Unit {
    // _id is bound as NULL so a new id is assigned. If a constraint conflicts, REPLACE deletes the
    // old row, so createdAt is reset to now as well.
    driver.execute(41031619, """
    |INSERT OR REPLACE INTO dbrecentlyviewed(resultId, result, expiration, _id, createdAt, updatedAt)
    |VALUES (?, ?, ?, NULL, strftime('%s', 'now') * 1000, strftime('%s', 'now') * 1000)
    """.trimMargin(), 3) {
      bindString(1, resultId)
      bindString(2, result?.let { database.dbrecentlyviewedAdapter.resultAdapter.encode(it) })
      bindLong(3, expiration)
    }
    // The notification runs after the insert, so listeners re-query and see the new row.
    notifyQueries(41031619, {
      database.recently_viewedQueries.validRecentlyViewedResults + database.recently_viewedQueries.hasViewed +
          database.recently_viewedQueries.allRecents })
  }

  public override fun updateRecent(resultId: String?): Unit {
    // Only updatedAt is changed, which moves the row to the top of both ordered queries without
    // touching its expiration.
    driver.execute(null, """
    |UPDATE dbrecentlyviewed
    |SET updatedAt = strftime('%s', 'now') * 1000
    |WHERE resultId ${ if (resultId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindString(1, resultId)
    }
    notifyQueries(-483301554, {
      database.recently_viewedQueries.validRecentlyViewedResults + database.recently_viewedQueries.hasViewed +
          database.recently_viewedQueries.allRecents })
  }

  public override fun deleteRecent(resultId: String?): Unit {
    driver.execute(null, """
    |DELETE FROM dbrecentlyviewed
    |WHERE resultId ${ if (resultId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindString(1, resultId)
    }
    notifyQueries(-303103312, {
      database.recently_viewedQueries.validRecentlyViewedResults + database.recently_viewedQueries.hasViewed +
          database.recently_viewedQueries.allRecents })
  }

  public override fun truncateRecents(): Unit {
    // Deletes every row, expired or not.
    driver.execute(-812339672, """DELETE FROM dbrecentlyviewed""", 0)
    notifyQueries(-812339672, {
      database.recently_viewedQueries.validRecentlyViewedResults + database.recently_viewedQueries.hasViewed +
          database.recently_viewedQueries.allRecents })
  }

  public override fun trimExpiredRecents(): Unit {
    // Keeps only the ten newest unexpired rows. With 12 valid rows and 3 expired rows, 5 rows are
    // deleted: the 3 expired ones and the 2 oldest valid ones.
    driver.execute(-1734203745, """
    |DELETE FROM dbrecentlyviewed
    |WHERE _id NOT IN
    |(
    |    --- Top 10 non-expired items
    |    SELECT _id
    |    FROM dbrecentlyviewed
    |    WHERE expiration > strftime('%s', 'now') * 1000 OR expiration IS NULL
    |    ORDER BY updatedAt
    |    DESC LIMIT 10
    |)
    """.trimMargin(), 0)
    notifyQueries(-1734203745, {
      database.recently_viewedQueries.validRecentlyViewedResults + database.recently_viewedQueries.hasViewed +
          database.recently_viewedQueries.allRecents })
  }
}
