/*
 * Extension members on the LocalHistoryDB class object hand out the implementation and its schema.
 * Callers can write LocalHistoryDB::class.newInstance(...) and LocalHistoryDB::class.schema
 * without naming LocalHistoryDBImpl.
 */
package com.galrotro.android.db.history.dblocalhistory

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.galrotro.android.db.history.DbAutocompleteResult
import com.galrotro.android.db.history.DbLocation
import com.galrotro.android.db.history.LocalHistoryDB
import kotlin.reflect.KClass

/**
 * Passes the driver and both column adapters straight through to the implementation.
 */
internal fun KClass<LocalHistoryDB>.newInstance(
  driver: AndroidSqliteDriver,
  dbAutocompleteResultAdapter: DbAutocompleteResult.Adapter,
  locationAdapter: DbLocation.Adapter,
): LocalHistoryDB = LocalHistoryDBImpl(driver, dbAutocompleteResultAdapter, locationAdapter)

/**
 * The schema that creates and migrates the local history database file.
 */
internal val KClass<LocalHistoryDB>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = LocalHistoryDBImpl.Schema
