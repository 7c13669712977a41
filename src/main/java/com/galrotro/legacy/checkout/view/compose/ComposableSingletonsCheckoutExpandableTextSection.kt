package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds each composable lambda once, so every use shares the same instance instead of building a
 * new one.
 */
object `ComposableSingletons$CheckoutExpandableTextSectionKt` {
  @JvmField
  val lambda_1 = composableLambdaInstance(-556270855, false, `ComposableSingletons$CheckoutExpandableTextSectionKt$1`.INSTANCE)

  /**
   * Sample call with literal text, null first argument and a no-op callback.
   */
  @JvmField
  val lambda_2: @androidx.compose.runtime.Composable (() -> Unit) = {
    CheckoutExpandableTextSection(null, 2131231195, "Notes from the venue", "These are the notes, they can be pretty long so we're just typing randomly", false, {})
  }
}
