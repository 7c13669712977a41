package com.galrotro.checkout.view

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the seat info preview as a single shared instance.
 */
object CheckoutSeatInfoComposablesSingletons {
  @JvmField
  val seatInfoLambda1: ComposableLambda = composableLambdaInstance(1827694537, false,
      CheckoutSeatInfoComposablesLambda1)
}
