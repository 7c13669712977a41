package com.dalrira.ballpark.tickets.ui

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * This will lock device orientation to portrait mode and reset it to the original orientation
 * when the effect leaves the composition.
 */
internal class LockScreenOrientationEffect(private val context: Context) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Lock the orientation, preserving the current one when the request is made.
        val activity = context.findActivity() ?: return scope.onDispose {  }
        // Read before the change so disposal restores the earlier request rather than portrait.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return scope.onDispose {
            // On removal from composition, restore the original orientation.
            activity.requestedOrientation = originalOrientation
        }
    }
}
