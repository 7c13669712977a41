/*
 * Creates three untracked composable lambda instances, for the add-ons button label, the donation
 * list and the single donation view, each built once as a static field. The keys of the last two
 * match the trace keys those contents use.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$CheckoutAddOnsComposablesKt` {
  @JvmField
  val lambda_1 =
      composableLambdaInstance(
          key = -8810718,
          tracked = false,
          block = CheckoutAddOnsButtonContent,
      )
  @JvmField
  val lambda_2 =
    composableLambdaInstance(
      key = -542550380,
      tracked = false,
      block = CheckoutAddOnsDonationListContent,
    )

  @JvmField
  val lambda_3 =
    composableLambdaInstance(
      key = -106178213,
      tracked = false,
      block = CheckoutAddOnsDonationViewContent,
    )
}
