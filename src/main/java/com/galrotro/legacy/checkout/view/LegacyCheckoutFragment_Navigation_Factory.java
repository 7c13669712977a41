/*
 * Declares the Dagger Factory binding for the nested LegacyCheckoutFragment.Navigation type. A
 * component calls get when it needs one, and the empty scope and qualifier metadata mark the
 * binding unscoped and unqualified.
 */
package com.galrotro.legacy.checkout.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for generating {@link LegacyCheckoutFragment.Navigation}.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LegacyCheckoutFragment_Navigation_Factory implements Factory<LegacyCheckoutFragment.Navigation> {
  @Override
  public LegacyCheckoutFragment.Navigation get() {
    throw null;
  }
}
