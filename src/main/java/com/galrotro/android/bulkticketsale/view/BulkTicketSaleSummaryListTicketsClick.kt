/*
 * Decides what a tap on the footer's list-tickets button does, based on the current async state
 * and the button kind. It writes the shared selection, dialog and scroll state that the list and
 * dialogs read. It launches scrolling in the given coroutine scope rather than waiting for it to
 * finish.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryButtonProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.presentation.props.AsyncProps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler of the footer's list-tickets button.
 *
 * If any event still needs its originally paid price, those items are marked and the
 * list is scrolled. Otherwise the parties dialog is shown (if `hasParty`) or the
 * tickets are listed directly.
 */
internal class BulkTicketSaleSummaryListTicketsClick(
    private val asyncProps: AsyncProps<BulkTicketSaleSummaryScreenProps.AsyncData, *>,
    private val screenProps: BulkTicketSaleSummaryScreenProps,
    private val selectedIndexes: MutableState<Set<Int>>,
    private val scope: CoroutineScope,
    private val onAfterListTickets: () -> Unit,
    private val notEligibleDialogShown: MutableState<Boolean>,
    private val listState: LazyListState,
    private val partiesDialogShown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A tap while Loading is ignored; a Failure state throws IllegalStateException.
        when (asyncProps) {
            AsyncProps.Loading -> Unit
            is AsyncProps.Success -> {
                // A Success with null data throws here through the non-null assertion.
                val buttonProps = asyncProps.data!!.buttonProps

                when (buttonProps) {
                    is BulkTicketSaleSummaryButtonProps.EligibleToListTickets -> {
                        // Collects positions, not items: for events at 0..3 where 1 and 3 lack a
                        // price, missing is {1, 3}.
                        val missing = screenProps.summaryEventProps
                            .withIndex()
                            .filter { it.value.isRequiredOriginallyPaidPriceMissing() }
                            .map { it.index }
                            .toSet()

                        // The price check comes first, so the parties dialog and the listing are
                        // reached only when no event lacks a price; the new set replaces any
                        // earlier selection instead of merging with it.
                        if (missing.isNotEmpty()) {
                            // mark the items that still need a price
                            selectedIndexes.value = missing
                            scope.launch {
                                scrollToFirstMissingIndex(listState, missing)
                            }
                        } else if (screenProps.hasParty) {
                            partiesDialogShown.value = true
                        } else {
                            // Listing is reported before onAfterListTickets runs.
                            buttonProps.onUserTappedListTickets()
                            onAfterListTickets()
                        }
                    }
                    is BulkTicketSaleSummaryButtonProps.NotEligibleToListTickets -> {
                        // The dialog flag is set at once, while the scroll to the top runs later
                        // in the scope.
                        notEligibleDialogShown.value = true
                        scope.launch {
                            scrollToTop(listState)
                        }
                    }
                }
            }
            is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
        }
    }
}
