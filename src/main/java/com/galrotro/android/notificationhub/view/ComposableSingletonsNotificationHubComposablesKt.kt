/*
 * Holds one shared composable lambda, created once with the object, that draws nothing and can
 * only skip its group.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object `ComposableSingletons$NotificationHubComposablesKt` {
  @JvmField
  val `_lambda$_1257058863`: ComposableLambdaImpl = ComposableLambdaImpl(
    key = -1257058863,
    tracked = false,
    block = { composer: Composer, changed: Int ->
      if (changed and 3 == 2 && composer.skipping) {
        // Reached only when the low two bits of changed equal 2, e.g. changed = 6 gives 6 and 3 =
        // 2, and the composer is skipping.
        composer.skipToGroupEnd()
      }
    }
  )
}
