/*
 * Dagger Factory for ShippingAddressRepositoryImpl; the binding is requested through get(), and
 * the metadata annotations name no scope or qualifier.
 */
package com.galrotro.checkout.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShippingAddressRepositoryImpl_Factory implements Factory<ShippingAddressRepositoryImpl> {
  @Override
  public ShippingAddressRepositoryImpl get() {
    throw null;
  }

}
