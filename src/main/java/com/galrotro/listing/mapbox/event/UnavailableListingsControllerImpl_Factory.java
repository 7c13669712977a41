/*
 * Dagger Factory for UnavailableListingsControllerImpl, reached by a component through get(); it
 * keeps no fields, and its metadata names no scope or qualifier.
 */
package com.galrotro.listing.mapbox.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnavailableListingsControllerImpl_Factory implements Factory<UnavailableListingsControllerImpl> {
  @Override
  public final UnavailableListingsControllerImpl get() {
    throw null;
  }
}
