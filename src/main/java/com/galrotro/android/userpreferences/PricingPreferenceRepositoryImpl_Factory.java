/*
 * Dagger Factory binding for PricingPreferenceRepositoryImpl; it holds no providers or fields, so
 * get draws no inputs from the graph.
 */
package com.galrotro.android.userpreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PricingPreferenceRepositoryImpl_Factory implements Factory<PricingPreferenceRepositoryImpl> {
  @Override
  public PricingPreferenceRepositoryImpl get() {
    throw null;
  }
}
