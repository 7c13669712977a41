package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.view.BulkTicketSaleFragment
import com.galrotro.di.feature.FragmentFeatureProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

public class BulkTicketSaleFragment_Module_ProvideBulkTicketSaleFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Builds a new provider on every call. Nothing here is scoped or cached.
   */
  public override fun `get`(): FragmentFeatureProvider<*, *, *> =
      provideBulkTicketSaleFragmentFragmentProvider()

  /**
   * checkNotNull cannot fail on a new object. Class.name yields
   * com.galrotro.android.bulkticketsale.view.BulkTicketSaleFragment.
   */
  public companion object {
    // The provider is named after the fragment class it builds.
    @JvmStatic
    public fun provideBulkTicketSaleFragmentFragmentProvider(): BulkTicketSaleFragmentFeatureProvider =
        Preconditions.checkNotNull(BulkTicketSaleFragmentFeatureProvider(BulkTicketSaleFragment::class.java.name))
  }
}
