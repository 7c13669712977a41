/*
 * Shows a message as white, centred text on a red strip that spans the full available width.
 */
package com.dalrira.ballpark.tickets.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun ErrorMessage(message : String) {
    // Background comes before padding in the chain, so the red fills the 12.dp margin as well as
    // the text area; fillMaxWidth(1.0f) stretches the strip across the parent's width.
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(Color.Red, shape = RectangleShape)
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = message, color = Color.White)
    }
}
