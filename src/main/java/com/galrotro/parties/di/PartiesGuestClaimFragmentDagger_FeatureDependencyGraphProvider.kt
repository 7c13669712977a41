/*
 * Adapts a generic FeatureComponentProvider into the guest-claim fragment's dependency graph. It
 * casts the provider to the provider-component interface and calls that interface's single method.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.parties.view.PartiesGuestClaimFragment

public class PartiesGuestClaimFragmentDagger_FeatureDependencyGraphProvider(
  public val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<PartiesGuestClaimFragment.Dependencies> {
  /**
   * The cast is checked only at runtime. A provider that lacks the interface throws
   * ClassCastException on every call.
   */
  public override fun provide(): FeatureDependencyGraph<PartiesGuestClaimFragment.Dependencies> =
      (featureComponentProvider as PartiesGuestClaimFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
          .providePartiesGuestClaimFragmentDagger_FeatureDependencyGraphComponent()
}
