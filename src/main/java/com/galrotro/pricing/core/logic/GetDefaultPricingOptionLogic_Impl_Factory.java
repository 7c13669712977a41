/*
 * Implements Dagger's Factory for the nested GetDefaultPricingOptionLogic.Impl type, which a
 * component requests through this class's get().
 */
package com.galrotro.pricing.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDefaultPricingOptionLogic_Impl_Factory implements Factory<GetDefaultPricingOptionLogic.Impl> {
  @Override
  public GetDefaultPricingOptionLogic.Impl get() {
    throw null;
  }
}
