package com.galrotro.oolong.compose

import com.galrotro.anvil.feature.FeatureComponent

/**
 * Provides the component needed to create a scoping view model.
 */
private class ScopingViewModelComponentProvider : () -> FeatureComponent<*> {
  /**
   * Implements a function type so instances pass anywhere a component supplier is expected.
   */
  override fun invoke(): FeatureComponent<*> {

    TODO()
  }
}
