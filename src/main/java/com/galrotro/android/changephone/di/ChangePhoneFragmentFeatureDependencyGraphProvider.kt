/*
 * Supplies the dependency graph for ChangePhoneFragment.Dependencies. It treats the given
 * FeatureComponentProvider as the provider component contributed for that graph and returns the
 * subcomponent that component builds.
 */
package com.galrotro.android.changephone.di

import com.galrotro.android.changephone.view.ChangePhoneFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider

/**
 * Implementation of FeatureDependencyGraphProvider that provides ChangePhoneFragment.Dependencies.
 */
public class ChangePhoneFragmentFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<ChangePhoneFragment.Dependencies> {
  /**
   * The cast throws ClassCastException when the given provider does not implement
   * ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent, so the merged
   * component has to include that contribution.
   */
  override fun provide(): FeatureDependencyGraph<ChangePhoneFragment.Dependencies> = (featureComponentProvider as ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideChangePhoneFragmentDagger_FeatureDependencyGraphComponent()
}
