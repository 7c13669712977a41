package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Private previews, so nothing outside this file can call them.
 */
@Composable
private fun PreviewSellerNotesPreviewWithoutGalroTroNotes() {
    SgPreview {
    }
}

@Composable
private fun PreviewVenueNotes() {
    SgPreview {
    }
}
