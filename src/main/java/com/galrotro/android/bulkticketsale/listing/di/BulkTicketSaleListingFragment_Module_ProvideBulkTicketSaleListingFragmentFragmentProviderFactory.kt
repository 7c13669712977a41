/*
 * Exposes BulkTicketSaleListingFragmentFragmentProvider through Dagger's Factory interface as a
 * FragmentFeatureProvider with all type arguments starred. get() delegates to the static companion
 * function, so each call builds a separate provider instance.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.view.BulkTicketSaleListingFragment
import com.galrotro.di.feature.FragmentFeatureProvider

import dagger.internal.Factory

class BulkTicketSaleListingFragment_Module_ProvideBulkTicketSaleListingFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> =
      provideBulkTicketSaleListingFragmentFragmentProvider()

  public companion object {
    // JvmStatic lets Java callers invoke this without going through Companion. qualifiedName is
    // null only for local or anonymous classes, so the !! holds for this named fragment class.
    @JvmStatic
    public fun provideBulkTicketSaleListingFragmentFragmentProvider():
        BulkTicketSaleListingFragmentFragmentProvider =
            BulkTicketSaleListingFragmentFragmentProvider(BulkTicketSaleListingFragment::class.qualifiedName!!)
  }
}
