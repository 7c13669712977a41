/*
 * Calls applyGlowupBars each time the window gains focus, as long as the active flag shared with
 * PreDrawBarsListener and SystemBarsEffectDisposable is still set.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref

internal class WindowFocusListener(
    private val active: Ref.BooleanRef,
    private val activity: ComponentActivity,
    private val statusState: MutableState<Color>,
    private val navigationState: MutableState<Color>,
    private val window: Window,
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Focus loss is ignored, and once disposal clears active, late callbacks do nothing.
        if (active.element && hasFocus) {
            applyGlowupBars(activity, statusState, navigationState, window)
        }
    }
}
