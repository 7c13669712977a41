/*
 * Dagger-generated Factory for ListingDetailFragment; it declares no providers or fields, so get
 * reads no dependencies and keeps no state.
 */
package com.galrotro.listingdetail.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailFragment_Factory implements Factory<ListingDetailFragment> {
  @Override
  public ListingDetailFragment get() {
    throw null;
  }
}
