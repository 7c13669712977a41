/*
 * Renders the fatal error screen inside the design-system preview wrapper, so it can be viewed
 * without running the app.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

@DevicePreview
@Composable
private fun PreviewFatalUiState() {
    SgPreview {
        // The empty trailing lambda is the only argument passed, so it becomes a no-op callback.
        ListingDetailFatalErrorComposables.FatalError(props = ListingDetailProps.FatalError { })
    }
}
