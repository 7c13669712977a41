/*
 * Posts a local notification decoded from the worker's input data. The worker first injects its
 * dependencies, then creates the notification channel if it is missing. It starts removing any
 * geofences tagged with the notification id. If the notification's deliverBy time has passed, it
 * stops there. Otherwise it builds a notification that opens the payload URL, optionally with a
 * large image loaded synchronously. It posts that notification under an id taken from a persistent
 * counter.
 */
package com.galrotro.android.localnotifications.worker.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.contract.Logger
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.counting.SynchronizedPersistentCounter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl
import com.galrotro.android.image.CoilSgImageLoader
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import java.util.Date
import javax.inject.Inject

class NotificationWorker(
    val context: Context,
    val params: WorkerParameters,
) : Worker(context, params) {

    @Inject internal lateinit var geofenceRemovalController: GeofenceRemovalControllerImpl
    @Inject lateinit var logger: Logger
    @Inject lateinit var countingRepository: CountingRepository
    @Inject lateinit var imageLoader: SgImageLoader

    override fun doWork(): Result {
        val notificationPayload = params.inputData.getString("notification_worker_payload")
            ?: error("NotificationWorker requires a notification payload")

        val notification = GalroTroJson.serializer
            .decodeFromString(LocalNotification.serializer(), notificationPayload)

        val mainComponent = GalroTroDaggerUtils.getMainComponent<Any>(context, null)
        (mainComponent as NotificationsInjector).inject(this)

        // The non-null assertion makes the worker throw if the system returns no
        // NotificationManager.
        val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!

        val channelId = notification.channelId
        val channelName = notification.channelName

        // The channel is created only when absent, so this code never applies importance,
        // vibration or group from later payloads to an existing channel.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val importanceInt = when (notification.importance) {
                LocalNotification.Importance.High -> NotificationManager.IMPORTANCE_HIGH
                LocalNotification.Importance.Default -> NotificationManager.IMPORTANCE_DEFAULT
                LocalNotification.Importance.Low -> NotificationManager.IMPORTANCE_LOW
            }

            val channel = NotificationChannel(
                channelId,
                channelName,
                importanceInt,
            )

            channel.group = notification.channelGroupId
            channel.enableVibration(notification.vibrate)

            notificationManager.createNotificationChannel(channel)
        }

        // Geofences are tagged with the notification id, so this clears the ones the geofenced
        // worker stored. The removal is subscribed to but not awaited, and an error is only
        // logged. It runs before the deliverBy check, so it also happens for notifications that
        // are dropped as too late.
        geofenceRemovalController.removeGeofencesByTag(notification.id)
            .subscribe({ }, { logger.e(TAG, "Failed to remove the notification's geofences", it) })

        val deliverByDate = when (val condition = notification.condition) {
            is LocalNotification.Condition.TimeWindow -> condition.deliverBy
            is LocalNotification.Condition.GeofencedTimeWindow -> condition.deliverBy
            else -> null
        }

        // For example, with deliverBy at 10:00 and the worker running at 10:05, the worker returns
        // success without posting. Returning success means WorkManager does not retry.
        if (deliverByDate != null && deliverByDate < Date()) {
            return Result.success()
        }

        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // A fresh id for every post keeps earlier notifications from being replaced by later ones.
        val notificationId = (countingRepository as SynchronizedPersistentCounter).getAndIncrement()

        val clickListener: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(notification.url)).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // The channel name is used as the title, and the auto-cancel flag dismisses the
        // notification when it is tapped.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setContentTitle(channelName)
            .setContentText(notification.body)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    clickListener,
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .setAutoCancel(true)

        // Only the Standard style adds anything here; other styles are posted without a large
        // icon.
        when (val style = notification.style) {
            is LocalNotification.PresentationStyle.Standard -> {
                // The get call blocks the worker thread until the image is loaded. Any throwable
                // is logged, and the notification is then posted without the large icon.
                try {
                    // if it fails to load, we will fall through (but not crash the app)
                    style.largeImagePath?.let { largeImageUrl ->
                        notificationBuilder.setLargeIcon(
                            (imageLoader as CoilSgImageLoader).load(largeImageUrl).get(),
                        )
                    }
                } catch (t: Throwable) {
                    logger.e(TAG, t.message, t)
                }
            }
        }

        val finalNotification = notificationBuilder.build()

        notificationManagerCompat.notify(
            notificationId,
            finalNotification,
        )

        // Success is returned once the notification is handed to the system, whether or not the
        // image loaded.
        return Result.success()
    }

    private companion object {
        private const val TAG = "NotificationWorker"
    }
}
