/*
 * Declares a Dagger Factory for CanadianUserPricingOptionInitializer. Its empty qualifier and
 * scope metadata mark the binding as unqualified and unscoped, and the class keeps no provider
 * fields.
 */
package com.galrotro.android.location.canadianuserpricingoption;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CanadianUserPricingOptionModule_Companion_ProvideCanadianUserPricingOptionInitializerFactory implements Factory<CanadianUserPricingOptionInitializer> {
  @Override
  public CanadianUserPricingOptionInitializer get() {
    throw null;
  }
}
