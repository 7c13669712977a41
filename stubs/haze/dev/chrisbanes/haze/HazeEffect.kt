// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Draws, behind this content, the blurred content of the hazeSource modifiers sharing [state]
 * (where the platform can blur: API 31 and up) and then the tints of [style]. [block] overrides
 * the style for this effect; it runs again when state it reads changes.
 */
fun Modifier.hazeEffect(
    state: HazeState?,
    style: HazeStyle = HazeStyle.Unspecified,
    block: (HazeEffectScope.() -> Unit)? = null,
): Modifier = this then HazeEffectElement(state, style, block)

private data class HazeEffectElement(
    val state: HazeState?,
    val style: HazeStyle,
    val block: (HazeEffectScope.() -> Unit)?,
) : ModifierNodeElement<HazeEffectNode>() {
    override fun create(): HazeEffectNode = HazeEffectNode(state, style, block)

    override fun update(node: HazeEffectNode) {
        node.update(state, style, block)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "hazeEffect"
        properties["state"] = state
        properties["style"] = style
    }
}
