/*
 * Implements the geofencing database on one SqlDriver and defines its schema. The transaction
 * support and both query objects are built on that same driver, so queries and transactions use
 * one connection source. Schema.create builds the geofence table, the tag table and an index on
 * tag, and the schema version is fixed at 1.
 */
package com.galrotro.android.geofencing.database.geofencing

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.galrotro.android.geofencing.data.GeofenceQueries
import com.galrotro.android.geofencing.data.TagQueries
import com.galrotro.android.geofencing.database.GeofencingDatabase

@Suppress("ClassName")
internal class GeofencingDatabaseImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), GeofencingDatabase {
    /**
     * Created once per database instance; tagQueries below shares the same driver.
     */
    override val geofenceQueries: GeofenceQueries = GeofenceQueries(driver)

    override val tagQueries: TagQueries = TagQueries(driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: kotlin.Long
          get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
              driver.execute(null, """
              |CREATE TABLE PersistableGeofence (
              |    id TEXT PRIMARY KEY NOT NULL,
              |    radius REAL NOT NULL,
              |    latitude REAL NOT NULL,
              |    longitude REAL NOT NULL,
              |    expiresAt INTEGER,
              |    loiteringDelayMillis INTEGER,
              |    responsivenessMillis INTEGER NOT NULL,
              |    jsonDocument TEXT
              |)
              """.trimMargin(), 0)
              // Each row links one geofence id to one tag. With no key or unique constraint, one
              // geofence can carry many tags, and the same pair can be stored twice.
              driver.execute(null, """
              |CREATE TABLE PersistableTag (
              |    geofenceId TEXT NOT NULL,
              |    tag TEXT NOT NULL
              |)
              """.trimMargin(), 0)
              driver.execute(null,
                  "CREATE INDEX PersistableTag_tag ON PersistableTag(tag)", 0)
          return QueryResult.Unit
        }

        override fun migrate(
          driver: SqlDriver,
          oldVersion: kotlin.Long,
          newVersion: kotlin.Long,
          vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
