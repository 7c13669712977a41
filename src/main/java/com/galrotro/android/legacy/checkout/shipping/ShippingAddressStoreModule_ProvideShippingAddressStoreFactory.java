/*
 * Dagger factory that produces the ShippingAddressStore binding as a NetworkShippingAddressStore
 * backed by GalroTroApiV2. Each get call reads the API from the injected provider and passes it to
 * the static provide method. That method builds a fresh NetworkShippingAddressStore on every call,
 * so any sharing must come from scoping in the component.
 */
package com.galrotro.android.legacy.checkout.shipping;

import com.galrotro.android.shippingaddress.core.ShippingAddressStore;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShippingAddressStoreModule_ProvideShippingAddressStoreFactory implements Factory<ShippingAddressStore> {
  private final Provider<GalroTroApiV2> apiProvider;

  private ShippingAddressStoreModule_ProvideShippingAddressStoreFactory(Provider<GalroTroApiV2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public final ShippingAddressStore get() {
    return provideShippingAddressStore(apiProvider.get());
  }

  public static ShippingAddressStoreModule_ProvideShippingAddressStoreFactory create(Provider<GalroTroApiV2> apiProvider) {
    return new ShippingAddressStoreModule_ProvideShippingAddressStoreFactory(apiProvider);
  }

  /**
   * Usable on its own to build a store around a given API instance.
   */
  public static ShippingAddressStore provideShippingAddressStore(GalroTroApiV2 api) {
    return new NetworkShippingAddressStore(api);
  }
}
