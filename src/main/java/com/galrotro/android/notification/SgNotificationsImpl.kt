/*
 * Posts notifications for event-reminder, mobile-entry, marketing and new-event pushes, and tracks
 * or cancels them afterwards. Each handler returns early when the user has turned that type off.
 * Otherwise it ends in post, which builds the content PendingIntent and the notification and can
 * block on a Picasso image load. New-event notifications share one fixed id and differ by tag,
 * which is how the two cancel methods find them; all other notifications take fresh ids from the
 * counter.
 */
package com.galrotro.android.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.contract.Logger
import com.galrotro.android.messaging.EventReminderData
import com.galrotro.android.messaging.MarketingData
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.messaging.MobileEntryData
import com.galrotro.android.messaging.message.MessageNewEvent
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.messaging.notification.SgNotifications.NotificationType
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.commerce.VenueCommerceNotificationsHelper
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.domain.common.identifier.NotificationChannelId
import com.galrotro.notification.view.liveupdate.LiveUpdateNotificationsHelper
import com.squareup.picasso.Picasso
import java.text.DateFormat
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider

/**
 * Turns routed push messages into notifications. SgNotificationsImplInitializer creates the
 * channels and subscribes [handleMessage] to the router's streams; every posted notification takes
 * the next id of [mNotificationId], which the parties, NI F2F and venue-commerce order helpers
 * share.
 */
