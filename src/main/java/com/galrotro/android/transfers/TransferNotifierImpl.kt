/*
 * Builds and posts the Android notifications shown while an incoming transfer is being accepted or
 * declined, and when either action fails. Each method chooses plural title and text strings by
 * transfer quantity and sender name, then adds its icon and text on top of the shared baseBuilder
 * setup. The retry methods post the notification themselves and add a retry action. The create
 * methods only return a Notification for the caller to post or to use as foreground info. Every
 * post uses the transfer id as the notification id, so progress and failure notifications for one
 * transfer replace each other.
 */
package com.galrotro.android.transfers

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.utilities.IdProvider
import com.galrotro.android.utilities.getDisplayName
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.android.messaging.notification.SgNotificationChannel

public class TransferNotifierImpl(
    val context: Application,
    val manager: NotificationManager,
    val imageLoader: SgImageLoader,
    val idProvider: IdProvider,
) : TransferNotifier {

    /**
     * Posts the accept-failure notification with a Retry button that sends the transfer back
     * through the accept action intent.
     */
    fun publishAcceptRetryNotification(transfer: Transfer) {
        val title = context.resources.getQuantityString(R.plurals.notification_title_transfer_accept_failure, transfer.quantity)
        val builder = baseBuilder(transfer, title)
            .setSmallIcon(R.drawable.ic_notify_incoming_transfer)
            .setContentTitle(title)
            .setContentText(
                context.resources.getQuantityString(
                    R.plurals.notification_text_transfer_accepting,
                    transfer.quantity,
                    transfer.quantity,
                    getDisplayName(transfer.sender!!, context.resources)
                )
            )
            .addAction(
                R.drawable.ic_retry,
                context.resources.getString(R.string.sg_retry),
                IntentFactory.getTransferAcceptActionIntent(context, idProvider.nextId(), transfer)
            )
        // Replaces any "accepting" notification already showing for this transfer.
        manager.notify(transfer.id.toInt(), builder.build())
    }

    /**
     * Decline counterpart of publishAcceptRetryNotification; the worker calls it whenever
     * declining fails.
     */
    fun publishDeclineRetryNotification(transfer: Transfer) {
        val title = context.resources.getQuantityString(R.plurals.notification_title_transfer_decline_failure, transfer.quantity)
        val builder = baseBuilder(transfer, title)
            .setSmallIcon(R.drawable.ic_notify_incoming_transfer)
            .setContentTitle(title)
            .setContentText(
                context.resources.getQuantityString(
                    R.plurals.notification_text_transfer_declining,
                    transfer.quantity,
                    transfer.quantity,
                    getDisplayName(transfer.sender!!, context.resources)
                )
            )
            .addAction(
                R.drawable.ic_retry,
                context.resources.getString(R.string.sg_retry),
                IntentFactory.getTransferDeclineActionIntent(context, idProvider.nextId(), transfer)
            )
        // Replaces the "declining" notification posted by the worker.
        manager.notify(transfer.id.toInt(), builder.build())
    }

    /**
     * Returns the notification without posting it; the caller chooses the id and posts it.
     */
    public fun createNotificationAccepting(transfer: Transfer): Notification {
        val title = context.resources.getQuantityString(R.plurals.notification_title_transfer_accepting, transfer.quantity)
        val builder = baseBuilder(transfer, title)
            .setSmallIcon(R.drawable.ic_notify_incoming_transfer)
            .setContentTitle(title)
            .setContentText(
                context.resources.getQuantityString(
                    R.plurals.notification_text_transfer_accepting,
                    transfer.quantity,
                    transfer.quantity,
                    getDisplayName(transfer.sender!!, context.resources)
                )
            )
        return builder.build()
    }

    /**
     * Used by the worker both for its first post and for its foreground info.
     */
    public fun createNotificationDeclining(transfer: Transfer): Notification {
        val title = context.resources.getQuantityString(R.plurals.notification_title_transfer_declining, transfer.quantity)
        val builder = baseBuilder(transfer, title)
            .setSmallIcon(R.drawable.ic_notify_incoming_transfer)
            .setContentTitle(title)
            .setContentText(
                context.resources.getQuantityString(
                    R.plurals.notification_text_transfer_declining,
                    transfer.quantity,
                    transfer.quantity,
                    getDisplayName(transfer.sender!!, context.resources)
                )
            )
        return builder.build()
    }

    /**
     * Sets up what every transfer notification shares: tapping opens My Tickets scrolled to this
     * transfer, on the tickets channel, with high priority, auto-cancel, the sender image and the
     * brand color.
     */
    fun baseBuilder(transfer: Transfer, title: String): NotificationCompat.Builder {
        val action =
            IntentFactory
                .getMyTicketsIntent(false)
                .putExtra("com.galrotro.android.extraKeys.SCROLL_TARGET_ID", transfer.id.toString())

        // A fresh request code for each notification keeps PendingIntents apart. Intent extras do
        // not count when PendingIntents are matched, so the scroll-target extra alone would not
        // separate them.
        val requestCode = idProvider.nextId()
        val contentIntent = IntentFactory.createNotificationContentIntent(
            context,
            requestCode,
            action,
            PendingIntent.FLAG_CANCEL_CURRENT,
            title,
            "Transfer",
            "transfer"
        )

        // Use the sender's picture when available, otherwise a placeholder
        val sender = transfer.sender
        // Null when there is no sender, no images or no default image.
        val defaultImage = sender?.images?.defaultImage
        // A null or empty URL skips loading. A null bitmap from get() also falls back to the
        // ic_empty_user placeholder at setLargeIcon.
        val bitmap: Bitmap? = if (!defaultImage.isNullOrEmpty()) {
            val loader = imageLoader.load(defaultImage)
            loader.transformation()
            loader.get()
        } else {
            null
        }

        // setDefaults and setPriority are deprecated because channels control sound and importance
        // from API 26. They still apply on older versions.
        @Suppress("DEPRECATION")
        return NotificationCompat.Builder(context, SgNotificationChannel.TICKETS_SOLD_OR_TRANSFERRED.id)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setLargeIcon(
                bitmap ?: BitmapFactory.decodeResource(context.resources, R.drawable.ic_empty_user)
            )
            .setColor(ContextCompat.getColor(context, R.color.sg_brand_primary))
            .setContentIntent(contentIntent)
    }
}
