/*
 * On disposal, undoes screenshot blocking for the activity's window by clearing the secure flag
 * and turning off screenshot detection, but only when blocking was requested.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.app.Activity
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper

internal class ScreenshotBlockingDisposable(
    private val shouldBlockScreenshots: Boolean,
    private val screenshotHelper: EventTicketsScreenshotHelper,
    private val activity: Activity,
) : DisposableEffectResult {
    override fun dispose() {
        // When blocking was not requested, disposal leaves the window flags and the helper
        // untouched.
        if (shouldBlockScreenshots) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            screenshotHelper.detectScreenshots = false
        }
    }
}
