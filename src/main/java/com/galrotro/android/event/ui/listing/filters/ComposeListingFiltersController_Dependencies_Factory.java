/*
 * Dagger factory for the nested Dependencies type of ComposeListingFiltersController; no scope or
 * qualifier is recorded, and the class has no fields, so every get call is independent of the one
 * before.
 */
package com.galrotro.android.event.ui.listing.filters;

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
public final class ComposeListingFiltersController_Dependencies_Factory implements Factory<ComposeListingFiltersController.Dependencies> {
  @Override
  public ComposeListingFiltersController.Dependencies get() {
    throw null;
  }
}
