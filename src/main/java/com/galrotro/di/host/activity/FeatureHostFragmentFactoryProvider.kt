/*
 * Supplies the host fragment factory, which setup casts to FeatureFragmentFactory.
 */
package com.galrotro.di.host.activity

import androidx.fragment.app.FragmentFactory

public interface FeatureHostFragmentFactoryProvider {
  public val fragmentFactory: FragmentFactory
}
