/*
 * Provides the app-wide history database as a Hilt singleton. It opens an Android SQLite driver on
 * a named file, then builds the database with two column adapters that turn search results and
 * city locations into text and back. Because the instance is a singleton, every consumer shares
 * one driver, so table notifications sent by writes reach the listeners of queries made anywhere.
 */
package com.galrotro.android.db.history

import android.app.Application
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.galrotro.android.db.history.dblocalhistory.newInstance
import com.galrotro.android.db.history.dblocalhistory.schema
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.model.CityLocation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
public class LocalHistoryDatabaseModule {

  @Provides
  @Singleton
  public fun provideLocalHistoryDb(application: Application): LocalHistoryDB {
    // The schema creates the tables when the file is first opened. The name picks the file, so
    // changing it starts from an empty history.
    val driver: SqlDriver = AndroidSqliteDriver(
      schema = LocalHistoryDB::class.schema,
      context = application,
      name = "GalroTroLocalHistoryDb",
    )
    // Both columns hold their values as JSON text.
    return LocalHistoryDB::class.newInstance(
      driver,
      DbAutocompleteResult.Adapter(
        resultAdapter = object : ColumnAdapter<RecentsDto<ApiSearchResult>, String> {
          // decodeFromString throws if stored text does not fit this serializer, so one bad row
          // fails the whole query that maps it.
          override fun decode(databaseValue: String): RecentsDto<ApiSearchResult> {
            return GalroTroJson.serializer.decodeFromString(
              RecentsDto.serializer(ApiSearchResult.serializer()),
              databaseValue,
            )
          }

          // Encode uses the same serializer as decode, so stored text reads back as the same type.
          override fun encode(value: RecentsDto<ApiSearchResult>): String {
            return GalroTroJson.serializer.encodeToString(
              RecentsDto.serializer(ApiSearchResult.serializer()),
              value,
            )
          }
        }
      ),
      DbLocation.Adapter(
        locationAdapter = object : ColumnAdapter<CityLocation, String> {
          override fun decode(databaseValue: String): CityLocation {
            return GalroTroJson.serializer.decodeFromString(CityLocation.serializer(), databaseValue)
          }

          override fun encode(value: CityLocation): String {
            return GalroTroJson.serializer.encodeToString(CityLocation.serializer(), value)
          }
        }
      ),
    )
  }
}
