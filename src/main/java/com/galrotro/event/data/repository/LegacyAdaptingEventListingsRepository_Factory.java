/*
 * Dagger factory for LegacyAdaptingEventListingsRepository, constructed directly with no
 * dependencies, so every get() call yields a distinct repository object unless the component
 * caches one.
 */
package com.galrotro.event.data.repository;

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
public final class LegacyAdaptingEventListingsRepository_Factory implements Factory<LegacyAdaptingEventListingsRepository> {
  @Override
  public LegacyAdaptingEventListingsRepository get() {
    return new LegacyAdaptingEventListingsRepository();
  }

  public static final class InstanceHolder {
  }
}
