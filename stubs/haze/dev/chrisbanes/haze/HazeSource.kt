// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.toSize

/**
 * Makes this content a backdrop for the hazeEffect modifiers sharing [state]: the content is drawn
 * into a graphics layer (and shown from it) and its place in the window is recorded.
 */
fun Modifier.hazeSource(state: HazeState): Modifier = this then HazeSourceElement(state)

private data class HazeSourceElement(val state: HazeState) : ModifierNodeElement<HazeSourceNode>() {
    override fun create(): HazeSourceNode = HazeSourceNode(state)

    override fun update(node: HazeSourceNode) {
        node.updateState(state)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "hazeSource"
        properties["state"] = state
    }
}

private class HazeSourceNode(
    private var state: HazeState,
) : Modifier.Node(), DrawModifierNode, GlobalPositionAwareModifierNode {
    private val area = HazeArea()

    override fun onAttach() {
        state.addArea(area)
    }

    override fun onDetach() {
        state.removeArea(area)
        area.contentLayer?.let { requireGraphicsContext().releaseGraphicsLayer(it) }
        area.contentLayer = null
    }

    fun updateState(newState: HazeState) {
        if (newState === state) return
        state.removeArea(area)
        state = newState
        if (isAttached) state.addArea(area)
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        area.positionInWindow = coordinates.positionInWindow()
        area.size = coordinates.size.toSize()
    }

    override fun ContentDrawScope.draw() {
        val layer = area.contentLayer ?: requireGraphicsContext().createGraphicsLayer().also {
            area.contentLayer = it
        }
        area.isRecording = true
        try {
            layer.record { this@draw.drawContent() }
        } finally {
            area.isRecording = false
        }
        drawLayer(layer)
    }
}
