package com.galrotro.android.legacy.checkout.shipping;

import com.galrotro.android.shippingaddress.core.RxShippingAddressStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unqualified binding for RxShippingAddressStore; this factory keeps no instance between get()
 * calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShippingAddressStoreModule_ProvideRxShippingAddressStoreFactory implements Factory<RxShippingAddressStore> {
  @Override
  public final RxShippingAddressStore get() {
    throw null;
  }
}
