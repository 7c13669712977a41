/*
 * Dagger Factory for ListingDetailsTableViewReducer.Impl. Because the reducer needs no injected
 * dependencies, get() builds it directly with its no-argument constructor.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListingDetailsTableViewReducer_Impl_Factory implements Factory<ListingDetailsTableViewReducer.Impl> {
  @Override
  public final ListingDetailsTableViewReducer.Impl get() {
    // Each call creates a fresh Impl, so two calls return distinct objects; nothing in this
    // factory caches them.
    return new ListingDetailsTableViewReducer.Impl();
  }

  // Declares no members; get() builds its instance without going through this holder.
  public static final class InstanceHolder {
  }
}
