/*
 * Shows the all-listings loading state, which takes no arguments.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val AllListingsLoadingPreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.AllListingsLoading()
}
