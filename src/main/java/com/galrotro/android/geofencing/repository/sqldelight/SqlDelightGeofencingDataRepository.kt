/*
 * Stores geofences and their tags in the SQLDelight GeofencingDatabase and copies fields one by
 * one between the domain Geofence/Tag and the Persistable row types. The query objects are read
 * from the database once, at construction, and exposed so that callers such as the registration
 * worker can run queries directly. The writes here run synchronously on the caller's thread.
 * createSafeCompletable can wrap such work in a Completable on the io scheduler.
 */
package com.galrotro.android.geofencing.repository.sqldelight

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.GeofenceQueries
import com.galrotro.android.geofencing.data.PersistableGeofence
import com.galrotro.android.geofencing.data.PersistableTag
import com.galrotro.android.geofencing.data.Tag
import com.galrotro.android.geofencing.data.TagQueries
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Completable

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
   * The block runs on the io scheduler at subscription; if it throws, Completable.create passes
   * the exception to onError, so onComplete is reached only when the block returns normally.
   */
  fun createSafeCompletable(function: () -> Unit): Completable {
    return Completable
      .create { emitter ->
        function()
        emitter.onComplete()
      }
      .subscribeOn(rxSchedulerFactory.io())
  }

  fun insertGeofence(geofence: Geofence) {
    geofenceQueries.insertGeofence(
      PersistableGeofence(
        id = geofence.id,
        radius = geofence.radius,
        latitude = geofence.latitude,
        longitude = geofence.longitude,
        expiresAt = geofence.expiresAt,
        loiteringDelayMillis = geofence.loiteringDelayMillis,
        responsivenessMillis = geofence.responsivenessMillis,
        jsonDocument = geofence.jsonDocument,
      )
    )
  }

  fun insertTag(tag: Tag) {
    tagQueries.insertTag(PersistableTag(tag.geofenceId, tag.tag))
  }

  /**
   * Each geofence row is deleted before its tags, id by id, as separate statements, so an
   * exception partway leaves the earlier ids already removed; an empty list deletes nothing.
   */
  override fun removeGeofencesById(geofenceIds: List<String>) {
    geofenceIds.forEach { geofenceId ->
      geofenceQueries.deleteGeofence(geofenceId)
      tagQueries.deleteTagsByGeofenceId(geofenceId)
    }
  }

  /**
   * Maps rows back to domain Geofences one to one, keeping list order, and reverses the field
   * mapping used by insertGeofence.
   */
  fun toGeofences(persistableGeofences: List<PersistableGeofence>): List<Geofence> =
    persistableGeofences.map { persistable ->
      Geofence(
        id = persistable.id,
        radius = persistable.radius,
        latitude = persistable.latitude,
        longitude = persistable.longitude,
        expiresAt = persistable.expiresAt,
        jsonDocument = persistable.jsonDocument,
        loiteringDelayMillis = persistable.loiteringDelayMillis,
        responsivenessMillis = persistable.responsivenessMillis,
      )
    }
}
