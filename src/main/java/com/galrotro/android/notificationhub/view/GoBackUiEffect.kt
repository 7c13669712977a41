package com.galrotro.android.notificationhub.view

import com.galrotro.android.notificationhub.presentation.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handle the go-back UI effect — disables the back-press callback and triggers the host's
 * `onGoBack` navigation.
 *
 * Runs on [Dispatchers.Main].
 */
@Suppress("UNUSED_PARAMETER")
internal fun CoroutineScope.goBackUiEffect(
    dispatch: (Message) -> Unit,
    backCallback: HubBackCallback,
    onGoBack: () -> Unit,
): Job {
    // dispatch is unused. The body always runs on Main, whatever dispatcher the receiver scope
    // uses.
    return launch(Dispatchers.Main) {
        // Hand the back press off so the navigation goes up the back stack.
        backCallback.isHandedOff = true
        // Both flags are set before onGoBack, so navigation it starts sees this callback already
        // disabled.
        backCallback.isEnabled = false

        onGoBack()
    }
}
