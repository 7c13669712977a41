/*
 * Disposable effect that adds the window's secure flag when it runs and clears that flag again
 * when it leaves the composition.
 */
package com.dalrira.ballpark.tickets.ui

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class SecureWindowEffect(
    private val activity: Activity?
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A null activity skips setting the flag, and the dispose step then does nothing either.
        if (activity != null) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        return scope.onDispose {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
