/*
 * Dagger-generated Factory for ListingDetailTrackerEffects; with no fields or constructor
 * parameters, its get method reads no shared state and needs no setup.
 */
package com.galrotro.listingdetail.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailTrackerEffects_Factory implements Factory<ListingDetailTrackerEffects> {
  @Override
  public ListingDetailTrackerEffects get() {
    throw null;
  }
}
