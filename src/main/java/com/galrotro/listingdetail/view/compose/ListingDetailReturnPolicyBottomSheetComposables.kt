package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview(name = "Return policy sheet", showBackground = true)
@Composable
internal fun PreviewReturnPolicyBottomSheet() {
    SgPreview {
        // The close callback does nothing, so tapping close leaves the preview unchanged.
        ListingDetailReturnPolicyBottomSheet(
            refundPolicy = refundPolicy,
            onCloseClicked = {},
        )
    }
}
