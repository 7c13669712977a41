/*
 * Holds one shared ComposableLambda that wraps the empty section body, under a fixed integer key
 * and untracked.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object CheckoutSectionSingletons {
  @JvmField
  val sectionLambda1: ComposableLambda = composableLambdaInstance(436081152, false,
      CheckoutSectionLambda1)
}
