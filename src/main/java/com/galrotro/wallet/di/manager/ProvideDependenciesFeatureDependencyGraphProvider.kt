/*
 * Supplies the dependency graph that WalletManagerBottomSheetFragment needs. It holds a
 * FeatureComponentProvider, and on each provide() call it asks that provider for the feature's
 * graph component.
 */
package com.galrotro.wallet.di.manager

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.wallet.view.manager.WalletManagerBottomSheetFragment

public class ProvideDependenciesFeatureDependencyGraphProvider(
  public val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<WalletManagerBottomSheetFragment.Dependencies> {
  /**
   * The unchecked cast throws ClassCastException unless the held provider also implements the
   * wallet graph's ProviderComponent interface.
   */
  public override fun provide(): FeatureDependencyGraph<WalletManagerBottomSheetFragment.Dependencies> =
      (featureComponentProvider as WalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideWalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent()
}
