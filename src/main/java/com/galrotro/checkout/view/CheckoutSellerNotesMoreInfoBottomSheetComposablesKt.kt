/*
 * Renders the seller notes more-info bottom sheet inside SgPreview with empty close and learn-more
 * callbacks, so its buttons do nothing when tapped in the preview.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.checkout.presentation.props.BottomSheetProps

@DesignSystemPreview
@Composable
fun PreviewComposeSellerNotesMoreInfoBottomSheet(
) {
    SgPreview {
        CheckoutSellerNotesMoreInfoBottomSheetComposables.SellerNotesMoreInfoBottomSheet(
            BottomSheetProps.SellerNotesMoreInfo(closeAction = {}, learnMoreAction = {})
        )
    }
}
