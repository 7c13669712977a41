package com.galrotro.android.venue.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for GalroTroVenueRepository; it has no fields and keeps no state between
 * calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroVenueRepository_Factory implements Factory<GalroTroVenueRepository> {
  @Override
  public GalroTroVenueRepository get() {
    throw null;
  }
}
