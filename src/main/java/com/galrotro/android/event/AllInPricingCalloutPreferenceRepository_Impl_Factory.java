/*
 * Supplies a fresh AllInPricingCalloutPreferenceRepository.Impl on each get() call through
 * Dagger's Factory interface; nothing is cached, so two calls always yield two distinct objects.
 */
package com.galrotro.android.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AllInPricingCalloutPreferenceRepository_Impl_Factory implements Factory<AllInPricingCalloutPreferenceRepository.Impl> {
  @Override
  public AllInPricingCalloutPreferenceRepository.Impl get() {
    return new AllInPricingCalloutPreferenceRepository.Impl();
  }

  public static final class InstanceHolder {
  }
}
