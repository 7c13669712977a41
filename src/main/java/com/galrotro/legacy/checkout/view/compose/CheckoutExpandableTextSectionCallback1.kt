/*
 * A shared callback object whose invoke does nothing and returns Unit.
 */
package com.galrotro.legacy.checkout.view.compose

internal object `ComposableSingletons$CheckoutExpandableTextSectionKt$lambda_1$1$1` : () -> Unit {
  override fun invoke() {}
}
