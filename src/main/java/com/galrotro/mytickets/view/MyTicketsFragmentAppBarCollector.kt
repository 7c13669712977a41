/*
 * Maps each emitted scroll distance to the fragment's app bar elevation, linearly from 0 over one
 * app bar height.
 */
package com.galrotro.mytickets.view

import androidx.core.view.ViewCompat
import com.galrotro.android.ui.animation.AnimationUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Raises the app bar's elevation as the list scrolls, reaching [endAppBarElevation] after one app bar height.
 */
internal class MyTicketsFragmentAppBarCollector<T>(
    private val fragment: MyTicketsFragment,
    private val endAppBarElevation: Float,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be numeric, since any other value makes this cast throw.
        val distance = (value as Number).toFloat()
        val appBarLayout = fragment.binding.layoutAppBar
        // Skipped before layout, while the height is 0, which avoids dividing by zero. For
        // example, a distance of 80 with a height of 160 gives a progress of 0.5.
        if (appBarLayout.height > 0) {
            val progress = (distance / appBarLayout.height).coerceIn(0F, 1F)
            ViewCompat.setElevation(
                appBarLayout,
                AnimationUtils.lerp(0F, endAppBarElevation, progress),
            )
        }
    }
}
