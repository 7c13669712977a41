/*
 * Dagger factory for MapboxUiEventFragment's nested Dependencies type; its bare ScopeMetadata
 * marks the binding unscoped, and the class keeps no instance between get calls.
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
public final class MapboxUiEventFragment_Dependencies_Factory implements Factory<MapboxUiEventFragment.Dependencies> {
  @Override
  public MapboxUiEventFragment.Dependencies get() {
    throw null;
  }
}
