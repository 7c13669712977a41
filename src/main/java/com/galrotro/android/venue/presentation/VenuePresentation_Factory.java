/*
 * Dagger Factory binding for VenuePresentation; with no fields, it carries no state between
 * successive calls to get.
 */
package com.galrotro.android.venue.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VenuePresentation_Factory implements Factory<VenuePresentation> {
  @Override
  public VenuePresentation get() {
    throw null;
  }
}
