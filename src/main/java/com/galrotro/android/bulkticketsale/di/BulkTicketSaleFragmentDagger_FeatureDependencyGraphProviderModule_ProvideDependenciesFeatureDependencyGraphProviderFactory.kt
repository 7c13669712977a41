/*
 * A Dagger factory whose declared product is a FeatureDependencyGraphProvider for
 * BulkTicketSaleFragment.Dependencies, the type DependenciesFeatureDependencyGraphProvider
 * implements; its companion object holds no members.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.view.BulkTicketSaleFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider

import dagger.internal.Factory

public class BulkTicketSaleFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory
    : Factory<FeatureDependencyGraphProvider<BulkTicketSaleFragment.Dependencies>> {
  public override fun `get`(): FeatureDependencyGraphProvider<BulkTicketSaleFragment.Dependencies>
      {
    throw NullPointerException()
  }

  public companion object
}
