/*
 * Calls applyGlowupBars before a frame draws, but only while the shared active flag is set and at
 * least one bar reports light appearance; disposal clears that flag.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.jvm.internal.Ref

internal class PreDrawBarsListener(
    private val active: Ref.BooleanRef,
    private val controller: WindowInsetsControllerCompat,
    private val activity: ComponentActivity,
    private val statusState: MutableState<Color>,
    private val navigationState: MutableState<Color>,
    private val window: Window,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // When neither bar has light appearance the call is skipped, so it does not rerun on every
        // frame.
        if (active.element && (controller.isAppearanceLightStatusBars || controller.isAppearanceLightNavigationBars)) {
            applyGlowupBars(activity, statusState, navigationState, window)
        }
        // Returning true never cancels the frame.
        return true
    }
}
