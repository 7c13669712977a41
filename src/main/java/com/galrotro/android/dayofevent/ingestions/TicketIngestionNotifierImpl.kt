/*
 * Builds the ticket upload notifications on the tickets ingestion channel, all under one fixed id.
 * createNotificationStart returns an unbuilt builder so callers can set progress before building,
 * while notifyIngestionError builds and posts its own notification.
 */
package com.galrotro.android.dayofevent.ingestions

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color

import androidx.core.app.NotificationCompat

import com.galrotro.android.R
import com.galrotro.domain.common.identifier.NotificationChannelId

public class TicketIngestionNotifierImpl(
  public val context: Context,
  public val manager: NotificationManager,
  delegate: TicketIngestionNotificationIntentDelegate,
) : DoETicketIngestionNotifier {

  /**
   * Returns a builder with high priority, all default alerts and blue lights on for 1000 ms and
   * off for 5000 ms; the filename is the body text.
   */
  public fun createNotificationStart(filename: String): NotificationCompat.Builder {
    return NotificationCompat.Builder(context, NotificationChannelId.Known.TICKETS_INGESTION.value)
      .setSmallIcon(R.drawable.ic_stat_ic_statusbar_s_uploading_tickets)
      .setContentTitle(context.getString(R.string.tickets_upload_notification_title))
      .setContentText(filename)
      .setDefaults(Notification.DEFAULT_ALL)
      .setPriority(Notification.PRIORITY_HIGH)
      .setLights(Color.BLUE, 1000, 5000)
  }

  public fun notifyIngestionError() {
    val error = NotificationCompat.Builder(context, NotificationChannelId.Known.TICKETS_INGESTION.value)
      .setSmallIcon(R.drawable.ic_stat_ic_statusbar_s_error)
      .setContentTitle(context.getString(R.string.tickets_upload_notification_error_title))
      .setDefaults(Notification.DEFAULT_ALL)
      .setPriority(Notification.PRIORITY_HIGH)
      .setLights(Color.BLUE, 1000, 5000)

    // Cancels the upload notification first, then posts the error under the same id, so the error
    // takes its place instead of appearing beside it.
    manager.cancel(TICKET_INGESTION_NOTIFICATION_ID)
    manager.notify(TICKET_INGESTION_NOTIFICATION_ID, error.build())
  }

  public companion object {
    // Id shared by all ticket upload notifications.
    public const val TICKET_INGESTION_NOTIFICATION_ID: Int = -8546
  }
}
