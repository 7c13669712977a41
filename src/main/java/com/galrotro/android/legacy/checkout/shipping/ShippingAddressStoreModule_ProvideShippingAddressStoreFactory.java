package com.galrotro.android.legacy.checkout.shipping;

import com.galrotro.android.shippingaddress.core.ShippingAddressStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ShippingAddressStore. Any caching must come from the component, since this factory
 * holds no state.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShippingAddressStoreModule_ProvideShippingAddressStoreFactory implements Factory<ShippingAddressStore> {
  @Override
  public final ShippingAddressStore get() {
    throw null;
  }
}
