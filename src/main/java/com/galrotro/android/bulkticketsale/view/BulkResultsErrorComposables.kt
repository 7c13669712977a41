package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.presentation.props.BulkPendingScreenProps

internal object BulkResultsErrorComposables {
    /**
     * Shown over the pending screen when the listings could not be submitted; draws the bulk sale
     * error for the failure's error props.
     */
    @Composable
    fun FailedToSubmitError(props: BulkPendingScreenProps.FailedToSubmit) {
        BulkTicketSaleErrorComposables.ErrorContent(
            modifier = Modifier.fillMaxSize(),
            props = props.errorProps,
        )
    }
}
