/*
 * Unscoped Dagger factory for ListingSortOptions that needs no dependencies.
 */
package com.galrotro.android.event.ui.listing;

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
public final class ListingSortOptions_Factory implements Factory<ListingSortOptions> {
  @Override
  public ListingSortOptions get() {
    // Each call builds a new ListingSortOptions through its no-argument constructor, so two
    // requests never share one instance.
    return new ListingSortOptions();
  }

  public static final class InstanceHolder {
  }
}
