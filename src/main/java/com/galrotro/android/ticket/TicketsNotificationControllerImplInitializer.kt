/*
 * Wires two messaging streams into ticket handling at app startup. Ticket update messages push an
 * automatic, cache-preferred refresh into the day-of-event notifier's update relay.
 * Tickets-available messages build and post a high-priority notification that opens the event's
 * tickets screen, then request an automatic refresh. Both streams are observed on the notification
 * scheduler. The controller's context is set first because the notification path reads it.
 */
package com.galrotro.android.ticket

import android.app.Application
import android.app.Notification
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.contract.initializable.TestableAppInitializable
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateType
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.android.messaging.notification.SgNotificationChannel

class TicketsNotificationControllerImplInitializer(
    private val ticketsNotificationControllerImpl: TicketsNotificationControllerImpl,
) : TestableAppInitializable {

    override fun invoke(application: Application) {
        // This must come before the subscriptions below, because the tickets-available handler
        // builds its intent and its notification from this context.
        ticketsNotificationControllerImpl.context = application

        ticketsNotificationControllerImpl.messagingRouter.ticketsUpdates
            .observeOn(ticketsNotificationControllerImpl.rxSchedulerFactory.notification())
            .subscribe(
                {
                    // request an automatic refresh that prefers cached data
                    (ticketsNotificationControllerImpl.dayOfEventUpdateNotifier as DayOfEventUpdateNotifierImpl).updates
                        .accept(DayOfEventUpdateType.AUTOMATIC_REFRESH_CACHE_PREFERRED)
                },
            )

        // show a big notification with tone when there are new tickets available
        ticketsNotificationControllerImpl.messagingRouter.ticketsAvailable.observeOn(
            ticketsNotificationControllerImpl.rxSchedulerFactory.notification(),
        ).subscribe {
            // A fixed id, also used as the content intent request code, so each new
            // tickets-available notification replaces the previous one instead of stacking.
            val notificationId = -86753

            // Tapping the notification opens the tickets screen for the event id parsed from the
            // message, with an unknown origin and clearTop off.
            val intent = IntentFactory.createNotificationContentIntent(
                context = ticketsNotificationControllerImpl.context,
                requestCode = notificationId,
                intent = IntentFactory.getEventTicketsIntent(
                    seed = EventTicketsNavDestination.Seed(
                        eventId = EventId.fromString(it.eventId),
                        origin = EventTicketsNavDestination.Origin.UNKNOWN,
                    ),
                    clearTop = false,
                ),
                flags = 0,
                title = "Tickets Available",
                type = "tickets-available",
                tag = null,
            )

            val builder = NotificationCompat.Builder(
                ticketsNotificationControllerImpl.context,
                SgNotificationChannel.TICKETS_AVAILABLE.id,
            )

            builder.setContentTitle(it.title)
            builder.setContentText(it.message)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(it.message))
            builder.color = ContextCompat.getColor(ticketsNotificationControllerImpl.context, R.color.sg_brand_primary)
            builder.setSmallIcon(R.drawable.ic_ticket_alert)
            builder.setContentIntent(intent)
            // Requests the default sound, vibration and lights, and with auto-cancel the
            // notification is dismissed when tapped.
            builder.setDefaults(Notification.DEFAULT_ALL)
            builder.setAutoCancel(true)
            // Priority applies on devices without notification channels; on newer ones the
            // TICKETS_AVAILABLE channel's importance governs.
            builder.priority = Notification.PRIORITY_HIGH

            val notification = builder.build()
            ticketsNotificationControllerImpl.notificationManager.notify(notificationId, notification)

            // Posting the notification does not refresh anything by itself, so this also asks the
            // notifier for an automatic refresh.
            ticketsNotificationControllerImpl.dayOfEventUpdateNotifier.automaticRefresh()
        }
    }
}
