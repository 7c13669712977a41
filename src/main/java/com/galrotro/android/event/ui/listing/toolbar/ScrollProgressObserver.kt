/*
 * After each assignment, maps scroll progress, clamped to 0..1, onto the toolbar's look:
 * navigation bar elevation, pill animation state, scrim and background alphas, and container
 * padding.
 */
package com.galrotro.android.event.ui.listing.toolbar

import android.content.Context
import com.galrotro.android.event.ui.listing.toolbar.categories.EventUiToolbarPillEpoxyController
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.properties.ObservableProperty
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import kotlin.reflect.KProperty

internal class ScrollProgressObserver(
    value: Double,
    private val context: Context,
    private val toolbar: EventUiToolbar,
) : ObservableProperty<Double>(value) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Double,
        newValue: Double,
    ) {
        val progress = newValue.coerceIn(0.0, 1.0)

        val elevationFactor = progress
        // Elevation falls linearly from 4 dp at progress 0 to 0 at progress 1, so 0.5 gives 2 dp
        // before the conversion to pixels.
        val elevation = ((1 - elevationFactor) * 4).dpToPx(context)
        toolbar.binding.navigationBar.elevation = elevation

        // Stroke alpha stays negative until progress passes 0.6 and reaches 0.5 at progress 1; for
        // example, 0.8 gives 0.25.
        val strokeAlphaProgress = progress.toFloat() * 1.25f - 0.75f

        val newAnimationState = EventUiToolbarPillEpoxyController.AnimationState(
            elevation = elevation,
            strokeAlpha = strokeAlphaProgress,
        )

        // Only push a new animation state when it changed noticeably
        val shouldUpdate =
            abs(newAnimationState.elevation - (toolbar.animationState?.elevation ?: 0.0f)) > 0.5f ||
                abs(newAnimationState.strokeAlpha - (toolbar.animationState?.strokeAlpha ?: 0.0f)) > 0.1f

        if (shouldUpdate) {
            toolbar.animationState = newAnimationState
        }

        toolbar.binding.statusbarScrim.alpha = progress.toFloat()

        // Background alpha uses the 0..255 scale, so progress 0.5 gives 127.5, which rounds to
        // 128.
        val rgb = (progress.toFloat() * 255).roundToInt()
        toolbar.toolbarContainerBackground.alpha = rgb
        toolbar.pillsContainerBackground.alpha = rgb

        val padding = toolbar.getNavigationBarContainerPaddingForState(progressOffset = progress)
        toolbar.binding.navigationBarContainer.setPaddingRelative(
            padding.left,
            padding.top,
            padding.right,
            padding.bottom,
        )
    }
}
