/*
 * Builds an effect that forwards each update of the repository's messages flow as
 * OnMessagesUpdated, collecting in the given scope and returning the launchIn Job.
 */
package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.notificationhub.data.repository.IterableNotificationHubRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun NotificationHubEffects.observeMessages(): suspend CoroutineScope.((Message) -> Unit) -> Any = { dispatch ->
    val iterableRepo = repository as IterableNotificationHubRepository
    iterableRepo.messages
        .onEach { update -> dispatch(Message.OnMessagesUpdated(update)) }
        .launchIn(this)
}
