package com.galrotro.android.glowupticketscarousel.view

import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Applies the glowup system bars: a dark status bar over the status scrim and the navigation
 * scrim in both themes, with the system's own navigation bar contrast scrim turned off.
 */
internal fun applyGlowupBars(
    activity: ComponentActivity,
    statusState: MutableState<Color>,
    navigationState: MutableState<Color>,
    window: Window,
) {
    val navigationBarScrim = navigationState.value.toArgb()
    activity.enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.dark(statusState.value.toArgb()),
        navigationBarStyle = SystemBarStyle.auto(navigationBarScrim, navigationBarScrim) { false },
    )
    window.isNavigationBarContrastEnforced = false
}
