/*
 * Shows a white indeterminate progress indicator, centred across the full width inside 16 dp of
 * padding, with an optional caption 8 dp below it.
 */
package com.dalrira.ballpark.tickets.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A centred progress indicator, with [message] below it when one is given.
 */
@Composable
fun LoadingSpinner(message: String? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = Color.White)
        // isNullOrBlank also treats a message of only spaces as absent, so the indicator shows
        // alone for null, empty or blank text.
        if (!message.isNullOrBlank()) {
            Text(text = message, color = Color.White, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
