/*
 * Adds a drawing step for a selection handle to a given modifier, for either the left or the right
 * side.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache

/**
 * Draws a selection handle on [baseModifier] using the current selection handle colour.
 */
private class SelectionHandleModifier(
    private val isLeft: Boolean,
    private val onHandleMoved: () -> Unit,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(baseModifier: Modifier): Modifier {
        // Reading the composition local makes this recompose whenever the provided selection
        // colours change.
        val handleColor = LocalTextSelectionColors.current.handleColor
        // The draw block is remembered under these three keys, so it is rebuilt only when the
        // colour, the callback or the handle side changes. Otherwise the same instance is reused
        // across recompositions.
        val draw = remember(handleColor, onHandleMoved, isLeft) {
            `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`(handleColor, onHandleMoved, isLeft)
        }
        return baseModifier.drawWithCache(draw)
    }
}
