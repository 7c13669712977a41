/*
 * Turns a FeatureComponentProvider into the dependency graph of
 * AccountCreditsFragment.Dependencies, on demand.
 */
package com.galrotro.android.accountcredits.di

import com.galrotro.android.accountcredits.view.AccountCreditsFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider

public class `AccountCreditsFragmentDagger_FeatureDependencyGraphProviderModule$provideDependenciesFeatureDependencyGraphProvider$1`(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<AccountCreditsFragment.Dependencies> {
  /**
   * The cast to the graph component's Factory runs on every provide() call, so a provider lacking
   * that Factory fails here with ClassCastException rather than at construction; each call asks
   * the Factory for a component.
   */
  override fun provide(): FeatureDependencyGraph<AccountCreditsFragment.Dependencies> =
      (featureComponentProvider as
              AccountCreditsFragmentDagger_FeatureDependencyGraphComponent.Factory)
          .provideAccountCreditsFragmentDagger_FeatureDependencyGraphComponent()
}
