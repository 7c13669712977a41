/*
 * Wraps the given callback in a 48 dp IconButton whose content is
 * BulkTicketSaleListingSummaryBackIcon, and draws it when invoke is called during composition.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Unit

internal class AppBarNavigationButton(private val onUserNavigatedBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onUserNavigatedBack,
            modifier = Modifier.size(48.dp),
            content = BulkTicketSaleListingSummaryBackIcon
        )
    }
}
