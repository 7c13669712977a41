/*
 * Database handle that exposes the history queries and, through Transacter, transactions.
 */
package com.galrotro.android.db.history

import app.cash.sqldelight.Transacter

public interface LocalHistoryDB : Transacter {
  public val local_history_databaseQueries: Local_history_databaseQueries
}
