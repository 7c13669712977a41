package com.galrotro.android.geofencing.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Gives transactions on the driver; declares no queries of its own.
 */
public class TagQueries(
  driver: SqlDriver
) : TransacterImpl(driver)
