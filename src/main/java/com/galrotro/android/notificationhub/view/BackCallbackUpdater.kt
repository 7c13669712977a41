/*
 * Copies the current props' onGoBack handler onto a HubBackCallback and enables it only when that
 * handler exists and isHandedOff is false.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.notificationhub.presentation.Props

internal class BackCallbackUpdater(
    private val callback: HubBackCallback,
    private val state: MutableState<Props?>,
) : () -> Unit {

    override fun invoke() {
        // Null props give a null handler, which clears onBack and disables the callback.
        val handler = state.value?.onGoBack
        callback.onBack = handler
        callback.isEnabled = handler != null && !callback.isHandedOff
    }
}
