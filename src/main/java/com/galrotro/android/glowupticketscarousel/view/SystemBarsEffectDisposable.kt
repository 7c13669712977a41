/*
 * Undoes a system bar effect on disposal. It stops the shared listeners, then restores the status
 * and navigation bar colors, light appearance and contrast enforcement captured before the effect
 * started.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.jvm.internal.Ref

private class SystemBarsEffectDisposable(
    private val active: Ref.BooleanRef,
    private val treeObserver: ViewTreeObserver,
    private val focusListener: WindowFocusListener,
    private val preDrawListener: PreDrawBarsListener,
    private val activity: ComponentActivity,
    private val previousLightStatusBars: Boolean,
    private val previousStatusBarColor: Int,
    private val previousLightNavigationBars: Boolean,
    private val previousNavigationBarColor: Int,
    private val window: Window,
    private val previousNavigationBarContrastEnforced: Boolean,
    private val controller: WindowInsetsControllerCompat,
) : DisposableEffectResult {
    override fun dispose() {
        // Cleared first so the focus and pre-draw listeners skip applyGlowupBars, even if a queued
        // callback still fires.
        active.element = false
        // Removing listeners from a dead ViewTreeObserver throws IllegalStateException, hence the
        // isAlive check.
        if (treeObserver.isAlive) {
            treeObserver.removeOnWindowFocusChangeListener(focusListener)
            treeObserver.removeOnPreDrawListener(preDrawListener)
        }
        // A light style passes the saved color as both scrims, e.g. a saved white bar gives
        // light(white, white); a dark style takes the color once.
        val style = if (previousLightStatusBars) {
            SystemBarStyle.light(previousStatusBarColor, previousStatusBarColor)
        } else {
            SystemBarStyle.dark(previousStatusBarColor)
        }
        val navigationStyle = if (previousLightNavigationBars) {
            SystemBarStyle.light(
                previousNavigationBarColor,
                previousNavigationBarColor,
            )
        } else {
            SystemBarStyle.dark(previousNavigationBarColor)
        }
        // enableEdgeToEdge itself sets bar appearance and navigation contrast, so the writes below
        // follow it and leave the saved values in place.
        activity.enableEdgeToEdge(style, navigationStyle)
        window.isNavigationBarContrastEnforced = previousNavigationBarContrastEnforced
        controller.isAppearanceLightStatusBars = previousLightStatusBars
        controller.isAppearanceLightNavigationBars = previousLightNavigationBars
    }
}
