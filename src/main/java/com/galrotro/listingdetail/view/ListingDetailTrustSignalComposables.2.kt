package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps

/**
 * Preview of the Displayed trust signal alone, drawn on a white rectangular background passed to
 * SgPreview as its modifier.
 */
@Composable
private fun PreviewTrustSignal() = SgPreview(
    modifier = Modifier.background(
        color = Color.White,
        shape = RectangleShape,
    ),
) {
    ListingDetailTrustSignalComposable(
        props = ListingDetailTrustSignalProps.Displayed(
            imageUrl = "",
            summary = "Verified by GalroTro",
        ),
    )
}
