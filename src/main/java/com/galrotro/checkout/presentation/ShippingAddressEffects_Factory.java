/*
 * Dagger Factory for ShippingAddressEffects; get() is its only method, and its scope and qualifier
 * annotations hold no values.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShippingAddressEffects_Factory implements Factory<ShippingAddressEffects> {
  @Override
  public ShippingAddressEffects get() {
    throw null;
  }

}
