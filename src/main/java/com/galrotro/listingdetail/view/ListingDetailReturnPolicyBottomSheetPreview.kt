/*
 * Renders the return-policy more-info bottom sheet in the Compose preview pane, passing
 * ReturnPolicyMoreInfoBottomSheet a BottomSheetProps.ReturnPolicyMoreInfo built from fixed sample
 * strings. The single preview function wraps the sheet in a white box so it is drawn against a
 * plain backdrop.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.listingdetail.presentation.props.BottomSheetProps

@Preview
@Composable
private fun ListingDetailReturnPolicyBottomSheetPreview() {
    // The Box has no size modifier, so it wraps the sheet content and paints a white,
    // square-cornered background just behind it.
    Box(
        modifier = Modifier.background(
            color = Color.White,
            shape = RectangleShape
        ),
    ) {
        // Both action callbacks are no-ops, so taps do nothing in the preview. The title, body and both
        // bullet text pairs are filled.
        ListingDetailReturnPolicyBottomSheetComposables.ReturnPolicyMoreInfoBottomSheet(
            props = BottomSheetProps.ReturnPolicyMoreInfo(
                closeAction = {},
                learnMoreAction = {},
                title = "GalroTro Swaps",
                body = "Return your tickets for no cost anytime up until August 15, 2023. No questions asked.",
                bulletOneHeader = "Included with your ticket",
                bulletOneBody = "Buy your tickets with confidence and return them up to 72 hours before your event, for no extra cost.",
                bulletTwoHeader = "Easy & Fast returns",
                bulletTwoBody = "We'll add a one-time-use promo code worth your full order, that's good for one year on GalroTro.",
            )
        )
    }
}
