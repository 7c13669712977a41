/*
 * Builds an effect that marks every unread inbox message as read through the Iterable inbox
 * manager, then republishes the inbox snapshot; it dispatches no message.
 */
package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.notificationhub.data.iterable.IterableInbox
import com.galrotro.android.notificationhub.data.repository.IterableNotificationHubRepository
import kotlinx.coroutines.CoroutineScope

internal fun NotificationHubEffects.markAllRead(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    val iterableRepo = repository as IterableNotificationHubRepository
    val unread = iterableRepo.inbox.inboxMessages().filter { !it.isRead }
    unread.forEach { message ->
        IterableInbox.Impl.find(message.messageId)?.let {
            // An unread message whose id IterableInbox.Impl.find cannot resolve is skipped.
            IterableInbox.Impl.getManager().setRead(it)
        }
    }
    // Publish a fresh snapshot of the inbox after marking the messages read.
    iterableRepo.snapshot.value = iterableRepo.readInbox()
}
