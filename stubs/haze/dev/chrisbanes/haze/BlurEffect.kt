// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Draws the blurred backdrop of a [HazeEffectNode]. */
internal interface BlurEffect {
    fun ContentDrawScope.drawEffect()

    fun cleanup()
}
