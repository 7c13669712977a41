/*
 * Opens the About screen as a settings effect that dispatches no message.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.contract.navigation.destination.AboutNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun SettingsEffects.onAboutClick(): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Unit = {
    withContext(Dispatchers.Main) {
        // Navigation runs on the main dispatcher, whatever dispatcher started the effect.
        navigator.navigate(AboutNavDestination)
    }
}
