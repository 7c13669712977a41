/*
 * Dagger factory for ConstructAvailableQuantitiesLogic.Impl, which get() builds with the
 * no-argument constructor, so every call returns a new Impl and nothing is cached in the factory.
 */
package com.galrotro.event.core.domain;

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
public final class ConstructAvailableQuantitiesLogic_Impl_Factory implements Factory<ConstructAvailableQuantitiesLogic.Impl> {
  @Override
  public ConstructAvailableQuantitiesLogic.Impl get() {
    return new ConstructAvailableQuantitiesLogic.Impl();
  }

  public static final class InstanceHolder {
  }
}
