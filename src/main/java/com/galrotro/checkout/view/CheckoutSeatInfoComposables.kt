package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.checkout.presentation.props.SeatInfoProps

/**
 * Accepts only WithSeatInfo, so callers decide when the seat-info row is shown.
 */
public object CheckoutSeatInfoComposables {
    @Composable
    public fun SeatInfoLineItem(props: SeatInfoProps.WithSeatInfo) {
        CheckoutExpandableTextSection(
            icon = BR.drawable.ic_seat_info,
            title = stringResource(id = BR.string.checkout_seat_info_phrase),
            body = props.seatInfo
        )
    }
}
