/*
 * Dagger factory for IsAipViewsEnabledLogic.Impl, registered through its empty scope and qualifier
 * metadata as an unscoped, unqualified binding.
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
public final class IsAipViewsEnabledLogic_Impl_Factory implements Factory<IsAipViewsEnabledLogic.Impl> {
  @Override
  public IsAipViewsEnabledLogic.Impl get() {
    throw null;
  }
}
