/*
 * Dagger factory for EventService, registered as an unscoped binding with no qualifier and holding
 * no fields.
 */
package com.galrotro.event.data.service;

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
public final class EventService_Factory implements Factory<EventService> {
  @Override
  public EventService get() {
    throw null;
  }
}
