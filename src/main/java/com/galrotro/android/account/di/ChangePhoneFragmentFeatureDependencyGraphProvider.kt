/*
 * Hands out the ChangePhoneFragment dependency graph by treating the stored
 * FeatureComponentProvider as the interface that declares the graph component accessor. Each call
 * to provide goes through that accessor again.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changephone.ChangePhoneFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider

public class ChangePhoneFragmentFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider
) : FeatureDependencyGraphProvider<ChangePhoneFragment.Dependencies> {
  override fun provide(): FeatureDependencyGraph<ChangePhoneFragment.Dependencies> {
    // If the stored provider does not implement the accessor interface, this cast throws
    // ClassCastException.
    return (featureComponentProvider as ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideChangePhoneFragmentDagger_FeatureDependencyGraphComponent()
  }
}
