/*
 * Shows a design-time preview of the seat info line item, wrapped in SgPreview and fed a sample
 * seat info sentence so the expandable body has real text.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.SeatInfoProps

@Preview
@Composable
private fun Preview() {
    SgPreview {
        CheckoutSeatInfoComposables.SeatInfoLineItem(
            props = SeatInfoProps.WithSeatInfo(
                seatInfo = "These are VIP seats. Access to Qatar Airways Club is included with these seats.",
            )
        )
    }
}
