/*
 * Runs inserts and deletes on the PersistableTag table through the SQLDelight driver, then
 * notifies listeners of that table. Each write executes first and notifies second, so queries that
 * re-run see the change.
 */
package com.galrotro.android.geofencing.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Writes of PersistableTag rows; the by-tag select in GeofenceQueries reads them.
 */
public class TagQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  fun insertTag(tag: PersistableTag) {
    driver.execute(-2085411825,
        """INSERT INTO PersistableTag(geofenceId, tag)
    |VALUES (?, ?)""".trimMargin(), 2) {
      bindString(0, tag.geofenceId)
      bindString(1, tag.tag)
    }
    notifyQueries(-2085411825) { emit ->
      emit("PersistableTag")
    }
  }

  /**
   * Removes every tag row of the given geofence; a geofence with no tags matches zero rows, and
   * the listeners are still notified.
   */
  fun deleteTagsByGeofenceId(geofenceId: String) {
    driver.execute(-1134614584,
        """
    |DELETE FROM PersistableTag
    |WHERE geofenceId = ?
    """.trimMargin(), 1) {
      bindString(0, geofenceId)
    }
    notifyQueries(-1134614584) { emit ->
      emit("PersistableTag")
    }
  }
}
