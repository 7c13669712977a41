/*
 * Dagger Factory binding for the nested IsSmartPricingEnabled.Impl; the class holds no provider
 * fields, so get() takes no inputs from the graph.
 */
package com.galrotro.android.bulkticketsale.listing.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsSmartPricingEnabled_Impl_Factory implements Factory<IsSmartPricingEnabled.Impl> {
  @Override
  public IsSmartPricingEnabled.Impl get() {
    throw null;
  }

}
