package com.galrotro.di.host.activity

import com.galrotro.di.feature.FeatureComponentProvider

/**
 * A fun interface, so a lambda can supply the provider when the instance is bound.
 */
public fun interface FeatureComponentProviderProvider {
  /** Returns the activity's feature component provider; it must have been created by then. */
  public fun featureComponentProvider(): FeatureComponentProvider
}
