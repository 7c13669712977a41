package com.galrotro.oolong.compose

import com.galrotro.anvil.feature.FeatureComponent

/**
 * Provides the component needed to create a feature scope for inlining dependencies.
 */
private class InlinedFeatureScopeComponentProvider : () -> FeatureComponent<*> {
  /**
   * Implements a function type so instances pass anywhere a component supplier is expected.
   */
  override fun invoke(): FeatureComponent<*> {

    TODO()
  }
}
