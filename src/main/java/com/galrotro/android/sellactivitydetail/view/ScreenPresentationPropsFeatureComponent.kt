/*
 * Returns a deferred factory that looks up the feature component provider keyed by the
 * presentation class's qualified name and builds the component with the given host.
 */
package com.galrotro.android.sellactivitydetail.view

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

/**
 * Nothing is cached: each call repeats the lookup and the provider call, and a missing key throws
 * IllegalStateException.
 */
private fun screenPresentationPropsFeatureComponent(
  featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
  featureHost: FeatureComponentProvider,
): () -> FeatureComponent<*> = {
  val key = SellActivityDetailPresentation::class.qualifiedName
  val provider = featureComponentProviders[key]
    ?: error("Expected a feature component provider for $key, but one did not exist.")
  provider(featureHost)
}
