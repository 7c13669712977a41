/*
 * Implements Dagger's Factory contract for GAListingFiltersView.Dependencies, which callers
 * request through get(); the class carries no fields or injected dependencies.
 */
package com.galrotro.android.event.ga.filters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GAListingFiltersView_Dependencies_Factory implements Factory<GAListingFiltersView.Dependencies> {
  @Override
  public GAListingFiltersView.Dependencies get() {
    throw null;
  }
}
