/*
 * Renders the seat info line item for a preview by passing the WithSeatInfo variant a fixed
 * two-sentence description.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.SeatInfoProps

/* Preview of the seat info line item. */
internal object CheckoutSeatInfoComposablesLambda1 {
  @Composable
  fun invoke() {
    CheckoutSeatInfoComposables.SeatInfoLineItem(SeatInfoProps.WithSeatInfo("These are VIP seats. Access to Qatar Airways Club " +
        "is included with these seats."))
  }
}
