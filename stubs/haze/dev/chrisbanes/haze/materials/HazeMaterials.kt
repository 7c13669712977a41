// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze.materials

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint

/** Ready-made styles over a container colour, from thin (most see-through) to thick. */
object HazeMaterials {
    /** The thickest material: the container colour at high opacity over a wide blur. */
    fun ultraThick(containerColor: Color): HazeStyle = HazeStyle(
        backgroundColor = containerColor,
        tints = listOf(HazeTint(containerColor.copy(alpha = 0.85f))),
        blurRadius = 24.dp,
    )
}
