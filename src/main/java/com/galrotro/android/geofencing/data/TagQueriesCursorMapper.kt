/*
 * Binds parameters for the tag, geofence and by-tag statements, and turns cursor rows into
 * SelectGeofencesByTag values or caller-built results. Binders write fields by zero-based index in
 * the order of the statement's placeholders. Mappers read columns by index, so each index has to
 * match the column order of the SQL they are used with.
 */
package com.galrotro.android.geofencing.data

import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

class InsertTagStatement(
  private val `value`: PersistableTag
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, value.geofenceId)
    statement.bindString(1, value.tag)
  }
}

class InsertGeofenceStatement(
  private val `value`: PersistableGeofence
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Binds the eight geofence fields as indexes 0 to 7: id, radius, latitude, longitude, expiresAt,
   * loiteringDelayMillis, responsivenessMillis and jsonDocument.
   */
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, value.id)
    statement.bindDouble(1, value.radius)
    statement.bindDouble(2, value.latitude)
    statement.bindDouble(3, value.longitude)
    // expiresAt, loiteringDelayMillis and jsonDocument are nullable, so a null field binds SQL
    // NULL at its index.
    statement.bindLong(4, value.expiresAt)
    statement.bindLong(5, value.loiteringDelayMillis)
    statement.bindLong(6, value.responsivenessMillis)
    statement.bindString(7, value.jsonDocument)
  }
}

internal class SelectGeofencesByTagStatement(
  private val `value`: GeofenceQueries.SelectGeofencesByTagQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    // The by-tag select has a single placeholder, filled from the query's tag.
    statement.bindString(0, value.tag)
  }
}

/** Reads a joined tag and geofence row. */
class SelectGeofencesByTagMapper : Function1<SqlCursor, SelectGeofencesByTag> {
  /**
   * Columns 0 to 5 and 8 are asserted with !!, so a NULL in any of them throws
   * NullPointerException. Columns 6, 7 and 9 pass through as null.
   */
  public override fun invoke(cursor: SqlCursor): SelectGeofencesByTag =
    SelectGeofencesByTag(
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

/** Reads a geofence row and hands its columns to [mapper]. */
class SelectAllGeofencesMapper<T>(
  private val mapper: Function8<String, Double, Double, Double, Long?, Long?, Long, String?, T>
) : Function1<SqlCursor, T> {
  /**
   * Hands columns 0 to 7 to mapper in table order. A NULL in columns 0 to 3 or 6 throws
   * NullPointerException before mapper runs.
   */
  public override fun invoke(cursor: SqlCursor): T =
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
