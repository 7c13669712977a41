/*
 * Dagger Factory for GetGridAssetsLogic whose get always throws NullPointerException; no instance
 * is ever produced.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.core.logic.GetGridAssetsLogic
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideGetGridAssetsLogicFactory : Factory<GetGridAssetsLogic> {
  public override fun `get`(): GetGridAssetsLogic {
    throw NullPointerException()
  }

  public companion object {
  }
}
