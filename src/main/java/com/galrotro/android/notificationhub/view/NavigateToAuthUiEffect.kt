package com.galrotro.android.notificationhub.view

import com.galrotro.android.notificationhub.presentation.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handle the navigate-to-auth UI effect — runs the host's sign-in flow on [Dispatchers.Main].
 */
@Suppress("UNUSED_PARAMETER")
internal fun CoroutineScope.navigateToAuthUiEffect(
    dispatch: (Message) -> Unit,
    onSignIn: () -> Unit,
): Job {
    // Launching on Main lets onSignIn start UI from any scope. dispatch is never used.
    return launch(Dispatchers.Main) {
        onSignIn.invoke()
    }
}
