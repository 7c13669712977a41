/*
 * Dagger Factory whose single get() method is typed to ShippingAddressActivityResultContractImpl;
 * scope and qualifier metadata are left empty.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShippingAddressActivityResultContractImpl_Factory implements Factory<ShippingAddressActivityResultContractImpl> {
  @Override
  public ShippingAddressActivityResultContractImpl get() {
    throw null;
  }

}
