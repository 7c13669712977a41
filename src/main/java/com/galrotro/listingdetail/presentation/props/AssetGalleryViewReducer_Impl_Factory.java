/*
 * Dagger-generated Factory for AssetGalleryViewReducer.Impl; it declares no providers or fields,
 * so get consults no dependencies and keeps no state between calls.
 */
package com.galrotro.listingdetail.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AssetGalleryViewReducer_Impl_Factory implements Factory<AssetGalleryViewReducer.Impl> {
  @Override
  public AssetGalleryViewReducer.Impl get() {
    throw null;
  }
}
