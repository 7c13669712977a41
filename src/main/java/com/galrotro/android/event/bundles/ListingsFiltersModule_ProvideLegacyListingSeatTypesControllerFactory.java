/*
 * Binds LegacyListingSeatTypesController from ListingsFiltersModule into the Dagger graph; the
 * factory sits in the event bundles package while the controller comes from the listing mapbox
 * package.
 */
package com.galrotro.android.event.bundles;

import com.galrotro.listing.mapbox.LegacyListingSeatTypesController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListingsFiltersModule_ProvideLegacyListingSeatTypesControllerFactory implements Factory<LegacyListingSeatTypesController> {
  @Override
  public LegacyListingSeatTypesController get() {
    throw null;
  }
}
