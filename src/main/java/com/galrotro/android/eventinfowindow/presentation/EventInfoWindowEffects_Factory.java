/*
 * Dagger factory for EventInfoWindowEffects; the bare ScopeMetadata leaves it unscoped, and with
 * no providers held, get depends on nothing passed in at construction.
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
public final class EventInfoWindowEffects_Factory implements Factory<EventInfoWindowEffects> {
  @Override
  public EventInfoWindowEffects get() {
    throw null;
  }
}
