/*
 * Creates the feature component for the guest-claim presentation. It looks up the factory
 * registered under the fully qualified name of PartiesGuestClaimPresentation and calls it with
 * featureHost.
 */
package com.galrotro.parties.view.compose.claim

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimPresentation
import kotlinx.collections.immutable.ImmutableMap

class GuestClaimScreenComponentProvider(
  private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
  private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
  override fun invoke(): FeatureComponent<*> {
    val key = PartiesGuestClaimPresentation::class.qualifiedName
    val provider = featureComponentProviders[key]
      ?: error("Expected a feature component provider for $key, but one did not exist.")
    return provider(featureHost)
  }
}
