/*
 * Holds one empty column-scoped composable lambda that renders nothing when invoked.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.ColumnScope

object `ComposableSingletons$CheckoutSectionComposablesKt` {
  @JvmField
  val lambda_1: @androidx.compose.runtime.Composable (ColumnScope.() -> Unit) = {}
}
