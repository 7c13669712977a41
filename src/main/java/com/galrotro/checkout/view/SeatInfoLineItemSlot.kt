package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.listingdetail.presentation.props.SeatInfoProps

// Shows the seat info line item only when seat info is available.
class SeatInfoLineItemSlot(
    private val input: SeatInfoProps,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // Only WithSeatInfo draws the line item, which receives the narrowed value. Other seat
        // states leave this slot empty.
        if (inputScopedValue is SeatInfoProps.WithSeatInfo) {
            CheckoutSeatInfoComposables.SeatInfoLineItem(
                inputScopedValue,
                composer,
                56
            )
        }
    }
}
