// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze

import androidx.compose.ui.unit.Dp

/** Receiver of a hazeEffect block: overrides the style for that one effect. */
interface HazeEffectScope {
    /** Whether the backdrop is blurred; when false only the tints are drawn. */
    var blurEnabled: Boolean

    /** Overrides the style's blur radius unless Dp.Unspecified. */
    var blurRadius: Dp

    /** Overrides the style's noise factor unless negative. */
    var noiseFactor: Float

    /** Overrides the style's tints unless empty. */
    var tints: List<HazeTint>
}
