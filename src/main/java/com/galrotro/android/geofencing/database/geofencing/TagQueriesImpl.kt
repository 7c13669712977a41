/*
 * Writes PersistableTag rows through the SqlDriver. After each write it notifies only the
 * selectGeofencesByTag queries, because in this code that is the only tracked query that reads
 * PersistableTag.
 */
package com.galrotro.android.geofencing.database.geofencing

import com.galrotro.android.geofencing.data.PersistableTag
import com.galrotro.android.geofencing.data.TagQueries
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class TagQueriesImpl(
  private val database: GeofencingDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), TagQueries {
  public override fun deleteTagsByGeofenceId(geofenceId: String) {
    // Removes every tag row of the geofence, and finding no matching rows is not an error.
    driver.execute(-1134614584,
        """
    |DELETE FROM PersistableTag
    |WHERE geofenceId = ?
    """.trimMargin(), 1) {
          bindString(1, geofenceId)
        }
    notifyQueries(-1134614584, {database.geofenceQueries.selectGeofencesByTag})
  }

  public override fun insertTag(tag: PersistableTag) {
    driver.execute(-2085411825,
        """INSERT INTO PersistableTag(geofenceId, tag)
    |VALUES (?, ?)""".trimMargin(), 2) {
          // Parameter 1 is the geofence id and parameter 2 is the tag text, in the order of the
          // INSERT column list.
          bindString(1, tag.geofenceId)
          bindString(2, tag.tag)
        }
    notifyQueries(-2085411825, {database.geofenceQueries.selectGeofencesByTag})
  }
}
