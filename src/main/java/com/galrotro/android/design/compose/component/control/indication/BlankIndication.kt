package com.galrotro.android.design.compose.component.control.indication

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content with no pressed or focus overlay. Being stateless, this one instance serves
 * every interaction source.
 */
class BlankIndication : Indication, IndicationInstance {

    @Composable
    override fun rememberUpdatedInstance(
        interactionSource: InteractionSource
    ): IndicationInstance {
        return this
    }

    override fun ContentDrawScope.drawIndication() {
        drawContent()
    }
}
