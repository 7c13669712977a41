/*
 * Binds one string to the first placeholder, index 0, of a prepared SQL statement.
 */
package com.galrotro.android.geofencing.data

import app.cash.sqldelight.db.SqlPreparedStatement

class BindStringStatement(
  private val value: String
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, value)
  }
}
