/*
 * Dagger Factory for ApplySmartPricingInheritanceLogic.Impl: get() needs no dependencies and
 * constructs a new Impl through its no-argument constructor on every call, holding no state
 * between calls, so two injection sites never receive the same object from this factory.
 */
package com.galrotro.android.bulkticketsale.presentation.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ApplySmartPricingInheritanceLogic_Impl_Factory implements Factory<ApplySmartPricingInheritanceLogic.Impl> {
  @Override
  public ApplySmartPricingInheritanceLogic.Impl get() {
    return new ApplySmartPricingInheritanceLogic.Impl();
  }

  public static final class InstanceHolder {
  }
}
