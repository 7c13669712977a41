/*
 * Dagger Factory typed to ListingDetailFragment's
 * CheckoutInBrowserInsteadOfWebViewExperimentAssignment; get never yields a value and always
 * throws NullPointerException, so whoever calls it receives that exception.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.view.ListingDetailFragment
import dagger.internal.Factory

public class ListingDetailFeatureModule_ProvideListingDetailCheckoutInBrowserExperimentAssignmentFactory : Factory<ListingDetailFragment.CheckoutInBrowserInsteadOfWebViewExperimentAssignment> {
  public override fun `get`(): ListingDetailFragment.CheckoutInBrowserInsteadOfWebViewExperimentAssignment {
    throw NullPointerException()
  }

  public companion object {
  }
}
