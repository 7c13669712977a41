/*
 * Builds an effect that calls the inbox manager's onSwitchToForeground, republishes the inbox
 * snapshot, then dispatches OnRefreshCompleted, which is always true here.
 */
package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.notificationhub.data.iterable.IterableInbox
import com.galrotro.android.notificationhub.data.repository.IterableNotificationHubRepository
import kotlinx.coroutines.CoroutineScope

internal fun NotificationHubEffects.refresh(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
    val iterableRepo = repository as IterableNotificationHubRepository
    IterableInbox.Impl.getManager().onSwitchToForeground()
    iterableRepo.snapshot.value = iterableRepo.readInbox()
    dispatch(Message.OnRefreshCompleted(true))
}
