package com.galrotro.android.notificationhub.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects auth session changes and forwards them as [Message.OnAuthSessionUpdated]
 * messages. Launches in the effect's scope and returns the collecting job.
 */
internal fun NotificationHubEffects.observeAuthSession(): suspend CoroutineScope.((Message) -> Unit) -> Any = { dispatch ->
    authRepository.observeSession()
        .onEach { dispatch(Message.OnAuthSessionUpdated(it)) }
        .launchIn(this)
}
