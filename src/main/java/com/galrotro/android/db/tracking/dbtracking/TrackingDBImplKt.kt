/*
 * Lets callers write TrackingDB::class.newInstance(...) and get a TrackingDBImpl without naming
 * that internal class. The JvmName annotation fixes the facade class name that Java callers see.
 */
@file:JvmName("TrackingDBImplKt")

package com.galrotro.android.db.tracking.dbtracking

import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import com.galrotro.android.db.tracking.Tracked_events
import com.galrotro.android.db.tracking.Tracked_performers
import com.galrotro.android.db.tracking.Tracked_venues
import com.galrotro.android.db.tracking.TrackingDB

import kotlin.reflect.KClass

internal fun KClass<TrackingDB>.newInstance(
  driver: AndroidSqliteDriver,
  trackedEventsAdapter: Tracked_events.Adapter,
  trackedPerformersAdapter: Tracked_performers.Adapter,
  trackedVenuesAdapter: Tracked_venues.Adapter,
): TrackingDB = TrackingDBImpl(driver, trackedEventsAdapter,
    trackedPerformersAdapter, trackedVenuesAdapter)
