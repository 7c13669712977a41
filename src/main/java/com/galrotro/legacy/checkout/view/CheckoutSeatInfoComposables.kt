/*
 * Renders seat info as a checkout line item: an expandable text section with a seat icon, a
 * localized title and the seat info text as its body.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.checkout.CheckoutExpandableTextSection
import com.galrotro.listingdetail.presentation.props.SeatInfoProps

internal object CheckoutSeatInfoComposables {
    @Composable
    fun SeatInfoLineItem(
        props: SeatInfoProps.WithSeatInfo,
    ) {
        CheckoutExpandableTextSection(
            iconResId = R.drawable.sg_ic_seat_info_big,
            title = stringResource(id = R.string.checkout_seat_info),
            body = props.seatInfo,
        )
    }
}
