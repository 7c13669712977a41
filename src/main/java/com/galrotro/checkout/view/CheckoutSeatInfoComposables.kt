/*
 * Shows seat information as a checkout line item, using the shared expandable section with a seat
 * icon and a localized title. It takes only props that carry seat info.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.listingdetail.presentation.props.SeatInfoProps

public object CheckoutSeatInfoComposables {
    @Composable
    public fun SeatInfoLineItem(props: SeatInfoProps.WithSeatInfo) {
        CheckoutExpandableTextSection(
            iconResId = R.drawable.ic_seat_info,
            title = stringResource(id = R.string.checkout_seat_info_phrase),
            body = props.seatInfo
        )
    }
}
