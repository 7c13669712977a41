/*
 * Dagger factory for EventInfoWindowFragment itself, unscoped and unqualified; it holds no
 * providers, so nothing has to be supplied when the factory is created.
 */
package com.galrotro.android.eventinfowindow.view;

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
public final class EventInfoWindowFragment_Factory implements Factory<EventInfoWindowFragment> {
  @Override
  public EventInfoWindowFragment get() {
    throw null;
  }
}
