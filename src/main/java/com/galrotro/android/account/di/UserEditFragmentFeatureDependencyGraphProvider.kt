/*
 * Hands out the UserEditFragment dependency graph by treating the stored FeatureComponentProvider
 * as the interface that declares the graph component accessor. Each call to provide goes through
 * that accessor again.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.useredit.UserEditFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider

public class UserEditFragmentFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider
) : FeatureDependencyGraphProvider<UserEditFragment.Dependencies> {
  override fun provide(): FeatureDependencyGraph<UserEditFragment.Dependencies> {
    // If the stored provider does not implement the accessor interface, this cast throws
    // ClassCastException.
    return (featureComponentProvider as UserEditFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideUserEditFragmentDagger_FeatureDependencyGraphComponent()
  }
}