class SgNotificationsImpl(
    val context: Application,
    val router: MessagingRouter,
    val notificationManager: NotificationManager,
    val resourcesHelper: ResourcesHelper,
    val picasso: Picasso,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val preferences: Preferences,
    val logger: Logger,
    val notificationChannelGroups: Provider<List<NotificationChannelGroup>>,
    val notificationChannels: Provider<List<NotificationChannel>>,
    val partiesNotificationsHelper: PartiesNotificationsHelper,
    val niF2fFulfillmentNotificationsHelper: NiF2fFulfillmentNotificationsHelper,
    val liveUpdateNotificationsHelper: LiveUpdateNotificationsHelper,
    val venueCommerceNotificationsHelper: VenueCommerceNotificationsHelper,
) : SgNotifications {

    /**
     * Starting at 100 keeps counter ids apart from the fixed new-event id 1; a post call takes two
     * values when it has no explicit id and one when it does.
     */
    val mNotificationId = AtomicInteger(FIRST_NOTIFICATION_ID)

    fun handleMessage(message: EventReminderData) {
        if (!preferences.isNotificationEnabled(NotificationType.EVENT_REMINDER)) return
        // A route that parses into a view intent wins; otherwise the event screen for eventId
        // opens, which is 0 when the payload left it out.
        val intent = message.route.toIntentOrNull()
            ?: IntentFactory.getEventActivityIntent(context, message.eventId, false, null, false)
        post(
            channelId = NotificationChannelId.Known.EVENT_REMINDERS,
            title = message.title,
            text = message.message,
            intent = intent,
            type = "event-reminder",
        )
    }

    fun handleMessage(message: MobileEntryData) {
        if (!preferences.isNotificationEnabled(NotificationType.MOBILE_ENTRY)) return
        // The text is the event's date and time in the device locale, as a medium date and a short
        // time; the ticket group id is passed as the tag both to the content intent and to notify.
        post(
            channelId = NotificationChannelId.Known.MOBILE_ENTRY,
            title = message.eventTitle,
            text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(message.eventDateTime),
            intent = IntentFactory.getMyTicketsIntent(true),
            type = "mobile-entry",
            tag = message.ticketGroupId,
            largeIconUrl = message.performerImageUrl,
        )
    }

    fun handleMessage(message: MarketingData) {
        if (!preferences.isNotificationEnabled(NotificationType.MARKETING)) return
        post(
            channelId = NotificationChannelId.Known.MARKETING,
            title = message.title,
            text = message.body,
            intent = message.route.toIntentOrNull() ?: IntentFactory.getRootDiscoveryActivityIntent(context),
            type = "marketing",
            tag = message.tag,
        )
    }

    /**
     * One notification per announced event, tagged with the event id so that its action can
     * dismiss it again.
     */
    fun handleMessage(message: MessageNewEvent) {
        // When the preference is off, nothing is posted and no counter value is used.
        if (!preferences.isNotificationEnabled(NotificationType.NEW_EVENT)) return
        // Because the id is fixed and the tag depends on the event, a second push for the same
        // event replaces the shown notification instead of adding another.
        post(
            channelId = NotificationChannelId.Known.NEW_EVENTS,
            title = message.eventTitle,
            text = message.performerName,
            intent = IntentFactory.getEventActivityIntent(context, message.eventId, false, null, false),
            type = "new-event",
            tag = newEventTag(message.eventId),
            id = NEW_EVENT_NOTIFICATION_ID,
            largeIconUrl = message.performerImage,
        )
    }

    /**
     * True when the intent was opened from one of the app's notifications; the mark is removed so
     * the same intent is not counted twice.
     */
    override fun trackNotificationActions(intent: Intent): Boolean {
        // Intents not marked as coming from a notification are returned as false and left
        // unchanged.
        if (!intent.getBooleanExtra(EXTRA_IS_VIA_NOTIFICATION, false)) return false
        logger.i(
            TAG,
            "Opened notification ${intent.getStringExtra(EXTRA_NOTIFICATION_TYPE)}: ${intent.getStringExtra(EXTRA_NOTIFICATION_TITLE)}",
        )
        intent.removeExtra(EXTRA_IS_VIA_NOTIFICATION)
        return true
    }

    override fun onNewSingleEventNotificationActionClicked(eventId: Long) {
        // Cancels only that event's new-event notification, found by its tag together with the
        // fixed id.
        notificationManager.cancel(newEventTag(eventId), NEW_EVENT_NOTIFICATION_ID)
    }

    /**
     * Cancels every shown new-event notification; the tag prefix must match too, so other
     * notifications posted with id 1 are left alone.
     */
    override fun acknowledgeSingleNewOrMultipleNewEventsNotification() {
        notificationManager.activeNotifications
            .filter { it.id == NEW_EVENT_NOTIFICATION_ID && it.tag?.startsWith(NEW_EVENT_TAG_PREFIX) == true }
            .forEach { notificationManager.cancel(it.tag, it.id) }
    }

    /**
     * Default arguments are evaluated at the call before the body runs, so with the counter at 100
     * a marketing post gets id 100 and request code 101, while a new-event post consumes only a
     * request code.
     */
    private fun post(
        channelId: NotificationChannelId,
        title: String?,
        text: String?,
        intent: Intent,
        type: String,
        tag: String? = null,
        id: Int = mNotificationId.getAndIncrement(),
        largeIconUrl: String? = null,
    ) {
        // Android tells PendingIntents that differ only in extras apart by request code, and
        // FLAG_UPDATE_CURRENT would otherwise overwrite an earlier notification's extras with the
        // newest ones.
        val requestCode = mNotificationId.getAndIncrement()
        val contentIntent = IntentFactory.createNotificationContentIntent(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            title.orEmpty(),
            type,
            tag,
        )
        // Title and text may be null. The big-text style shows the whole text when the
        // notification is expanded. DEFAULT_ALL and PRIORITY_HIGH apply on devices without
        // channels; on newer ones the channel's importance decides.
        val builder = NotificationCompat.Builder(context, channelId.value)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text).setBigContentTitle(title))
            .setColor(ContextCompat.getColor(context, R.color.sg_brand_primary))
            .setSmallIcon(R.drawable.sg_ic_logo_raster_white)
            .setContentIntent(contentIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // A missing or blank URL, or a failed load, leaves the notification without a large icon.
        largeIconUrl?.takeIf { it.isNotBlank() }?.loadBitmap()?.let(builder::setLargeIcon)
        // A null tag is allowed; the notification is then identified by its id alone.
        notificationManager.notify(tag, id, builder.build())
    }

    // Runs on the notification scheduler, so the blocking load is off the main thread.
    private fun String.loadBitmap(): Bitmap? =
        runCatching { picasso.load(this).get() }
            .onFailure { logger.w(TAG, "Could not load notification image: ${it.message}") }
            .getOrNull()

    /**
     * A null, blank or unparsable route gives null, so each caller falls back to its own default
     * screen.
     */
    private fun String?.toIntentOrNull(): Intent? =
        this?.takeIf { it.isNotBlank() }?.let { route ->
            runCatching { Intent(Intent.ACTION_VIEW, Uri.parse(route)) }.getOrNull()
        }

    /**
     * For example, event 42 gets the tag new_event:42.
     */
    private fun newEventTag(eventId: Long): String = "$NEW_EVENT_TAG_PREFIX$eventId"

    private companion object {
        const val TAG = "SgNotifications"
        const val FIRST_NOTIFICATION_ID = 100
        const val NEW_EVENT_NOTIFICATION_ID = 1
        const val NEW_EVENT_TAG_PREFIX = "new_event:"
        /**
         * Extras that trackNotificationActions reads to log and recognise an opened notification.
         */
        const val EXTRA_IS_VIA_NOTIFICATION = "com.galrotro.android.extra.EXTRA_IS_VIA_NOTIFICATION"
        const val EXTRA_NOTIFICATION_TITLE = "com.galrotro.android.extra.NOTIFICATION_TITLE"
        const val EXTRA_NOTIFICATION_TYPE = "com.galrotro.android.extra.NOTIFICATION_TYPE"
    }
}
