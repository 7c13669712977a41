/*
 * Implements FeatureDependencyGraphProvider for BulkTicketSaleFragment.Dependencies by delegating
 * to the FeatureComponentProvider it is given, which must also implement the fragment's
 * ProviderComponent interface.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.view.BulkTicketSaleFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider

public class DependenciesFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<BulkTicketSaleFragment.Dependencies> {
  /**
   * The unchecked cast throws ClassCastException when the provider lacks that interface; nothing
   * is cached, so each provide call asks the component again.
   */
  public override fun provide(): FeatureDependencyGraph<BulkTicketSaleFragment.Dependencies> =
      (featureComponentProvider as BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideBulkTicketSaleFragmentDagger_FeatureDependencyGraphComponent()
}
