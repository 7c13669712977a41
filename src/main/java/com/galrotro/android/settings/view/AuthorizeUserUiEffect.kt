/*
 * Hands back the launched Job so the caller can cancel it; the launch belongs to the receiver
 * scope, so cancelling that scope also cancels this job.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.SettingsMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Launches the authorize-user effect on the main dispatcher.
public suspend fun CoroutineScope.authorizeUserUiEffect(onMessage: (SettingsMessage) -> Unit): Job {
    return launch(Dispatchers.Main) { }
}
