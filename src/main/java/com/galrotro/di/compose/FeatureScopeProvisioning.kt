/*
 * Bundles a host FeatureComponentProvider, a map of component factories keyed by string, and a
 * preview flag.
 */
package com.galrotro.di.compose

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider

import kotlinx.collections.immutable.ImmutableMap

data class FeatureScopeProvisioning(
  val featureHost: FeatureComponentProvider,
  val featureComponentProviders: ImmutableMap<String, @JvmSuppressWildcards (FeatureComponentProvider) -> FeatureComponent<*>>,
  val isPreview: Boolean,
) {
  /**
   * Prints the map wrapped as FeatureComponentProviderMap(providerMap=...) instead of its plain
   * form.
   */
  override fun toString(): String =
    "FeatureScopeProvisioning(featureHost=$featureHost, featureComponentProviders=" +
      "FeatureComponentProviderMap(providerMap=$featureComponentProviders), isPreview=$isPreview)"
}
