/*
 * Public Dagger Factory for AssetGalleryViewReducer; its get never returns a reducer, every call
 * throws NullPointerException, and the companion is empty.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.props.AssetGalleryViewReducer
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideAssetGalleryViewReducerFactory : Factory<AssetGalleryViewReducer> {
  public override fun `get`(): AssetGalleryViewReducer {
    throw NullPointerException()
  }

  public companion object {
  }
}
