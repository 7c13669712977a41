/*
 * Gives GeofencingDatabase::class a newInstance factory that builds the internal implementation on
 * the supplied driver.
 */
@file:JvmName("GeofencingDatabaseImplKt")

package com.galrotro.android.geofencing.database.geofencing

import app.cash.sqldelight.db.SqlDriver
import com.galrotro.android.geofencing.database.GeofencingDatabase
import kotlin.reflect.KClass

internal fun KClass<GeofencingDatabase>.newInstance(
  driver: SqlDriver,
): GeofencingDatabase = GeofencingDatabaseImpl(driver)
