package com.galrotro.android.notificationhub.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

/**
 * Named [DisposableEffectResult] that removes the registered [callback] when the effect leaves the
 * composition.
 */
private class BackCallbackDisposable(
    private val callback: OnBackPressedCallback,
) : DisposableEffectResult {
    /**
     * Removing the callback on dispose stops a departed composition from still consuming back
     * presses.
     */
    override fun dispose() = callback.remove()
}
