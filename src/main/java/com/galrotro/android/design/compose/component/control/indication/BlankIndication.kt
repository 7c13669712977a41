package com.galrotro.android.design.compose.component.control.indication

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode

/**
 * Draws the content with no pressed or focus overlay. Being stateless, every instance is equal
 * and serves every interaction source.
 */
class BlankIndication : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode = BlankNode()

    private class BlankNode : Modifier.Node(), DrawModifierNode {
        override fun ContentDrawScope.draw() {
            drawContent()
        }
    }

    override fun equals(other: Any?): Boolean = other is BlankIndication

    override fun hashCode(): Int = BlankIndication::class.hashCode()
}
