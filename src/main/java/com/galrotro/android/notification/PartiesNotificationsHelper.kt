/*
 * Turns parties status updates from the messaging router into high-priority notifications on the
 * parties status channel. start stores the shared id counter and subscribes to the updates. Each
 * update first passes through flatMapSingle, which enqueues a ticket prefetch when its route
 * carries an event tickets id. Any failure there is reported and the update passed on unchanged.
 * The subscriber then checks the user's preference, turns the route into a deep link intent, and
 * posts a notification whose id and request code come from the counter. start must run before
 * anything reads notificationId, because it is lateinit.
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
import com.galrotro.android.constants.extractEventTicketsEventId
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.messaging.notification.SgNotifications.NotificationType
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.domain.common.identifier.NotificationChannelId
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

public class PartiesNotificationsHelper(
    val context: Application,
    val messagingRouter: MessagingRouter,
    val notificationManager: NotificationManager,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val preferences: Preferences,
    val crashReporter: CrashReporter,
    val galroTroWorkManager: GalroTroWorkManager,
) {
    /**
     * Assigned only in start, so reading it earlier throws. The initializer passes this same
     * counter to other helpers, so ids stay unique across them.
     */
    lateinit var notificationId: AtomicInteger

    /**
     * Each update gets a fresh builder, so content set for one notification never carries into the
     * next. Auto-cancel removes the notification once tapped.
     */
    private fun getBaseNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat
            .Builder(context, NotificationChannelId.Known.PARTIES_STATUS_UPDATES.value)
            .setColor(ContextCompat.getColor(context, R.color.sg_brand_primary))
            .setSmallIcon(R.drawable.sg_ic_logo_raster_white)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    public fun start(
        notificationId: AtomicInteger,
    ) {
        this.notificationId = notificationId

        messagingRouter
            .partiesUpdates
            .subscribeOn(rxSchedulerFactory.notification())
            .flatMapSingle { update ->
                runCatching {
                    // runCatching covers failures thrown while parsing or building the enqueue
                    // call. Those fall to getOrElse, so the update still reaches the subscriber.
                    val eventTicketsEventId = Uri.parse(update.route).extractEventTicketsEventId()
                    // Prefetch the event's tickets before passing the update on
                    if (eventTicketsEventId != null) {
                        // toSingleDefault emits the update once the enqueue Completable completes.
                        // onErrorReturn turns an asynchronous enqueue failure into a report plus
                        // the same update.
                        galroTroWorkManager.enqueue(EventTicketsFetchWorker.forPrefetch(eventTicketsEventId.toString())).toSingleDefault(update)
                            .onErrorReturn {
                                crashReporter.failsafe(it)
                                update
                            }
                    } else {
                        Single.just(update)
                    }
                }.getOrElse {
                    crashReporter.failsafe(it)
                    Single.just(update)
                }
            }
            .subscribe { update ->
                val enabled = preferences.isNotificationEnabled(NotificationType.PARTIES_STATUS_UPDATES)
                if (enabled) {
                    // If parsing fails, the failure is reported and return@subscribe drops this
                    // update without posting anything.
                    val uri = runCatching {
                        Uri.parse(update.route)
                    }.onFailure {
                        crashReporter.failsafe(it)
                    }.getOrElse { return@subscribe }

                    val deepLink = runCatching {
                        // The route string is read as an intent URI with no flags. An unparseable
                        // route is reported and dropped like a bad Uri.
                        Intent.parseUri(uri.toString(), 0)
                    }.onFailure {
                        crashReporter.failsafe(it)
                    }.getOrElse { return@subscribe }
                    // getAndIncrement hands out the current value and advances it. For example, if
                    // the counter is 5, this notification uses 5 and the next gets 6. The same
                    // value serves as the request code, so FLAG_UPDATE_CURRENT does not overwrite
                    // an earlier notification's pending intent.
                    val now = notificationId.getAndIncrement()
                    val pendingIntent = IntentFactory.createNotificationContentIntent(
                        context = context,
                        requestCode = now,
                        intent = deepLink,
                        flags = PendingIntent.FLAG_UPDATE_CURRENT,
                        title = "Parties Status Update",
                        type = "parties-status-update",
                        tag = update.message,
                    )

                    val notification = getBaseNotificationBuilder()
                        .setContentTitle(update.message)
                        .setStyle(
                            NotificationCompat.BigTextStyle().setBigContentTitle(update.message),
                        )
                        .setContentIntent(pendingIntent)
                        .build()

                    // A distinct id per update means earlier parties notifications stay visible
                    // instead of being replaced.
                    notificationManager.notify(now, notification)
                }
            }
    }
}
