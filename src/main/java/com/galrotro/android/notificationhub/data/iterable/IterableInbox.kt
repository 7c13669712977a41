/*
 * Copies each inbox message held by Iterable's in-app manager into an IterableInboxMessage. The
 * manager comes from the IterableApi singleton. The companion finds one raw message by its id.
 * Every call reads the manager's inbox list again instead of caching it.
 */
package com.galrotro.android.notificationhub.data.iterable

import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableInAppManager
import com.iterable.iterableapi.IterableInAppMessage

internal interface IterableInbox {

    class Impl : IterableInbox {
        fun inboxMessages(): ArrayList<IterableInboxMessage> {
            // The list is read once so that the presized ArrayList and the mapping use the same
            // messages.
            val messages = getManager().inboxMessages
            return messages.mapTo(ArrayList(messages.size)) { iterableInAppMessage ->
                val createdAt = iterableInAppMessage.createdAt
                val customPayload = iterableInAppMessage.customPayload
                val messageId = iterableInAppMessage.messageId
                val campaignId = iterableInAppMessage.campaignId
                // Null when the message has no creation date; otherwise milliseconds since the
                // epoch, taken from the Date.
                val createdAtMillis = createdAt?.time
                val isRead = iterableInAppMessage.read

                val inboxMetadata = iterableInAppMessage.inboxMetadata
                // A message without inbox metadata gets a null title, subtitle and icon.
                val title = inboxMetadata?.title
                val subtitle = inboxMetadata?.subtitle
                val icon = inboxMetadata?.icon

                IterableInboxMessage(
                    messageId = messageId,
                    campaignId = campaignId,
                    createdAtMillis = createdAtMillis,
                    isRead = isRead,
                    title = title,
                    subtitle = subtitle,
                    icon = icon,
                    customPayload = customPayload,
                )
            }
        }

        companion object {
            fun getManager(): IterableInAppManager {
                return IterableApi.getInstance().inAppManager
            }

            fun find(id: String): IterableInAppMessage? {
                // Returns null when no inbox message has this id; if several match, the first one
                // wins.
                return getManager().inboxMessages.firstOrNull { it.messageId == id }
            }
        }
    }
}
