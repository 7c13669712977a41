/*
 * Lays out one full-width row with a 40 dp image at each end and a centred title over a smaller
 * subtitle between them.
 */
package com.dalrira.ballpark.tickets.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Title and subtitle between two logos, loaded from the [side1] and [side2] URLs.
 */
@Composable
fun Header(title: String, subtitle: String, side1: String, side2: String) {
    // SpaceBetween pushes the two images to the row's edges, and CenterVertically lines them up
    // with the middle of the two-line text block.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it and read only the text.
        AsyncImage(model = side1, contentDescription = null, modifier = Modifier.size(40.dp))
        // weight(1f) gives the column all the width left after both 40 dp images, so a long title
        // wraps between the logos instead of pushing them out of the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title, color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.h5)
            Text(text = subtitle, color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.caption)
        }
        AsyncImage(model = side2, contentDescription = null, modifier = Modifier.size(40.dp))
    }
}
