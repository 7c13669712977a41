/*
 * Previews the seat info line item twice in a column inside the design-system preview wrapper. The
 * first uses plain text and the second uses markdown markers, so the two can be compared in the
 * IDE.
 */
@file:JvmName("CheckoutSeatInfoComposablesKt")

package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.SeatInfoProps

@Preview
@Composable
private fun Preview() {
    SgPreview {
        Column {
            CheckoutSeatInfoComposables.SeatInfoLineItem(
                props = SeatInfoProps.WithSeatInfo(
                    seatInfo = "You'll sit in the front row"
                )
            )
            // The markdown markers are passed unchanged, to show how the section draws them.
            CheckoutSeatInfoComposables.SeatInfoLineItem(
                props = SeatInfoProps.WithSeatInfo(seatInfo = "_**You**_ will sit in the front row")
            )
        }
    }
}
