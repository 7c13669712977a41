/*
 * Dagger factory for IsHybridMapsEnabledLogic.Impl; the bare scope and qualifier annotations
 * declare the binding unscoped and without a qualifier.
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
public final class IsHybridMapsEnabledLogic_Impl_Factory implements Factory<IsHybridMapsEnabledLogic.Impl> {
  @Override
  public IsHybridMapsEnabledLogic.Impl get() {
    throw null;
  }
}
