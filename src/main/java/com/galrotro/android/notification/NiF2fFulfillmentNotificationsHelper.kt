/*
 * Listens to the router's NI F2F fulfillment stream and posts each emission as a system
 * notification when the user has that notification type enabled. start must run first: it stores
 * the counter and subscribes, with work on the api scheduler and results delivered on main. Each
 * post takes the next counter value and uses it as both the PendingIntent request code and the
 * notification ID, so posts stay separate instead of replacing each other.
 */
package com.galrotro.android.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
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
import com.galrotro.domain.common.identifier.NotificationChannelId
import java.util.concurrent.atomic.AtomicInteger

/**
 * Posts NI F2F fulfillment messages as notifications. Each gets its own ID, counted up by the
 * counter passed to start.
 */
class NiF2fFulfillmentNotificationsHelper(
    private val context: Application,
    private val messagingRouter: MessagingRouter,
    private val notificationManager: NotificationManager,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val preferences: Preferences,
    private val crashReporter: CrashReporter,
) {
    private lateinit var notificationId: AtomicInteger

    /**
     * The counter is set before subscribing, so the callback never sees it uninitialized.
     */
    fun start(notificationId: AtomicInteger) {
        this.notificationId = notificationId

        messagingRouter.niF2fFulfillmentNudges
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                {
                    // The preference is checked on each emission, so turning the type off stops
                    // later notifications without resubscribing.
                    if (preferences.isNotificationEnabled(SgNotifications.NotificationType.NI_F2F_FULFILLMENT)) {
                        notify(it.body, it.title, it.route)
                    }
                },
                {
                    // Stream errors are reported; under Rx rules the subscription ends after
                    // onError, so no more nudges are posted until start runs again.
                    crashReporter.failsafe(it)
                },
            )
    }

    private fun notify(body: String, title: String, route: String) {
        // Tapping the notification opens the route, parsed as a URI, with ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(route))

        // getAndIncrement returns the current value and then adds one: a counter at 5 gives this
        // notification ID 5 and leaves 6 for the next post.
        val id = notificationId.getAndIncrement()

        // A distinct request code keeps FLAG_UPDATE_CURRENT from overwriting the intent of an
        // earlier notification that is still shown.
        val contentIntent = IntentFactory.createNotificationContentIntent(
            context = context,
            requestCode = id,
            intent = intent,
            flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            title = title,
            type = "ni-f2f-fulfillment",
            tag = "NI F2F Fulfillment",
        )

        val notification =
            NotificationCompat.Builder(
                context,
                NotificationChannelId.Known.NI_F2F_FULFILLMENT.value
            )
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body).setBigContentTitle(title))
                .setColor(ContextCompat.getColor(context, R.color.sg_brand_primary))
                .setSmallIcon(R.drawable.sg_ic_logo_raster_white)
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()

        // Posting under an ID that is already in use would replace that notification.
        notificationManager.notify(id, notification)
    }
}
