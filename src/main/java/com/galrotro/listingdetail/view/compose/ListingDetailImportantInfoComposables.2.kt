/*
 * Previews for two listing-detail info composables, each wrapped in SgPreview so Android Studio
 * renders them with a background.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview(name = "Return policy window", showBackground = true)
@Composable
internal fun PreviewReturnPolicy() {
    SgPreview {
        ListingDetailReturnPolicyWindowText(
            refundPolicy = refundPolicy,
        )
    }
}

@Preview(name = "Delivery Info", showBackground = true)
@Composable
internal fun PreviewDeliveryInfo() {
    SgPreview {
        // Passing null for both deliveryDate and deliveryEta previews the case with no date or ETA
        // supplied.
        ListingDetailImportantInfoSectionDeliveryInfo(
            title = "Delivery type",
            details = "eTicket",
            deliveryDate = null,
            deliveryEta = null,
        )
    }
}
