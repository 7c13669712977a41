package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composable

/**
 * Composable lambda that applies the screen brightness effect.
 */
internal fun ScreenBrightnessLambda(): @Composable () -> Unit = {
    ScreenBrightness()
}
