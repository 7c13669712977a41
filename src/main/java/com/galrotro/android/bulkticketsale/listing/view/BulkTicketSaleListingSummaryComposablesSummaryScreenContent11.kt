/*
 * Fills a lazy list with one header item followed by one row per summary event. Header navigation,
 * preferences and per-row edit callbacks are passed through from the constructor.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSalePreferencesDestination
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps

@Suppress("FunctionName", "ClassName")
internal class BulkTicketSaleListingSummaryComposablesSummaryScreenContent11(
    private val events: SummaryScreenProps.WithEvents,
    private val onUserNavigatedBack: () -> Unit,
    private val onUserOpenedPreferencesFromSummary: (BulkTicketSalePreferencesDestination) -> Unit,
    private val onUserTappedEditFromSummary: (index: Int) -> Unit
) {
    operator fun invoke(scope: LazyListScope) {
        // Added before the event rows, so the header is always the list's first entry.
        scope.item {
            BulkTicketSaleListingSummaryComposables.Header(
                props = events,
                onUserNavigatedBack = onUserNavigatedBack,
                onUserOpenedPreferencesFromSummary = onUserOpenedPreferencesFromSummary
            )
        }

        // Row count comes from the event props size; an empty list shows only the header.
        scope.items(
            count = events.summaryEventProps.size
        ) { index ->
            val props = events.summaryEventProps[index]
            // Keep the edit callback stable across recompositions for the same handler and index
            val onEdit = remember(onUserTappedEditFromSummary, index) {
                { onUserTappedEditFromSummary(index) }
            }
            // The icon click reports the row's position among the events, not counting the header;
            // for example, the third row passes 2.
            BulkTicketSaleListingSummaryComposables.SummaryEventItem(
                props = props,
                onIconClick = onEdit
            )
        }
    }
}
