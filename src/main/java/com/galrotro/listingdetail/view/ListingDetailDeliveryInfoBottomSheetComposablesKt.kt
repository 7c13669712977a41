/*
 * Renders two design-time previews of the delivery-info bottom sheet inside SgPreview. Each builds
 * DeliveryInfoMoreInfo props with a no-op close action, no learn-more action and a body containing
 * the {in_hand_date} placeholder. The two differ only in whether an in-hand date is supplied.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.BottomSheetProps
import java.util.Date

@Composable
@Preview(showBackground = true)
private fun PreviewDeliveryInfoBottomSheet() {
    SgPreview {
        // Leaves inHandDate unset, so the props take the default value that their class declares
        // for it.
        ListingDetailDeliveryInfoBottomSheetComposables.DeliveryInfoMoreInfoBottomSheet(
            props = BottomSheetProps.DeliveryInfoMoreInfo(
                closeAction = {},
                learnMoreAction = null,
                title = "More info",
                body = "This listing will be delivered as an eTicket in the Example app. " +
                        "Valid on {in_hand_date} CA",
            ),
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewDeliveryInfoBottomSheetNoInfo() {
    SgPreview {
        // Supplies an inHandDate built with the java.util.Date constructor, which takes years
        // since 1900 and a zero-based month; reading .time and wrapping it yields a separate Date
        // for the same instant.
        ListingDetailDeliveryInfoBottomSheetComposables.DeliveryInfoMoreInfoBottomSheet(
            props = BottomSheetProps.DeliveryInfoMoreInfo(
                closeAction = {},
                learnMoreAction = null,
                title = "More info",
                body = "This listing will be delivered as an eTicket in the Example app. " +
                        "Valid on {in_hand_date} CA",
                inHandDate = java.util.Date(Date(2024 - 1900, 9, 31).time)
            ),
        )
    }
}
