/*
 * Holds one shared ComposableLambda for each of the seven price view preview bodies. The object
 * builds them once, on its first use, so every caller gets the same instance. Each wraps its block
 * with a fixed integer key and false for tracking.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object CheckoutPriceViewComposablesSingletons {
  @JvmField
  val priceViewLambda1: ComposableLambda = composableLambdaInstance(1529088564, false,
      CheckoutPriceViewComposablesLambda1)

  @JvmField
  val priceViewLambda2: ComposableLambda = composableLambdaInstance(-457974171, false,
      CheckoutPriceViewComposablesLambda2)

  /**
   * Wraps the all-in pricing preview, whose Pricing has two BigDecimal fields set to zero.
   */
  @JvmField
  val priceViewLambda3: ComposableLambda = composableLambdaInstance(-1785809537, false,
      CheckoutPriceViewComposablesLambda3)

  @JvmField
   val priceViewLambda4: ComposableLambda = composableLambdaInstance(-1953764043, false, CheckoutPriceViewComposablesLambda4)

  @JvmField
   val priceViewLambda5: ComposableLambda = composableLambdaInstance(529966017, false, CheckoutPriceViewComposablesLambda5)

  @JvmField
   val priceViewLambda6: ComposableLambda = composableLambdaInstance(570188579, false, CheckoutPriceViewComposablesLambda6)

  @JvmField
   val priceViewLambda7: ComposableLambda = composableLambdaInstance(-1168868785, false, CheckoutPriceViewComposablesLambda7)
}
