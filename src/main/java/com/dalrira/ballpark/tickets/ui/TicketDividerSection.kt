/*
 * Builds grid item content that fills the cell's height and pushes a faded divider and the account
 * info view to the bottom. One color tints both, and account clicks go to the handler the caller
 * passes in.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Grid item content with a divider followed by the account info.
 */
internal fun TicketDividerSection(
    dividerColor: Color,
    onAccountClick: () -> Unit
): @Composable LazyGridItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxHeight(1f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // copy replaces the alpha instead of scaling it, so any input color, even a
        // half-transparent one, is drawn at exactly 0.7 alpha.
        Divider(
            color = dividerColor.copy(alpha = 0.7f),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
        // The view gets only the color and the click handler.
        AccountInfoView(
            textColor = dividerColor,
            modifier = Modifier,
            onClick = onAccountClick
        )
    }
}
