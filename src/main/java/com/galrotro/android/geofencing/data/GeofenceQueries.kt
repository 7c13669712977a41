/*
 * Runs the geofence SQL through a SqlDelight driver. Two reads return Query objects that re-run
 * when listeners are notified, and two writes change PersistableGeofence and then notify that
 * table. The plain select watches only PersistableGeofence, while the tag select joins
 * PersistableTag and watches both tables. Each convenience read passes a constructor lambda to its
 * generic overload. That overload reads cursor columns by position and asserts non-null on every
 * column except expiresAt, loiteringDelayMillis and jsonDocument.
 */
package com.galrotro.android.geofencing.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class GeofenceQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * The lambda arguments come in SELECT order, which is also the PersistableGeofence constructor
   * order, so values pass straight through by position.
   */
  fun selectAllGeofences(): Query<PersistableGeofence> = selectAllGeofences { id, radius,
      latitude, longitude, expiresAt, loiteringDelayMillis, responsivenessMillis, jsonDocument ->
    PersistableGeofence(
      id,
      radius,
      latitude,
      longitude,
      expiresAt,
      loiteringDelayMillis,
      responsivenessMillis,
      jsonDocument
    )
  }

  /**
   * Cursor indices 0 to 7 follow the SELECT list. A null in any column read with !! throws
   * NullPointerException while that row is mapped.
   */
  fun <T : Any> selectAllGeofences(mapper: (
    id: String,
    radius: Double,
    latitude: Double,
    longitude: Double,
    expiresAt: Long?,
    loiteringDelayMillis: Long?,
    responsivenessMillis: Long,
    jsonDocument: String?,
  ) -> T): Query<T> = Query(-1235875374, arrayOf("PersistableGeofence"), driver, "Geofence.sq",
      "selectAllGeofences",
      """
  |SELECT PersistableGeofence.id, PersistableGeofence.radius, PersistableGeofence.latitude, PersistableGeofence.longitude, PersistableGeofence.expiresAt, PersistableGeofence.loiteringDelayMillis, PersistableGeofence.responsivenessMillis, PersistableGeofence.jsonDocument
  |FROM PersistableGeofence
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!,
      cursor.getDouble(2)!!,
      cursor.getDouble(3)!!,
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6)!!,
      cursor.getString(7)
    )
  }

  /**
   * The lambda names its second value tag_ so that it does not shadow the tag argument. Each row
   * carries the tag row's columns followed by the joined geofence columns.
   */
  fun selectGeofencesByTag(tag: String): Query<SelectGeofencesByTag> = selectGeofencesByTag(tag) {
      geofenceId, tag_, id, radius, latitude, longitude, expiresAt, loiteringDelayMillis,
      responsivenessMillis, jsonDocument ->
    SelectGeofencesByTag(
      geofenceId,
      tag_,
      id,
      radius,
      latitude,
      longitude,
      expiresAt,
      loiteringDelayMillis,
      responsivenessMillis,
      jsonDocument
    )
  }

  /**
   * Indices are shifted by two compared with selectAllGeofences because geofenceId and tag come
   * first. For example, radius is index 3 here but index 1 there.
   */
  fun <T : Any> selectGeofencesByTag(tag: String, mapper: (
    geofenceId: String,
    tag: String,
    id: String,
    radius: Double,
    latitude: Double,
    longitude: Double,
    expiresAt: Long?,
    loiteringDelayMillis: Long?,
    responsivenessMillis: Long,
    jsonDocument: String?,
  ) -> T): Query<T> = SelectGeofencesByTagQuery(tag) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getString(9)
    )
  }


  /**
   * Columns follow the INSERT list; indices are 0-based. Both selects read PersistableGeofence, so
   * their listeners are told.
   */
  fun insertGeofence(geofence: PersistableGeofence) {
    driver.execute(743540157,
        """
    |INSERT INTO PersistableGeofence(id, radius, latitude, longitude, expiresAt, loiteringDelayMillis, responsivenessMillis, jsonDocument)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 8) {
      bindString(0, geofence.id)
      bindDouble(1, geofence.radius)
      bindDouble(2, geofence.latitude)
      bindDouble(3, geofence.longitude)
      // bindLong and bindString accept null, so a missing expiry, loitering delay or payload is
      // stored as SQL NULL.
      bindLong(4, geofence.expiresAt)
      bindLong(5, geofence.loiteringDelayMillis)
      bindLong(6, geofence.responsivenessMillis)
      bindString(7, geofence.jsonDocument)
    }
    // This runs only after driver.execute returns, so an insert that throws notifies no listener.
    notifyQueries(743540157) { emit ->
      emit("PersistableGeofence")
    }
  }

  /**
   * Tag rows for this id are left in place.
   */
  fun deleteGeofence(id: String) {
    // This removes only rows whose id matches exactly. An unknown id changes nothing but still
    // triggers the notification below.
    driver.execute(1662400175,
        """
    |DELETE FROM PersistableGeofence
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(0, id)
    }
    // The tag select uses an inner JOIN, so leftover tag rows for a deleted id drop out of its
    // results.
    notifyQueries(1662400175) { emit ->
      emit("PersistableGeofence")
    }
  }

  /**
   * Keeps the bound tag so that every re-execution after a notification repeats the same filter.
   */
  internal inner class SelectGeofencesByTagQuery<out T : Any>(
    public val tag: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Registers on both joined tables, so a write to either one re-runs this query.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("PersistableTag", "PersistableGeofence", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("PersistableTag", "PersistableGeofence", listener = listener)
    }

    /**
     * Each execution binds the stored tag at index 0 again. Only exact tag matches are returned,
     * one row for each matching tag row that has a geofence.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1741231088,
        """
    |SELECT PersistableTag.geofenceId, PersistableTag.tag, PersistableGeofence.id, PersistableGeofence.radius, PersistableGeofence.latitude, PersistableGeofence.longitude, PersistableGeofence.expiresAt, PersistableGeofence.loiteringDelayMillis, PersistableGeofence.responsivenessMillis, PersistableGeofence.jsonDocument
    |FROM PersistableTag
    |JOIN PersistableGeofence ON PersistableTag.geofenceId = PersistableGeofence.id
    |WHERE PersistableTag.tag = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, tag)
    }

    /**
     * Labels the query as file and query name.
     */
    override fun toString(): String = "Geofence.sq:selectGeofencesByTag"
  }
}
