/*
 * Dagger factory for the nested LegacyDependencies type of MapboxUiEventFragment; empty
 * QualifierMetadata means the binding is matched by type alone, and no scope applies to it.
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
public final class MapboxUiEventFragment_LegacyDependencies_Factory implements Factory<MapboxUiEventFragment.LegacyDependencies> {
  @Override
  public MapboxUiEventFragment.LegacyDependencies get() {
    throw null;
  }
}
