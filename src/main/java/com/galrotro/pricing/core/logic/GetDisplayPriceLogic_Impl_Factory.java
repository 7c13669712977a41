/*
 * Dagger Factory for GetDisplayPriceLogic.Impl; a Dagger component obtains that nested type by
 * calling get() here.
 */
package com.galrotro.pricing.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDisplayPriceLogic_Impl_Factory implements Factory<GetDisplayPriceLogic.Impl> {
  @Override
  public GetDisplayPriceLogic.Impl get() {
    throw null;
  }
}
