package com.galrotro.android.geofencing.repository.sqldelight

import com.galrotro.android.geofencing.data.GeofenceQueries
import com.galrotro.android.geofencing.data.TagQueries
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Completable

/**
 * Wraps the generated geofence and tag queries from the database, with writes run on the io
 * scheduler.
 */
class SqlDelightGeofencingDataRepository(
  val rxSchedulerFactory: RxSchedulerFactory2,
  val selectGeofencesByTagModelMapper: SelectGeofencesByTagModelMapper,
  geofenceModelMapper: GeofenceModelMapper,
  tagModelMapper: TagModelMapper,
  database: GeofencingDatabase,
) : GeofencingDataRepository {
  val geofenceQueries: GeofenceQueries = database.geofenceQueries
  val tagQueries: TagQueries = database.tagQueries

  /**
   * The function runs on every subscription. If it throws, Completable.create routes the exception
   * to onError, so onComplete is reached only after it returns.
   */
  fun createSafeCompletable(function: () -> Unit): Completable {
    return Completable
      .create { emitter ->
        function()
        emitter.onComplete()
      }
      .subscribeOn(rxSchedulerFactory.io())
  }
}
