package com.galrotro.checkout.view

import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.SeatInfoProps

/* Preview of the seat info line item. */
object CheckoutSeatInfoComposablesLambda1 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Shows the WithSeatInfo variant with a fixed two-sentence note.
    CheckoutSeatInfoComposables.SeatInfoLineItem(SeatInfoProps.WithSeatInfo("These are VIP seats. Access to Qatar Airways Club " +
        "is included with these seats."), composer, 56)
  }
}
