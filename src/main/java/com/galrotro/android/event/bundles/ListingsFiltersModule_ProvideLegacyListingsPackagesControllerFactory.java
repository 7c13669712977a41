/*
 * Binds LegacyListingsPackagesController from ListingsFiltersModule into the Dagger graph as an
 * unscoped, unqualified Factory, alongside the seat types controller factory in the same package.
 */
package com.galrotro.android.event.bundles;

import com.galrotro.listing.mapbox.LegacyListingsPackagesController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListingsFiltersModule_ProvideLegacyListingsPackagesControllerFactory implements Factory<LegacyListingsPackagesController> {
  @Override
  public LegacyListingsPackagesController get() {
    throw null;
  }
}
