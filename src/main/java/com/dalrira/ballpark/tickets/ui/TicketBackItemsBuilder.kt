/*
 * Fills a lazy list with one block per item on the back of a ticket: the label as a heading, the
 * value as body text, then a padded full-width spacer. The class is a function object, so it is
 * invoked with the list's scope as its content builder. Each item's key comes from
 * DisplayItemSelector.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalrira.ballpark.tickets.domain.DisplayItem
import com.dalrira.ballpark.tickets.domain.TicketBackResponse

internal class TicketBackItemsBuilder(private val response: TicketBackResponse?) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null response or a null item list renders nothing rather than failing.
        val displayItemList: List<DisplayItem> = response?.ticketBack ?: listOf()
        // Keys and content come from the same list, so they stay aligned.
        scope.items(displayItemList, key = DisplayItemSelector) { item ->
            Text(text = item.label, color = Color.Black, style = MaterialTheme.typography.h6)
            Text(text = item.value, color = Color.Black, style = MaterialTheme.typography.body2)
            Spacer(modifier = Modifier.padding(10.dp).fillMaxWidth())
        }
    }
}
