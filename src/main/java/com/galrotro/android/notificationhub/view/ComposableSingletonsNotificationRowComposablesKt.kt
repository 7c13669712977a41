/*
 * Holds three shared composable lambdas, created once with the object, each under its own key but
 * with the same body that draws nothing and can only skip its group.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object `ComposableSingletons$NotificationRowComposablesKt` {
  /**
   * JvmField exposes each lambda as a plain static field with no getter.
   */
  @JvmField
  val `_lambda$_249889150`: ComposableLambdaImpl = ComposableLambdaImpl(
    key = -249889150,
    tracked = false,
    block = { composer: Composer, changed: Int ->
      if (changed and 3 == 2 && composer.skipping) {
        // With changed = 1, 1 and 3 = 1 is not 2, so nothing is skipped and the block just
        // returns.
        composer.skipToGroupEnd()
      }
    }
  )

  @JvmField
  val `_lambda$_1019840169`: ComposableLambdaImpl = ComposableLambdaImpl(
    key = -1019840169,
    tracked = false,
    block = { composer: Composer, changed: Int ->
      if (changed and 3 == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    }
  )

  @JvmField
  val `lambda$642099210`: ComposableLambdaImpl = ComposableLambdaImpl(
    key = 642099210,
    tracked = false,
    block = { composer: Composer, changed: Int ->
      if (changed and 3 == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    }
  )
}
