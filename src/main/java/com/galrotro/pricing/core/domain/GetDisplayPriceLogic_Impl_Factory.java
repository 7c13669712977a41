/*
 * Implements Dagger's Factory for GetDisplayPriceLogic.Impl with no fields or constructor, so
 * get() draws on no injected dependencies.
 */
package com.galrotro.pricing.core.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDisplayPriceLogic_Impl_Factory implements Factory<GetDisplayPriceLogic.Impl> {
  @Override
  public GetDisplayPriceLogic.Impl get() {
    throw null;
  }
}
