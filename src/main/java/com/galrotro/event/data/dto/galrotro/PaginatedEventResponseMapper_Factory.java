/*
 * Dagger factory for PaginatedEventResponseMapper; get() calls the no-argument constructor, so
 * each request yields a separate mapper and the factory itself keeps no state.
 */
package com.galrotro.event.data.dto.galrotro;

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
public final class PaginatedEventResponseMapper_Factory implements Factory<PaginatedEventResponseMapper> {
  @Override
  public PaginatedEventResponseMapper get() {
    return new PaginatedEventResponseMapper();
  }

  public static final class InstanceHolder {
  }
}
