/*
 * Runs SQL against the PersistableGeofence table through a SqlDriver and maps result rows to
 * PersistableGeofence and SelectGeofencesByTag. Each write binds its parameters and then calls
 * notifyQueries on the two lists held by database.geofenceQueries, so the live queries in them can
 * re-run. Reads return lazy Query objects, and the by-tag read needs the inner
 * SelectGeofencesByTagQuery so the tag is bound when it executes.
 */
package com.galrotro.android.geofencing.database.geofencing

import com.galrotro.android.geofencing.data.GeofenceQueries
import com.galrotro.android.geofencing.data.PersistableGeofence
import com.galrotro.android.geofencing.data.SelectGeofencesByTag
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

import java.util.concurrent.CopyOnWriteArrayList

internal class GeofenceQueriesImpl(
  private val database: GeofencingDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), GeofenceQueries {
  /**
   * Tracks the live selectAllGeofences queries. A copy-on-write list lets notification iterate
   * over it while listeners are added or removed.
   */
  internal val selectAllGeofences: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  internal val selectGeofencesByTag: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  public override fun deleteGeofence(id: String) {
    driver.execute(1662400175,
        """
    |DELETE FROM PersistableGeofence
    |WHERE id = ?
    """.trimMargin(), 1) {
          bindString(1, id)
        }
    // Both lists are notified because a removed geofence row can drop out of either query's
    // results, and the same identifier is used for the statement and its notification.
    notifyQueries(1662400175, {database.geofenceQueries.selectAllGeofences +
        database.geofenceQueries.selectGeofencesByTag})
  }

  public override fun insertGeofence(geofence: PersistableGeofence) {
    driver.execute(743540157,
        """
    |INSERT INTO PersistableGeofence(id, radius, latitude, longitude, expiresAt, loiteringDelayMillis, responsivenessMillis, jsonDocument)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 8) {
          // Bind indexes are 1-based and follow the column list of the INSERT.
          bindString(1, geofence.id)
          bindDouble(2, geofence.radius)
          bindDouble(3, geofence.latitude)
          bindDouble(4, geofence.longitude)
          bindLong(5, geofence.expiresAt)
          bindLong(6, geofence.loiteringDelayMillis)
          bindLong(7, geofence.responsivenessMillis)
          bindString(8, geofence.jsonDocument)
        }
    notifyQueries(743540157, {database.geofenceQueries.selectAllGeofences +
        database.geofenceQueries.selectGeofencesByTag})
  }

  /**
   * Cursor indexes are 0-based and assume that SELECT * returns the columns in table order.
   * Columns read with !! throw on SQL NULL, while expiresAt, loiteringDelayMillis and jsonDocument
   * may be null.
   */
  public override fun selectAllGeofences(): Query<PersistableGeofence> {
    return Query(-1235875374, selectAllGeofences, driver, "Geofence.sq", "selectAllGeofences",
        """SELECT *
    |FROM PersistableGeofence""".trimMargin()) { cursor ->
      PersistableGeofence(
          id = cursor.getString(0)!!,
          radius = cursor.getDouble(1)!!,
          latitude = cursor.getDouble(2)!!,
          longitude = cursor.getDouble(3)!!,
          expiresAt = cursor.getLong(4),
          loiteringDelayMillis = cursor.getLong(5),
          responsivenessMillis = cursor.getLong(6)!!,
          jsonDocument = cursor.getString(7)
      )
    }
  }

  /**
   * SELECT * over the join puts PersistableTag's geofenceId and tag at indexes 0 and 1. This moves
   * the geofence columns to indexes 2 through 9, compared with 0 through 7 in selectAllGeofences.
   */
  public override fun selectGeofencesByTag(tag: String):
      Query<SelectGeofencesByTag> = SelectGeofencesByTagQuery(tag) { cursor ->
    SelectGeofencesByTag(
        geofenceId = cursor.getString(0)!!,
        tag = cursor.getString(1)!!,
        id = cursor.getString(2)!!,
        radius = cursor.getDouble(3)!!,
        latitude = cursor.getDouble(4)!!,
        longitude = cursor.getDouble(5)!!,
        expiresAt = cursor.getLong(6),
        loiteringDelayMillis = cursor.getLong(7),
        responsivenessMillis = cursor.getLong(8)!!,
        jsonDocument = cursor.getString(9)
    )
  }

  /**
   * The class is inner so execute can use the outer driver. Passing selectGeofencesByTag to Query
   * registers its instances where notifyQueries can reach them.
   */
  private inner class SelectGeofencesByTagQuery<out T : Any>(
    public val tag: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectGeofencesByTag, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1741231088,
        """
    |SELECT *
    |FROM PersistableTag
    |JOIN PersistableGeofence ON PersistableTag.geofenceId = PersistableGeofence.id
    |WHERE PersistableTag.tag = ?
    """.trimMargin(), 1) {
          bindString(1, tag)
        }

    public override fun toString(): String = "Geofence.sq:selectGeofencesByTag"
  }
}
