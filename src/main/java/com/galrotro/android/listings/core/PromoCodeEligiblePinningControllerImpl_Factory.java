/*
 * Dagger-generated Factory declared for PromoCodeEligiblePinningControllerImpl. It keeps no
 * injected providers, so get is given no dependencies from the graph.
 */
package com.galrotro.android.listings.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromoCodeEligiblePinningControllerImpl_Factory implements Factory<PromoCodeEligiblePinningControllerImpl> {
  @Override
  public final PromoCodeEligiblePinningControllerImpl get() {
    throw null;
  }
}
