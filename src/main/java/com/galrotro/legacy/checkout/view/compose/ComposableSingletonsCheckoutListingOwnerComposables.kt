/*
 * Holds one composable lambda, run inside an animated visibility scope, that renders an expandable
 * text section from a fixed icon and two fixed string resources.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.ui.Modifier

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.res.stringResource

object `ComposableSingletons$CheckoutListingOwnerComposablesKt` {
  @JvmField
  val lambda_1: @androidx.compose.runtime.Composable (AnimatedVisibilityScope.() -> Unit) = {
    CheckoutExpandableTextSection(Modifier, 2131231109, stringResource(2131951939), stringResource(2131951938))
  }
}
