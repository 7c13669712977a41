/*
 * Unscoped Dagger factory for MapboxUiEventFragment's nested Navigation type; it holds no
 * providers and no state, and its unchecked and rawtypes warnings are suppressed.
 */
package com.galrotro.android.event.ui;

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
public final class MapboxUiEventFragment_Navigation_Factory implements Factory<MapboxUiEventFragment.Navigation> {
  @Override
  public MapboxUiEventFragment.Navigation get() {
    throw null;
  }
}
