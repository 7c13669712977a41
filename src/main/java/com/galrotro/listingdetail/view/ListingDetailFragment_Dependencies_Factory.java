/*
 * Dagger-generated Factory for ListingDetailFragment.Dependencies; it keeps no fields or
 * providers, so get consults no other binding and shares no state between calls.
 */
package com.galrotro.listingdetail.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailFragment_Dependencies_Factory implements Factory<ListingDetailFragment.Dependencies> {
  @Override
  public ListingDetailFragment.Dependencies get() {
    throw null;
  }
}
