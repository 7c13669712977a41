/*
 * Dagger Factory typed to an OolongRuntimeHelper parameterized by ListingDetailMessage, Model,
 * ListingDetailProps and ListingDetailFragment.SavedState, in that order; get never returns a
 * helper and the companion object is empty.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.Model
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.view.ListingDetailFragment
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class ListingDetailFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<ListingDetailMessage, Model, ListingDetailProps, ListingDetailFragment.SavedState>> {
  /**
   * Every call throws NullPointerException, so nothing reading this factory receives a runtime
   * helper.
   */
  public override fun `get`(): OolongRuntimeHelper<ListingDetailMessage, Model, ListingDetailProps, ListingDetailFragment.SavedState> {
    throw NullPointerException()
  }

  public companion object {
  }
}
