package com.galrotro.legacy.checkout.view.compose

import androidx.compose.ui.Modifier

/**
 * Holds each composable lambda once, so every use shares the same instance instead of building a
 * new one.
 */
object `ComposableSingletons$CheckoutExpandableTextSectionKt` {
  /**
   * Sample call with the more-info button shown and the shared no-op callback as its action.
   */
  @JvmField
  val lambda_1: @androidx.compose.runtime.Composable (() -> Unit) = {
    CheckoutExpandableTextSection(Modifier, 2131231195, "Notes from the venue", "These are the notes, they can be pretty long so we're just typing randomly", true, `ComposableSingletons$CheckoutExpandableTextSectionKt$lambda_1$1$1`)
  }

  /**
   * Sample call with literal text, the plain modifier and a no-op callback.
   */
  @JvmField
  val lambda_2: @androidx.compose.runtime.Composable (() -> Unit) = {
    CheckoutExpandableTextSection(Modifier, 2131231195, "Notes from the venue", "These are the notes, they can be pretty long so we're just typing randomly", false, {})
  }
}
