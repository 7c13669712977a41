/*
 * Exposes the seat info preview as a lambda that calls its invoke.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

object CheckoutSeatInfoComposablesSingletons {
  @JvmField
  val seatInfoLambda1: @Composable () -> Unit = { CheckoutSeatInfoComposablesLambda1.invoke() }
}
