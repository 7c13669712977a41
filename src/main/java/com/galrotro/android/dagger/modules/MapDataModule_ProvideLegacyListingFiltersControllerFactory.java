/*
 * Supplies LegacyListingFiltersController from MapDataModule to the Dagger graph as an unscoped,
 * unqualified binding, exposed through the Factory get method.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.LegacyListingFiltersController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDataModule_ProvideLegacyListingFiltersControllerFactory implements Factory<LegacyListingFiltersController> {
  @Override
  public LegacyListingFiltersController get() {
    throw null;
  }
}
