/*
 * Renders one event row of the summary list by looking up the event at the given index and passing
 * it to the shared row composable, together with the display currency, the loading flag and the
 * highlight flag. The selected indexes and the content slot are Compose state, so reading them
 * here makes the row recompose when they change.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.presentation.props.AsyncProps

/**
 * Event item of the summary list; renders
 * [BulkTicketSaleSummaryComposables.SummaryEventItem] for the event at `index`.
 */
internal class BulkTicketSaleSummaryEventItem(
    private val props: BulkTicketSaleSummaryScreenProps,
    private val settingsProps: BulkSettingsProps,
    private val asyncProps: AsyncProps<BulkTicketSaleSummaryScreenProps.AsyncData>,
    private val selectedIndexes: MutableState<Set<Int>>,
    private val onItemClick: (Int) -> Unit,
    private val contentState: State<@Composable () -> Unit>,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: LazyItemScope,
        index: Int,
    ) {
        // Indexing throws if index is outside summaryEventProps, so the list must size its items
        // from that same list.
        val item = props.summaryEventProps[index]
        val userCurrency = settingsProps.displayCurrency
        val state = contentState.value
        // Only the Loading state counts; any other state renders as not loading.
        val isLoading = asyncProps is AsyncProps.Loading
        // Highlighted only while the item is marked and its price is still missing.
        val isSelectedMissingOp = selectedIndexes.value.contains(index) &&
            isRequiredOriginallyPaidPriceMissing(props.summaryEventProps[index])
        BulkTicketSaleSummaryComposables.SummaryEventItem(
            item,
            isLoading,
            { onItemClick(index) },
            index,
            userCurrency,
            state,
            isSelectedMissingOp,
        )
    }
}
