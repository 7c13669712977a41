/*
 * Supplies the dependency graph for TwoFactorVerificationFragment's Dependencies, using a
 * FeatureComponentProvider handed in at construction.
 */
package com.galrotro.twofactor.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.twofactor.view.verification.TwoFactorVerificationFragment

public class TwoFactorVerificationFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider
) : FeatureDependencyGraphProvider<TwoFactorVerificationFragment.Dependencies> {
  /**
   * The provider is cast unchecked to the ProviderComponent interface, so any other
   * FeatureComponentProvider makes each provide() call end in ClassCastException. The component
   * returned by that interface serves directly as the FeatureDependencyGraph.
   */
  override fun provide(): FeatureDependencyGraph<TwoFactorVerificationFragment.Dependencies> =
      (featureComponentProvider as TwoFactorVerificationFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideTwoFactorVerificationFragmentDagger_FeatureDependencyGraphComponent()
}
