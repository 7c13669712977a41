/*
 * Shows the failure state with a retry action.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val RetriableFailurePreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.RetriableFailure(retryCallback = {})
}
