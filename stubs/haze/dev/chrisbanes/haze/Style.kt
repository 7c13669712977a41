// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A colour drawn over the (blurred) backdrop. */
data class HazeTint(val color: Color)

/**
 * How a hazeEffect looks: [backgroundColor] fills behind the blurred backdrop, [tints] are drawn
 * over it, [blurRadius] and [noiseFactor] apply when unspecified values are not overridden by the
 * effect's own block. Unspecified values (Color.Unspecified, Dp.Unspecified, a negative noise
 * factor) fall back to the defaults.
 */
data class HazeStyle(
    val backgroundColor: Color = Color.Unspecified,
    val tints: List<HazeTint> = emptyList(),
    val blurRadius: Dp = Dp.Unspecified,
    val noiseFactor: Float = -1f,
) {
    constructor(
        backgroundColor: Color,
        tint: HazeTint?,
        blurRadius: Dp,
    ) : this(backgroundColor, listOfNotNull(tint), blurRadius)

    companion object {
        val Unspecified: HazeStyle = HazeStyle()
    }
}

object HazeDefaults {
    /** Strength of the grain mixed into the blur, from 0 to 1. */
    const val noiseFactor: Float = 0.15f
}
