/*
 * A Dagger factory type for an OolongRuntimeHelper belonging to the listing detail screen. Its
 * type arguments are, in order, ListingDetailMessage, Model, ListingDetailProps and the fragment's
 * SavedState, so the helper is bound to exactly these screen types.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.Model
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.view.ListingDetailFragment
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

@Suppress(
  "KotlinRedundantDiagnosticSuppress",
  "LocalVariableName",
)
class ListingDetailOolongRuntimeHelper_Module_ProvideListingDetailOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<ListingDetailMessage, Model, ListingDetailProps, ListingDetailFragment.SavedState>> {
  override fun `get`():
      OolongRuntimeHelper<ListingDetailMessage, Model, ListingDetailProps, ListingDetailFragment.SavedState> =
      throw NullPointerException()

  public companion object
}
