// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.layer.GraphicsLayer

/** Shared by the hazeSource modifiers that provide content and the hazeEffect modifiers that show it. */
class HazeState {
    /** The areas of the hazeSource modifiers currently attached, in attach order. */
    internal val areas: List<HazeArea>
        get() = mutableAreas

    private val mutableAreas = mutableStateListOf<HazeArea>()

    internal fun addArea(area: HazeArea) {
        mutableAreas += area
    }

    internal fun removeArea(area: HazeArea) {
        mutableAreas -= area
    }
}

/** One hazeSource: where it is in its window, its size and the layer its content was last drawn into. */
class HazeArea {
    internal var positionInWindow: Offset by mutableStateOf(Offset.Unspecified)

    internal var size: Size by mutableStateOf(Size.Unspecified)

    internal var contentLayer: GraphicsLayer? by mutableStateOf(null)

    /** True while the source is drawing its content into [contentLayer]. */
    internal var isRecording: Boolean = false

    internal val bounds: Rect?
        get() = if (positionInWindow.isSpecified && size.isSpecified) Rect(positionInWindow, size) else null

    private val Offset.isSpecified: Boolean get() = this != Offset.Unspecified
    private val Size.isSpecified: Boolean get() = this != Size.Unspecified
}
