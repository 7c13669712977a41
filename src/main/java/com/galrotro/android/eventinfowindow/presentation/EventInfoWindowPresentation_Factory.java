/*
 * Unscoped Dagger factory for EventInfoWindowPresentation, matched by type with no qualifier; it
 * stores no providers, so creating the factory needs no arguments at all.
 */
package com.galrotro.android.eventinfowindow.presentation;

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
public final class EventInfoWindowPresentation_Factory implements Factory<EventInfoWindowPresentation> {
  @Override
  public EventInfoWindowPresentation get() {
    throw null;
  }
}
