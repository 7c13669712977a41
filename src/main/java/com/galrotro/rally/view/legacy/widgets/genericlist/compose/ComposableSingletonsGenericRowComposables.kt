/*
 * Keeps one shared composable lambda instance that draws nothing. When the composer is skipping it
 * jumps to the group end, and otherwise it does nothing.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsGenericRowComposables {
  @JvmField
  val `lambda$891490251`: ComposableLambda =
      composableLambdaInstance(891490251, false) { composer: Composer, _: Int ->
    if (composer.skipping) {
      composer.skipToGroupEnd()
    }
  }
}
