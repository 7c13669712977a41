/*
 * Renders the checkout seat-info line item as an expandable section with a question-circle icon,
 * taking only the Displayed case of the seat-info props.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.legacy.checkout.presentation.props.CheckoutSeatInfoProps

object CheckoutSeatInfoComposables {

    @Composable
    internal fun SeatInfoLineItem(props: CheckoutSeatInfoProps.Displayed) {
        // The title comes from a string resource, so it follows the device locale, while the body
        // is the props' seat text as given.
        CheckoutExpandableTextSection(
            title = stringResource(R.string.cartItems_seatInfo),
            iconResId = R.drawable.ic_question_circle,
            body = props.seatInfo,
        )
    }
}
