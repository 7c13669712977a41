/*
 * Draws a tappable icon that runs the caller's callback on click, with the icon image and tint
 * supplied by the caller and a fixed test tag and content description.
 */
package com.dalrira.ballpark.tickets.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

@Composable
fun CloseButtonHeader(
    color : Color,
    vector : ImageVector,
    navigateClicked : () -> Unit
) {
    IconButton(
        onClick = navigateClicked,
        modifier = Modifier.semantics(mergeDescendants = false) {
            // Tests find the button by this fixed tag, and mergeDescendants = false keeps the
            // child icon's semantics separate from this node.
            testTag = "CloseButton"
        }
    ) {
        // Padding is applied before size, so the icon takes 30 + 2×12 = 54.dp each way with the
        // glyph in the inner 30.dp.
        Icon(
            imageVector = vector,
            contentDescription = "Navigate Back Button",
            modifier = androidx.compose.ui.Modifier
                .padding(12.dp)
                .size(30.dp),
            tint = color,
        )
    }
}
