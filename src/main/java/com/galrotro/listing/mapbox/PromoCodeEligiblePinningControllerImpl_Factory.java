/*
 * Dagger Factory through whose get() a component asks for PromoCodeEligiblePinningControllerImpl;
 * it holds no fields and declares no scope or qualifier.
 */
package com.galrotro.listing.mapbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodeEligiblePinningControllerImpl_Factory implements Factory<PromoCodeEligiblePinningControllerImpl> {
  @Override
  public final PromoCodeEligiblePinningControllerImpl get() {
    throw null;
  }
}
