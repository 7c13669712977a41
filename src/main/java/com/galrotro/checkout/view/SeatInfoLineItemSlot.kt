package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.SeatInfoProps

// Shows the seat info line item only when seat info is available.
@Composable
internal fun seatInfoContent(input: SeatInfoProps) {
    val inputScopedValue = input
    // Only WithSeatInfo draws the line item, which receives the narrowed value. Other seat
    // states leave this slot empty.
    if (inputScopedValue is SeatInfoProps.WithSeatInfo) {
        CheckoutSeatInfoComposables.SeatInfoLineItem(
            inputScopedValue
        )
    }
}
