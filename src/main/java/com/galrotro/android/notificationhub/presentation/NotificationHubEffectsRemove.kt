/*
 * Builds an effect that deletes one inbox message through the inbox manager, recorded as an inbox
 * swipe at the inbox location, then republishes the snapshot without dispatching.
 */
package com.galrotro.android.notificationhub.presentation

import com.iterable.iterableapi.IterableInAppDeleteActionType
import com.iterable.iterableapi.IterableInAppLocation
import com.galrotro.android.notificationhub.data.iterable.IterableInbox
import com.galrotro.android.notificationhub.data.repository.IterableNotificationHubRepository
import kotlinx.coroutines.CoroutineScope

/**
 * An id that find cannot resolve removes nothing, but the snapshot is still republished.
 */
internal fun NotificationHubEffects.remove(messageId: String): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    val iterableRepo = repository as IterableNotificationHubRepository
    IterableInbox.Impl.find(messageId)?.let { message ->
        IterableInbox.Impl.getManager().removeMessage(
            message,
            IterableInAppDeleteActionType.INBOX_SWIPE,
            IterableInAppLocation.INBOX,
        )
    }
    // Publish a fresh snapshot of the inbox after the removal.
    iterableRepo.snapshot.value = iterableRepo.readInbox()
}
