/*
 * Dagger factory that produces an RxShippingAddressStore by wrapping a ShippingAddressStore in an
 * RxShippingAddressStoreImpl. The component builds it through create and passes in the upstream
 * provider. Each get call pulls a store from that provider and hands it to the static provide
 * method. That method makes a new wrapper every time, so this class caches nothing itself.
 */
package com.galrotro.android.legacy.checkout.shipping;

import com.galrotro.android.shippingaddress.core.RxShippingAddressStore;
import com.galrotro.android.shippingaddress.core.ShippingAddressStore;
import com.galrotro.android.shippingaddress.data.RxShippingAddressStoreImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShippingAddressStoreModule_ProvideRxShippingAddressStoreFactory implements Factory<RxShippingAddressStore> {
  /**
   * Supplies the store to be wrapped; whether repeated get calls share one store depends on how
   * this provider is scoped in the graph.
   */
  private final Provider<ShippingAddressStore> storeProvider;

  private ShippingAddressStoreModule_ProvideRxShippingAddressStoreFactory(Provider<ShippingAddressStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public final RxShippingAddressStore get() {
    return provideRxShippingAddressStore(storeProvider.get());
  }

  public static ShippingAddressStoreModule_ProvideRxShippingAddressStoreFactory create(Provider<ShippingAddressStore> storeProvider) {
    return new ShippingAddressStoreModule_ProvideRxShippingAddressStoreFactory(storeProvider);
  }

  /**
   * Callers can also use this directly to build the wrapper around an existing store without going
   * through a provider.
   */
  public static RxShippingAddressStore provideRxShippingAddressStore(ShippingAddressStore store) {
    return new RxShippingAddressStoreImpl(store);
  }
}
