/*
 * Dagger Factory for AllInPricingHelperImpl. Calling get() throws a NullPointerException via throw
 * null, so it never returns a helper.
 */
package com.galrotro.android.utilities.aip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AllInPricingHelperImpl_Factory implements Factory<AllInPricingHelperImpl> {
  @Override
  public AllInPricingHelperImpl get() {
    throw null;
  }
}
