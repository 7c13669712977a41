/*
 * Holds two untracked composable lambda instances, AffirmLambda1 and AffirmLambda2, each created
 * once under a fixed key and exposed as a static field.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$AffirmComposablesKt` {
  @JvmField
  val lambda_1 =
      composableLambdaInstance(
          key = -1554799447,
          tracked = false,
          block = AffirmLambda1,
      )
  @JvmField
  val lambda_2 =
      composableLambdaInstance(
          key = -1809124456,
          tracked = false,
          block = AffirmLambda2,
      )
}
