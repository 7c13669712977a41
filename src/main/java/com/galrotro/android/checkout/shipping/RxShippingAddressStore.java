/*
 * Declares the reactive form of the shipping-address operations, each returning an Observable
 * instead of a blocking value.
 */
package com.galrotro.android.checkout.shipping;

import com.galrotro.api.model.checkout.ShippingAddress;

import rx.Observable;

public interface RxShippingAddressStore {
  Observable<ShippingAddress> storedAddresses();

  Observable<ShippingAddress> storeAddress(ShippingAddress address);

  Observable<ShippingAddress> updateAddress(ShippingAddress address);

  Observable<Long> deleteAddress(Long id);

  Observable<ShippingAddress> setDefaultAddress(ShippingAddress shippingAddress);

}
