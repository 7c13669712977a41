package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.dalrira.ballpark.tickets.domain.DisplayItem
import com.dalrira.ballpark.tickets.domain.TicketBackResponse

/**
 * A null response or null ticketBack yields an empty list, so no items are added.
 */
internal class TicketBackItemsBuilder(private val response: TicketBackResponse?) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val displayItemList: List<DisplayItem> = response?.ticketBack ?: listOf()
        // count, key, content type and content are all derived from the same list, so their
        // indices stay aligned.
        scope.items(
                count = displayItemList.size,
                key = displayItemList.ticketKey(),
                contentType = displayItemList.ticketContentType(),
                itemContent = displayItemList.ticketItemContent()
        )
    }
}
