/*
 * Turns venue commerce order status messages from the messaging router into high-priority system
 * notifications, once initialize has been called. For each message it checks the user's order
 * status preference and parses the route into a deep-link Intent marked as coming from a push. It
 * then wraps that Intent in a content PendingIntent and posts the message text. Ids come from an
 * AtomicInteger that the caller supplies.
 */
package com.galrotro.android.commerce

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.preferences.Preferences
import java.util.concurrent.atomic.AtomicInteger

/**
 * A helper class for VenueCommerce-related notifications.
 *
 * Place methods to create various notifications in this class.
 */
class VenueCommerceNotificationsHelper(
    private val context: Application,
    private val messagingRouter: MessagingRouter,
    private val notificationManager: NotificationManager,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val preferences: Preferences,
    private val crashReporter: CrashReporter,
) {
    /**
     * This field is set only by initialize and read only inside the subscription created after it,
     * so it is never read uninitialized.
     */
    private lateinit var notificationId: AtomicInteger

    fun initialize(notificationId: AtomicInteger) {
        this.notificationId = notificationId

        // When the order status preference is off, the message is dropped and no id is consumed.
        this.messagingRouter
            .observeVenueCommerceOrderStatusUpdates()
            .subscribeOn(rxSchedulerFactory.notification())
            .subscribe { orderStatusUpdateMessage ->
                if (preferences.isNotificationEnabled(SgNotifications.NotificationType.ORDER_STATUS_UPDATES)) {
                    // A failure at either parse step is reported through crashReporter.failsafe
                    // and yields a null intent, so the stream keeps running.
                    val intent = runCatching {
                        Uri.parse(orderStatusUpdateMessage.route)
                    }
                        .fold(
                            onSuccess = { uri ->
                                val intentUri = when (uri.scheme) {
                                    null -> "galrotro://$uri?is_push_notification=true"
                                    else -> uri.buildUpon()
                                        .appendQueryParameter("is_push_notification", "true")
                                        .build()
                                        .toString()
                                }
                                runCatching { Intent.parseUri(intentUri, 0) }
                                    .onFailure { throwable -> crashReporter.failsafe(throwable) }
                                    .getOrNull()
                            },
                            onFailure = { throwable ->
                                crashReporter.failsafe(throwable)
                                null
                            }
                        )

                    val id = this.notificationId.getAndIncrement()
                    val title = context.getString(R.string.message_title_order_status)
                    // A null intent falls back to an empty Intent, so a content intent is still
                    // built. The same id is passed along with the update-current flag, the title
                    // and the two tracking labels.
                    val pendingIntent =  IntentFactory.createNotificationContentIntent(
                        context,
                        id,
                        intent ?: Intent(),
                        FLAG_UPDATE_CURRENT,
                        title,
                        "Order Status Update",
                        "order-status-update"
                    )

                    // On Android 8 and later, the notification appears only if a channel with this
                    // exact id exists.
                    val notificationBuilder = NotificationCompat.Builder(
                        context,
                        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_ORDER_STATUS_UPDATES"
                    )
                        .setContentTitle(title)
                        .setContentText(orderStatusUpdateMessage.message)
                        .apply {
                            setStyle(
                                NotificationCompat
                                    .BigTextStyle()
                                    .bigText(orderStatusUpdateMessage.message)
                            )
                            setColor(ContextCompat.getColor(context, R.color.notification_color))

                            setSmallIcon(R.drawable.ic_not_status_bar)
                            setContentIntent(pendingIntent)
                            setAutoCancel(true)
                            setDefaults(Notification.DEFAULT_ALL)
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                        }
                        .build()

                    // getAndIncrement gave each message a fresh id, so every update is posted as
                    // its own notification instead of replacing an earlier one with the same id.
                    notificationManager.notify(id, notificationBuilder)
                }
            }
    }

    companion object
}
