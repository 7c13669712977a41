/*
 * Extends sqldelight's Transacter with one property of type Tracking_databaseQueries.
 */
package com.galrotro.android.db.tracking

import app.cash.sqldelight.Transacter

interface TrackingDB : Transacter {
    val tracking_databaseQueries: Tracking_databaseQueries
}
