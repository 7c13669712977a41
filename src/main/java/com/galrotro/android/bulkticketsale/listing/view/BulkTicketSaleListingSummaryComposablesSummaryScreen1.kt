/*
 * Shows the summary screen's error state by reading the shared props state and handing it, with
 * the back-navigation callback, to the error composable.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps

@Suppress("FunctionName", "ClassName")
internal class BulkTicketSaleListingSummaryComposablesSummaryScreen1(
    private val onUserNavigatedBack: () -> Unit,
    private val errorProps: MutableState<SummaryScreenProps>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The cast requires the current props to be the Error case; any other value throws a
        // ClassCastException.
        val e = errorProps.value as SummaryScreenProps.Error
        BulkTicketSaleListingSummaryComposables.SummaryScreenError(
            props = e,
            onUserNavigatedBack = onUserNavigatedBack
        )
    }
}
