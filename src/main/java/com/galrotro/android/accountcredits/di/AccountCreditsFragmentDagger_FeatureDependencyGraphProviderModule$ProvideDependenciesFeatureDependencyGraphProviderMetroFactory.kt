/*
 * Provider that wraps the host's FeatureComponentProvider in a FeatureDependencyGraphProvider for
 * AccountCreditsFragment.Dependencies, so the fragment's graph can be requested later.
 */
package com.galrotro.android.accountcredits.di

import com.galrotro.android.accountcredits.view.AccountCreditsFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.host.activity.`FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`
import com.galrotro.di.feature.FeatureComponentProvider
import dev.zacsweers.metro.Provider

@Deprecated("")
public class `AccountCreditsFragmentDagger_FeatureDependencyGraphProviderModule$ProvideDependenciesFeatureDependencyGraphProviderMetroFactory`(
  public val featureComponentProvider: `FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`,
) : Provider<FeatureDependencyGraphProvider<AccountCreditsFragment.Dependencies>> {
  /**
   * Each call invokes the upstream factory and builds a new wrapper around its result; the cast
   * throws ClassCastException if that result is not a FeatureComponentProvider, and no graph is
   * built until the wrapper's provide() runs.
   */
  override fun invoke(): FeatureDependencyGraphProvider<AccountCreditsFragment.Dependencies> =
      `AccountCreditsFragmentDagger_FeatureDependencyGraphProviderModule$provideDependenciesFeatureDependencyGraphProvider$1`(
          featureComponentProvider() as FeatureComponentProvider)
}
