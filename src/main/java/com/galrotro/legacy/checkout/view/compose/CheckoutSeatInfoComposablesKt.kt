/*
 * Holds a design-time preview of the seat-info line item; the JvmName annotation fixes the
 * generated class name for this file's top-level functions.
 */
@file:JvmName("CheckoutSeatInfoComposablesKt")

package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.legacy.checkout.presentation.props.CheckoutSeatInfoProps

@Preview
@Composable
private fun Preview() {
    SgPreview {
        // The sample seat text drives the Displayed props, the only case the line item accepts.
        CheckoutSeatInfoComposables.SeatInfoLineItem(
            props = CheckoutSeatInfoProps.Displayed(seatInfo = "Section 101, Row A"),
        )
    }
}
