/*
 * Dagger-generated Factory for ListingDetailEffects; it stores no providers and has no constructor
 * arguments, so get draws on no state.
 */
package com.galrotro.listingdetail.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailEffects_Factory implements Factory<ListingDetailEffects> {
  @Override
  public ListingDetailEffects get() {
    throw null;
  }
}
