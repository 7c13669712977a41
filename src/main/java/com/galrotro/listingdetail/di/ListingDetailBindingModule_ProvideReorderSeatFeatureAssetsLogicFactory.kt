/*
 * Dagger Factory for ReorderSeatFeatureAssetsLogic; get never builds the logic object and throws
 * NullPointerException on each call, companion left empty.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.core.logic.ReorderSeatFeatureAssetsLogic
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideReorderSeatFeatureAssetsLogicFactory : Factory<ReorderSeatFeatureAssetsLogic> {
  public override fun `get`(): ReorderSeatFeatureAssetsLogic {
    throw NullPointerException()
  }

  public companion object {
  }
}
