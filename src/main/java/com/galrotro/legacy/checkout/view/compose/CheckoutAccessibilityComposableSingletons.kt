/*
 * Wraps the accessibility line item content in one untracked composable lambda under a fixed key,
 * exposed as a static field.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$CheckoutAccessibilityComposablesKt` {
  @JvmField
  val lambda_1 =
      composableLambdaInstance(
          key = 2143661854,
          tracked = false,
          block = CheckoutAccessibilityLineItemContent,
      )
}
