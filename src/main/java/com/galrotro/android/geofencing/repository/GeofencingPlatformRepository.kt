/*
 * Registers and unregisters geofences with the Play services geofencing client, and wraps each
 * returned task in a Completable that subscribes on the io scheduler. upsert turns a stored
 * Geofence into a platform request. It pairs that request with a broadcast PendingIntent aimed at
 * GeofenceTransitionLocalBroadcastRelay, which carries the geofence's JSON document. Each
 * registration takes a fresh request code from the persistent counter, so its PendingIntent stays
 * distinct from earlier ones instead of replacing them.
 */
package com.galrotro.android.geofencing.repository

import android.app.Application
import android.app.PendingIntent
import android.content.Intent

import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.galrotro.android.contract.Logger
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.counting.SynchronizedPersistentCounter
import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.receiver.GeofenceTransitionLocalBroadcastRelay
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Completable

import com.google.android.gms.location.Geofence as GmsGeofence

interface GeofencingPlatformRepository {
  /**
   * Unregisters the geofences with the given request ids from the platform.
   */
  fun removeGeofences(geofenceIds: List<String>): Completable

  class Impl(
    val application: Application,
    val geofencingClient: GeofencingClient,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val countingRepository: CountingRepository,
    val logger: Logger,
  ) : GeofencingPlatformRepository {
    /**
     * Builds a request holding one geofence with an initial ENTER trigger, so a device already
     * inside the region gets an enter transition as soon as the geofence is registered.
     */
    fun upsert(geofence: Geofence): Completable {
      // Dwell transitions are only reported when a loitering delay is set
      var geofenceTransitionFilter = 0
      if (geofence.loiteringDelayMillis != null) {
        geofenceTransitionFilter += GmsGeofence.GEOFENCE_TRANSITION_DWELL
      }
      // The transition constants are separate bit flags, so adding them works like OR-ing them:
      // ENTER 1 + EXIT 2 + DWELL 4 gives 7 with a loitering delay and 3 without one.
      geofenceTransitionFilter += GmsGeofence.GEOFENCE_TRANSITION_EXIT
      geofenceTransitionFilter += GmsGeofence.GEOFENCE_TRANSITION_ENTER

      val geofencingRequestBuilder = GeofencingRequest.Builder()
        .setInitialTrigger(GmsGeofence.GEOFENCE_TRANSITION_ENTER)

      // Expiration is a duration from now: an expiresAt 60,000 ms ahead gives 60000, a past
      // expiresAt is clamped to 0 instead of going negative, and a null one means NEVER_EXPIRE.
      val geofencingBuilder = GmsGeofence.Builder()
        .setRequestId(geofence.id)
        .setCircularRegion(geofence.latitude, geofence.longitude, geofence.radius.toFloat())
        .apply { geofence.loiteringDelayMillis?.let { setLoiteringDelay(it.toInt()) } }
        .setNotificationResponsiveness(geofence.responsivenessMillis.toInt())
        .setTransitionTypes(geofenceTransitionFilter)
        .setExpirationDuration(geofence.expiresAt?.let { (it - System.currentTimeMillis()).coerceAtLeast(0L) } ?: GmsGeofence.NEVER_EXPIRE)

      val request = geofencingRequestBuilder
        .addGeofence(geofencingBuilder.build())
        .build()

      // The cast requires the injected CountingRepository to be a SynchronizedPersistentCounter,
      // or a ClassCastException is thrown; the value it returns becomes the PendingIntent request
      // code.
      val generatedPendingIntentId: Int = (countingRepository as SynchronizedPersistentCounter).getAndIncrement()

      val intent = Intent(application, GeofenceTransitionLocalBroadcastRelay::class.java)
      // When a transition fires, the relay receiver gets the geofence's stored JSON document under
      // this extra key.
      intent.putExtra("geofencing_pending_intent_data", geofence.jsonDocument)

      // Mutable, as the geofencing API requires: the location services fill in the transition.
      val pendingIntent = PendingIntent.getBroadcast(
        application,
        generatedPendingIntentId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_MUTABLE
      )

      // addGeofences starts when upsert is called, not when the Completable is subscribed; the
      // Completable only mirrors the outcome of the task already started.
      val task = geofencingClient.addGeofences(request, pendingIntent)

      // A successful task completes the Completable, and a failing one errors it; errors are
      // logged and then still propagated.
      return Completable
        .create { emitter ->
          task
            .addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener { emitter.onError(it) }
        }
        .doOnError {
          logger.e("GeofencingPlatformRepository", "failed to register geofence, exception: $it")
        }
        .subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * As in upsert, the removal starts at call time, but failures here are passed on without being
     * logged.
     */
    override fun removeGeofences(geofenceIds: List<String>): Completable {
      val task = geofencingClient.removeGeofences(geofenceIds)

      return Completable
        .create { emitter ->
          task
            .addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener { emitter.onError(it) }
        }
        .subscribeOn(rxSchedulerFactory.io())
    }
  }
}
