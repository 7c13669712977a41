/*
 * Builds the lazy grid item content that shows one of the ticket's extended details, selected by
 * the grid index, as a label above its value. Both lines of text use the caller's text color.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrira.ballpark.tickets.domain.Ticket
import com.dalrira.ballpark.tickets.ui.components.shared.nonScaledSp

/**
 * Grid item content showing one extended detail (label and value) of the ticket.
 */
internal fun TicketDetailItemContent(
    ticket: Ticket,
    textColor: Color
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val extendedDetail = ticket.extendedData?.get(index)

    if (extendedDetail != null) {
        // Nothing is drawn when extendedData is null or gives null for this index, so the grid
        // cell stays empty.
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is shown in uppercase. The explicit fontSize of 16 overrides the size from
            // the h6 style, and only the top gets padding.
            Text(
                text = extendedDetail.label.uppercase(),
                style = MaterialTheme.typography.h6,
                color = textColor,
                letterSpacing = 0.75.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(top = 5.dp),
                fontSize = 16.nonScaledSp
            )
            // The value is set larger than the label (20 against 16) and has padding above and
            // below, so it reads as the main text under its label.
            Text(
                text = extendedDetail.value,
                style = MaterialTheme.typography.h5,
                color = textColor,
                letterSpacing = 0.75.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(vertical = 5.dp),
                fontSize = 20.nonScaledSp
            )
        }
    }
}
