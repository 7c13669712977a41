/*
 * Sets the activity window to full brightness while the disposable effect is active, and hands
 * brightness back to the system setting when the effect is disposed.
 */
package com.dalrira.ballpark.tickets.ui

import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Disposable effect that sets the window to full brightness while active.
 */
internal class ScreenBrightnessEffect(
    private val context: android.content.Context
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Without an activity there is no window to change, so an empty dispose callback is
        // returned.
        val activity = context.findActivity()
            ?: return scope.onDispose { }
        
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val layoutParams = window.attributes
        layoutParams.screenBrightness = 1f
        window.attributes = layoutParams
        
        // Setting the brightness to BRIGHTNESS_OVERRIDE_NONE on dispose lets the system setting
        // apply again once the effect leaves composition.
        return scope.onDispose {
            val activityWindow = activity.window
            activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            val restoredParams = activityWindow.attributes
            restoredParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            activityWindow.attributes = restoredParams
        }
    }
}
