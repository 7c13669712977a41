package com.galrotro.notification.view.liveupdate

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.contract.Logger
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.messaging.message.MessageLiveUpdate
import com.galrotro.domain.common.identifier.NotificationChannelId
import com.galrotro.notification.core.repository.NotificationChannelRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Renders a [MessageLiveUpdate] as an on-device **Live Update** notification.
 *
 * On Android 16 and later the notification is promoted to an ongoing chip with a short critical
 * text; on earlier versions it shows as an ordinary ongoing notification.
 *
 * Each event has a single notification, identified by the `live_update_<eventId>` tag and
 * [LIVE_UPDATE_NOTIFICATION_ID], so a later update for the same event replaces it.
 */
@Inject
class LiveUpdateNotifier(
    private val context: Application,
    private val notificationManager: NotificationManager,
    private val imageLoader: SgImageLoader,
    private val notificationChannelRepository: NotificationChannelRepository,
    private val contentIntentFactory: LiveUpdateContentIntentFactory,
    private val logger: Logger,
) {
    fun show(update: MessageLiveUpdate): Boolean {
        // First pass without the art so the update isn't held back by the image load.
        val posted = post(update = update, bitmap = null)
        // A dropped first post also skips the image load, so nothing is posted later.
        if (!posted) {
            return false
        }

        // Second pass once the image arrives: re-post under the same tag and id so it updates in place.
        // If the update carries no image URL at all, this is skipped.
        val imageUrl = update.contentState.primaryImageUrl ?: update.contentState.secondaryImageUrl
        if (imageUrl != null) {
            // A failed load is logged and leaves the first post in place.
            val image = runCatching {
                val loader = imageLoader.load(imageUrl)
                loader.resize(
                    context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
                    context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height),
                )
                loader.allowHardware()
                loader.get()
            }.getOrElse { throwable ->
                logger.e(REMOTE_LOGGER_TAG, "Live Update image threw while loading '$imageUrl'", throwable)
                null
            }

            if (image == null) {
                logger.w(REMOTE_LOGGER_TAG, "Live Update image was unavailable from '$imageUrl'")
            } else {
                // The result of this re-post is ignored, because the first post already succeeded
                // and show reports true.
                post(update = update, bitmap = image)
            }
        }
        return true
    }

    fun post(
        update: MessageLiveUpdate,
        bitmap: Bitmap?,
    ): Boolean {
        val content = update.contentState
        val attrs = update.attributes
        val builder = NotificationCompat.Builder(context, NotificationChannelId.Known.LIVE_UPDATES.value).apply {
            setSmallIcon(R.drawable.sg_brand_logo)
            setContentTitle(content.topTitle)
            setContentText(content.topSubtitle)
            // Both abbreviations as "secondary @ primary", or whichever one is present.
            setSubText(
                content.primaryAbbreviation?.let { primary ->
                    content.secondaryAbbreviation?.let { secondary -> "$secondary @ $primary" } ?: primary
                } ?: content.secondaryAbbreviation,
            )
            setLargeIcon(bitmap)
            // An unparseable primary color is logged and falls back to 0.
            val primaryColor = content.primaryColor
            setColor(
                runCatching { Color.parseColor(primaryColor) }.getOrElse {
                    logger.w(REMOTE_LOGGER_TAG, "Live Update carried an unparseable primary_color '$primaryColor'")
                    0
                },
            )
            // Request codes come four per event: 0 and 1 for the buttons, 3 for the content tap.
            val eventId = attrs.eventId
            var contentUri = Uri.parse(
                content.rightButton?.url ?: "galrotro://event_tickets/$eventId?ui_origin=live_activity",
            )
            // Only galrotro links get the action marker; other schemes open unchanged.
            if (contentUri.scheme == "galrotro") {
                contentUri = contentUri.buildUpon()
                    .appendQueryParameter("live_activity_action", "activity")
                    .build()
            }
            // The factory must be a LiveUpdateContentIntentFactoryImpl; any other implementation
            // makes this cast throw while the notification is being built.
            setContentIntent(
                IntentFactory.createNotificationContentIntent(
                    context,
                    ((eventId % 10000L).toInt() shl 2) + 3,
                    Intent(Intent.ACTION_VIEW, contentUri),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    content.topTitle,
                    "Live Update",
                    "live-update",
                ),
            )

            // Expanded body: the top subtitle, then the bottom title and subtitle on one line.
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    listOf(
                        content.topSubtitle,
                        listOf(content.bottomTitle, content.bottomSubtitle)
                            .filterNotNull()
                            .joinToString(" · "),
                    ).filterNotNull().joinToString("\n"),
                ),
            )

            // Keeps the second, image-bearing post and later updates for the same tag from
            // sounding or vibrating again.
            setOnlyAlertOnce(true)
            setShowWhen(false)
            setOngoing(true)
            // Times out at the dismissal date (given in seconds), else four hours after the event
            // start, else four hours from now.
            val dismissalTime = update.dismissalDate?.times(1000L)
            val eventStart = parseWireDateTime(content.eventStartDatetimeLocal)
            // A dismissal date wins even when it falls before the event-start deadline.
            val deadline = dismissalTime ?: (eventStart?.time?.plus(4 * 60 * 60 * 1000L))
            val now = System.currentTimeMillis()
            // For example, an event starting at 19:00 checked at 18:00 gives a deadline of 23:00
            // and a timeout of 18,000,000 ms. A deadline already in the past is clamped to 1 ms
            // rather than zero or a negative value.
            val ttlMs =
                if (deadline != null) (deadline - now).coerceAtLeast(1) else (4 * 60 * 60 * 1000L)
            setTimeoutAfter(ttlMs)

            // Up to two actions, each opening its own deep link. GalroTro links carry the button's
            // `type` as live_activity_action. Distinct request codes per button keep their
            // PendingIntents from overwriting one another.
            listOfNotNull(content.leftButton, content.rightButton).forEachIndexed { i, button ->
                var dst = Uri.parse(button.url)
                if (dst.scheme == "galrotro") {
                    dst = dst.buildUpon()
                        .appendQueryParameter("live_activity_action", button.type)
                        .build()
                }
                // With eventId 123456 the base is (3456 shl 2) = 13824, so the buttons get 13824
                // and 13825 and the content tap gets 13827. Event ids that are equal modulo 10000
                // produce the same codes.
                val contentIntent = PendingIntent.getActivity(
                    context,
                    ((eventId % 10000L).toInt() shl 2) + i,
                    Intent(Intent.ACTION_VIEW, dst),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
                addAction(
                    NotificationCompat.Action.Builder(
                        0,
                        button.title ?: button.type.replaceFirstChar {
                            // A missing title falls back to the type with its first letter
                            // capitalised, so "tickets" becomes "Tickets".
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        },
                        contentIntent,
                    ).build(),
                )
            }
        }

        var notification = builder.build()
        // Android 16 and later: show the start time (or the short title) as the chip text and
        // request promotion to an ongoing Live Update where the platform supports it.
        if (Build.VERSION.SDK_INT >= 36) {
            // Rebuilds a platform Notification.Builder from the compat result, because the chip
            // text and promotion setters exist only on the platform builder.
            val builderForPassing = Notification.Builder.recoverBuilder(context, notification)
            // The chip text and promotion setters are reached by name, since they are newer than
            // the platform the app compiles against.
            Notification.Builder::class.java.getMethod("setShortCriticalText", String::class.java).invoke(builderForPassing, parseWireDateTime(content.eventStartDatetimeLocal)?.let { eventDate ->
                val pattern = context.getString(R.string.live_update_chip_time_format)
                val sdf = runCatching {
                    SimpleDateFormat(pattern, Locale.getDefault())
                }.getOrElse { SimpleDateFormat("h:mma", Locale.getDefault()) } // fall back to a fixed pattern if the localized one is invalid
                sdf.apply {
                    // The getter returns a copy of the symbols, so the edited copy has to be
                    // assigned back. With "h:mma", 7:30 PM formats as "7:30pm".
                    dateFormatSymbols = dateFormatSymbols.also { it.amPmStrings = LOWERCASE_AM_PM }
                }.format(eventDate)
            } ?: content.shortTopTitle)

            builderForPassing.setOngoing(true)
            // SDK_INT_FULL packs major × 100000 + minor, so 3600001 is API 36 minor release 1.
            // Promotion is requested only from that release on, while the chip text is set on any
            // API 36 build.
            val sdkIntFull = if (Build.VERSION.SDK_INT < 36) {
                100000 * Build.VERSION.SDK_INT
            } else {
                Build.VERSION::class.java.getField("SDK_INT_FULL").getInt(null)
            }
            if (sdkIntFull >= 3600001) {
                Notification.Builder::class.java.getMethod("setRequestPromotedOngoing", Boolean::class.javaPrimitiveType)
                    .invoke(builderForPassing, true)
            }
            notification = builderForPassing.build()
        }

        // Before Android 13 there is no runtime notification permission, so posting is always
        // allowed there.
        val canPost = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        if (!canPost) {
            logger.w(REMOTE_LOGGER_TAG, "Dropping a Live Update because notifications are not permitted")
            return false
        }

        val channel = notificationChannelRepository.findNotificationChannels()
            .firstOrNull { it.id == NotificationChannelId.Known.LIVE_UPDATES }

        // Honor a user-blocked channel.
        if (channel == null || !channel.isEnabled) {
            logger.w(REMOTE_LOGGER_TAG, "Dropping a Live Update because its notification channel is blocked")
            return false
        }

        notificationManager.notify(
            "$LIVE_UPDATE_TAG_PREFIX${attrs.eventId}",
            LIVE_UPDATE_NOTIFICATION_ID,
            notification,
        )
        return true
    }

    /**
     * Cancels every posted Live Update.
     */
    fun cancelAll() {
        runCatching {
            // Only notifications whose tag starts with the prefix are cancelled; untagged
            // notifications and those with other tags are left alone. If the list can't be read,
            // nothing is cancelled.
            notificationManager.activeNotifications
              .mapNotNull { it.tag }
              .filter { it.startsWith(LIVE_UPDATE_TAG_PREFIX) }
        }.getOrElse {
            logger.e(REMOTE_LOGGER_TAG, "Could not read posted notifications while clearing Live Updates", it)
            return
        }.forEach { tag ->
            notificationManager.cancel(
                tag,
                LIVE_UPDATE_NOTIFICATION_ID,
            )
        }
    }

    /**
     * Parses the wire's offset-less local start datetime (`yyyy-MM-dd'T'HH:mm:ss`) in the
     * system default time zone. Returns null, after logging, when it can't be parsed.
     */
    fun parseWireDateTime(datetime: String?): Date? {
        // A new object is created for each call, ensuring thread safety.
        return runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(datetime) }.onFailure {
            // A null datetime also throws inside the parse, so it is logged here as well and
            // yields null.
            logger.w(
                REMOTE_LOGGER_TAG,
                "Live Update carried an unparseable event_start_datetime_local '$datetime'",
            )
        }.getOrNull()
    }

    companion object {
        /**
         * Every Live Update shares this id, so the per-event tag is what keeps events apart.
         * cancelAll relies on that tag prefix.
         */
        const val LIVE_UPDATE_NOTIFICATION_ID = 7100
        private const val LIVE_UPDATE_TAG_PREFIX = "live_update_"
        private const val REMOTE_LOGGER_TAG = "LiveUpdateNotifier"

        /**
         * Lowercase am/pm markers for the chip's start time.
         */
        private val LOWERCASE_AM_PM = arrayOf("am", "pm")
    }

    public class MetroFactory(
        @JvmField public val context: Provider<Application>,
        @JvmField public val notificationManager: Provider<NotificationManager>,
        @JvmField public val imageLoader: Provider<SgImageLoader>,
        @JvmField public val notificationChannelRepository: Provider<NotificationChannelRepository>,
        @JvmField public val contentIntentFactory: Provider<LiveUpdateContentIntentFactory>,
        @JvmField public val logger: Provider<Logger>,
    ) : Provider<LiveUpdateNotifier> {
        override fun invoke(): LiveUpdateNotifier = LiveUpdateNotifier(
            context(),
            notificationManager(),
            imageLoader(),
            notificationChannelRepository(),
            contentIntentFactory(),
            logger(),
        )
    }
}
