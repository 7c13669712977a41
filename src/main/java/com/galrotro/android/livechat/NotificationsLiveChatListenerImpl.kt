/*
 * Turns an incoming live chat push into a system notification and removes it again on request. The
 * agent name and message are placed into a localized template, and the notification opens the
 * chat-resume intent from ChatRouter. Posting, cancelling and the content intent all use the id
 * -68945, so the calls must keep this id in step.
 */
package com.galrotro.android.livechat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.galrotro.android.IntentFactory
import com.galrotro.android.StringReplaceBuilder
import com.galrotro.android.support.chat.ChatRouter
import com.galrotro.android.support.chat.NotificationsLiveChatListener

class NotificationsLiveChatListenerImpl(
    private val context: Context,
    private val chatRouter: ChatRouter,
    private val notificationManager: NotificationManager
) : NotificationsLiveChatListener {

    override fun onPushNotificationReceived(agentName: String?, agentMessage: String?) {
        val notificationString =
            context.getString(R.string.sg_live_chat_notification)
        // The template's agent_name placeholder gets the agent name with a bold span, and
        // agent_message gets the message without styling.
        val chatMessage = StringReplaceBuilder(notificationString).apply {
            replace("agent_name", agentName, BOLD_SPAN)
            replace("agent_message", agentMessage)
        }.build()
        val bodyTitle = context.getString(R.string.sg_notifications_live_chat)
        // -68945 is the id of the live chat notification
        val contentIntent =
            IntentFactory.createNotificationContentIntent(
                context,
                -68945,
                chatRouter.getResumeChatIntent(context),
                0,
                bodyTitle,
                "Live Chat",
                null
            )
        // On Android 8 and later, the notification is shown only if a channel with this id exists
        // on the device.
        val builder = NotificationCompat.Builder(
            context,
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_LIVE_CHAT"
        )
            .setContentTitle(bodyTitle)
            .setContentText(chatMessage)
            .setStyle(NotificationCompat.BigTextStyle().bigText(chatMessage))
            .setColor(ContextCompat.getColor(context, R.color.brand))
            .setSmallIcon(R.drawable.ic_stat_sg)
            .setContentIntent(contentIntent)
            .setDefaults(Notification.DEFAULT_ALL) // add vibration & lights
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // Posting again under the same id with no tag replaces the previous chat notification
        // instead of adding another.
        notificationManager.notify(
            -68945,
            builder.build()
        )
    }

    /**
     * This cancels the notification posted by onPushNotificationReceived because it uses the same
     * id.
     */
    override fun clearNotifications() {
        notificationManager.cancel(-68945)
    }

    companion object {
        /**
         * This single style instance is shared by every message built here.
         */
        @JvmField
        val BOLD_SPAN = StyleSpan(Typeface.BOLD)
    }
}
