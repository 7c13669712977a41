/*
 * Shows the return-policy entry with a sample summary title.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val ReturnPolicyPreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.ReturnPolicy(
        summaryDisplayTitle = "This is a swaps enabled listing!",
        onClick = ReturnPolicyAction,
    )
}
