/*
 * On disposal, removes the window's brightness override by setting the preferred brightness back
 * to none and reassigning the attributes so the window applies the change.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

internal class ScheduleBrightnessDisposable(
    private val window: Window,
) : DisposableEffectResult {
    override fun dispose() {
        window.attributes = window.attributes.apply {
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }
}
