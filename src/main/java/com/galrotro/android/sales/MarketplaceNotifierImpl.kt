/*
 * Posts a high-priority notification for a marketplace sale. The title is a plural seat-count
 * string that includes the formatted per-ticket price, and tapping it fires a content intent
 * wrapping IntentFactory.getMyTicketsIntent(false). When the sale has an event, the body shows the
 * event's short title and date. The hash code of the sale id is used as both the intent request
 * code and the notification id, so posting again for the same sale replaces the earlier
 * notification.
 */
package com.galrotro.android.sales

import android.app.Application
import android.app.NotificationManager
import android.app.Notification
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.domain.common.model.listing.Sale
import com.galrotro.android.messaging.notification.SgNotificationChannel

@StabilityInferred(parameters = 0)
class MarketplaceNotifierImpl(
    private val context: Application,
    private val manager: NotificationManager,
) : MarketplaceNotifier {
    override fun publishMarketplaceSaleNotification(sale: Sale) {
        val marketplaceLaunchIntent = IntentFactory.getMyTicketsIntent(false)

        // The quantity both selects the plural form and is the first format argument;
        // pricePerTicket must be non-null or the !! throws a NullPointerException.
        val quantityStrings = context.resources.getQuantityString(
            R.plurals.number_of_seats,
            sale.quantity,
            sale.quantity,
            CurrencyFormatting.newDecimalCurrencyFormatter().invoke(sale.pricePerTicket!!),
        )

        // A null sale id gives request code 0, which every sale without an id shares.
        val ticketIntent = IntentFactory.createNotificationContentIntent(
            context = context,
            requestCode = sale.id?.hashCode() ?: 0,
            intent = marketplaceLaunchIntent,
            flags = Intent.FLAG_ACTIVITY_NEW_TASK,
            title = quantityStrings,
            type = "Marketplace Listing",
            tag = "marketplace-listing",
        )

        val builder = NotificationCompat.Builder(context, SgNotificationChannel.MARKETPLACE_LISTINGS.id)
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setAutoCancel(true)
        builder.setSmallIcon(R.drawable.ic_gem)
        builder.color = ContextCompat.getColor(context, R.color.colorSecondary)
        builder.setContentIntent(ticketIntent)
        builder.priority = NotificationCompat.PRIORITY_HIGH

        builder.setContentTitle(quantityStrings)

        // Show marketplace notification with ticket rundown
        sale.event?.run {
            val generalAdmission =
                quantityStrings
            // The same text fills the collapsed body and the expanded big-text style; without an
            // event neither is set and only the title shows.
            val eventDetails = context.getString(R.string.marketplace_notification_event_text,
                sale.event!!.shortTitle,
                context.getViewComponent().eventDateFormatter.getEventDayDateTime(context, sale.event!!)
            )
            builder.setContentText(eventDetails)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(eventDetails).setBigContentTitle(
                generalAdmission))
        }

        manager.notify(sale.id?.hashCode() ?: 0, builder.build())
    }
}
