/*
 * Holds one composable lambda that renders a seat info line item in its displayed state with a
 * fixed sample description.
 */
package com.galrotro.legacy.checkout.view.compose

import com.galrotro.legacy.checkout.presentation.props.CheckoutSeatInfoProps

object `ComposableSingletons$CheckoutSeatInfoComposablesKt` {
  @JvmField
  val lambda_1: @androidx.compose.runtime.Composable (() -> Unit) = {
    CheckoutSeatInfoComposables.SeatInfoLineItem(CheckoutSeatInfoProps.Displayed("These are VIP seats. Access to Qatar Airways Club is included with these seats."))
  }
}
