/*
 * Fills a lazy list with two items. The first is a column sized from the screen height that holds
 * the Tickets content, colored from the scan state. The second is a padded, centered column that
 * shows CurrentTicketIndex with headerKey and the ticket count.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalrira.ballpark.tickets.domain.Ticket

/**
 * screenHeight is read as a count of dp, since the height branch turns it into a size with .dp.
 */
internal class TicketsLazyListBuilder(
    private val screenHeight: Int,
    private val state: TicketScanState,
    private val tickets: List<Ticket>,
    private val listState: LazyListState,
    private val onTicketClick: (Ticket) -> Unit,
    private val headerKey: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = when {
                    // Screens under 780 get a fixed 480 dp. Taller ones get screenHeight minus
                    // 370, so 900 gives 530 dp and 1000 gives 630 dp.
                    screenHeight < 780 -> Modifier
                        .height(480.dp)
                        .heightIn(min = 480.dp)
                    else -> Modifier.height((screenHeight - 370).dp)
                }.fillParentMaxWidth()
            ) {
                // The ticket content fills this column's fixed height, and its clicks go to
                // onTicketClick unchanged.
                Tickets(
                    tickets = tickets,
                    backgroundColor = state.primaryColor,
                    contentColor = state.ticketTextColor,
                    listState = listState,
                    onTicketClick = onTicketClick
                )
            }
        }

        // Current ticket index, shown in its own item below the tickets
        scope.item {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(1f)
            ) {
                CurrentTicketIndex(headerKey, tickets.size)
            }
        }
    }
}
