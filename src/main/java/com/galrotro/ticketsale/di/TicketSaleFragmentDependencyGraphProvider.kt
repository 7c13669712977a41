/*
 * Hands out the ticket sale fragment's dependency graph by asking the feature component provider
 * for the component that builds it.
 */
package com.galrotro.ticketsale.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.ticketsale.view.TicketSaleFragment

internal class TicketSaleFragmentDependencyGraphProvider(
  public val featureComponentProvider: FeatureComponentProvider?,
) : FeatureDependencyGraphProvider<TicketSaleFragment.Dependencies> {
  /**
   * The provider must be non-null and implement the graph's ProviderComponent interface, or this
   * cast throws before any graph is returned.
   */
  override fun provide(): FeatureDependencyGraph<TicketSaleFragment.Dependencies> = (featureComponentProvider as TicketSaleFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideTicketSaleFragmentDagger_FeatureDependencyGraphComponent()
}
