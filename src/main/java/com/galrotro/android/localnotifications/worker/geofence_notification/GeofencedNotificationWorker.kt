/*
 * Turns a geofenced local notification into a stored and registered geofence, so the notification
 * can be delivered later when the device enters that area. The worker decodes a LocalNotification
 * from its input data and injects itself from the main component before it touches
 * geofenceAddController. It then converts the notification's condition into a GeofenceRequest, and
 * that request into a Geofence with a new id. Three steps run in a fixed order: store the
 * geofence, store one tag row per work tag, then upsert the platform geofence. The worker thread
 * blocks on this chain until it finishes.
 */
package com.galrotro.android.localnotifications.worker.geofence_notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.GeofenceRequest
import com.galrotro.android.geofencing.data.Tag
import com.galrotro.android.geofencing.logic.impl.GeofenceAddControllerImpl
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GeofencedNotificationWorker(
    val context: Context,
    val params: WorkerParameters,
) : Worker(context, params) {
    /**
     * Stays unset until the inject call in doWork, so reading it before that call throws.
     */
    @Inject internal lateinit var geofenceAddController: GeofenceAddControllerImpl

    override fun doWork(): Result {
        // The work request's tags become the geofence's tags, and each one is stored against the
        // new geofence id.
        val tags = params.tags

        // The full payload is kept and stored as the geofence's jsonDocument, so the original
        // notification travels with the geofence.
        val notificationPayload = params.inputData.getString("geofenced_notification_worker_payload")
            ?: error("Required value was null.")

        val notification = GalroTroJson.serializer
            .decodeFromString(LocalNotification.serializer(), notificationPayload)

        val mainComponent = GalroTroDaggerUtils.getMainComponent<Any>(context, null)
        (mainComponent as NotificationsInjector).inject(this)

        // Only the two geofenced conditions go on; any other condition returns failure before
        // anything is stored.
        val geofenceRequest = when (val condition = notification.condition) {
            is LocalNotification.Condition.GeofencedExactTime -> {
                GeofenceRequest(
                    radius = condition.radius,
                    latitude = condition.latitude,
                    longitude = condition.longitude,
                    tags = tags,
                    expiresAt = null,
                    jsonDocument = notificationPayload,
                )
            }

            is LocalNotification.Condition.GeofencedTimeWindow -> {
                // The time-window variant expires the geofence at deliverBy, while the exact-time
                // variant has no expiry.
                GeofenceRequest(
                    radius = condition.radius,
                    latitude = condition.latitude,
                    longitude = condition.longitude,
                    tags = tags,
                    expiresAt = condition.deliverBy,
                    jsonDocument = notificationPayload,
                )
            }

            else -> return Result.failure()
        }

        // each stored geofence gets a fresh random id
        val geofence = Geofence(
            radius = geofenceRequest.radius,
            latitude = geofenceRequest.latitude,
            longitude = geofenceRequest.longitude,
            responsivenessMillis = 60000L,
            expiresAt = geofenceRequest.expiresAt?.time,
            loiteringDelayMillis = null,
            id = UUID.randomUUID().toString(),
            jsonDocument = geofenceRequest.jsonDocument,
        )

        val dataRepository = geofenceAddController.geofencingDataRepository as SqlDelightGeofencingDataRepository
        val saveGeofence = dataRepository.createSafeCompletable { dataRepository.insertGeofence(geofence) }
            .observeOn(geofenceAddController.rxSchedulerFactory.io())
        // The tag inserts are merged, so none is waited on before another starts; an empty tag
        // list completes at once.
        val saveTags = Completable.merge(
            geofenceRequest.tags.map { tagName ->
                val tag = Tag(geofence.id, tagName)
                dataRepository.createSafeCompletable { dataRepository.insertTag(tag) }
            },
        )
        // Runs only after the geofence and all tags are stored, because andThen starts it third.
        val upsertPlatformGeofence =
            (geofenceAddController.geofencingPlatformRepository as GeofencingPlatformRepository.Impl)
                .upsert(geofence)

        // blocks the worker thread until the geofence is stored, failing after 10 seconds
        saveGeofence
            .andThen(saveTags)
            .andThen(upsertPlatformGeofence)
            .timeout(10L, TimeUnit.SECONDS, Schedulers.computation())
            .blockingGet()
            ?.let { throw it }
        // Reached only when the chain completed within 10 seconds with no error; a timeout or
        // failure is rethrown from blockingGet and leaves doWork with an exception.
        return Result.success()
    }
}
