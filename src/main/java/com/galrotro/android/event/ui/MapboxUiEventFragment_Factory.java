/*
 * Dagger factory binding MapboxUiEventFragment itself, unscoped and without qualifiers; the class
 * keeps no fields, so each get call stands alone.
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
public final class MapboxUiEventFragment_Factory implements Factory<MapboxUiEventFragment> {
  @Override
  public MapboxUiEventFragment get() {
    throw null;
  }
}
