/*
 * Dagger Factory typed to ListingFiltersController, marked with empty scope and qualifier
 * metadata; it declares no fields or constructor inputs.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.listings.core.ListingFiltersController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDataModule_ProvideListingFiltersControllerFactory implements Factory<ListingFiltersController> {
  @Override
  public final ListingFiltersController get() {
    throw null;
  }
}
