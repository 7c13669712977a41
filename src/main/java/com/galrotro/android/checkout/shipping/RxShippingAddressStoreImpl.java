/*
 * Wraps a blocking ShippingAddressStore in RxJava 1 Observables. Each method uses fromCallable, so
 * the store call runs only when something subscribes, on the subscribing thread, and runs again
 * for every new subscriber. Checked exceptions thrown by the store arrive through onError.
 */
package com.galrotro.android.checkout.shipping;

import com.galrotro.api.model.checkout.ShippingAddress;

import rx.Observable;

public class RxShippingAddressStoreImpl implements RxShippingAddressStore {
  public final ShippingAddressStore store;

  public RxShippingAddressStoreImpl(final ShippingAddressStore store) {
    this.store = store;
  }

  @Override
  public Observable<ShippingAddress> storedAddresses() {
    // The list arrives as a single item and is flattened into one emission per address; an empty
    // list completes without emitting anything.
    return Observable.fromCallable(store::getStoredAddresses)
        .flatMap(Observable::from);
  }

  @Override
  public Observable<ShippingAddress> storeAddress(final ShippingAddress address) {
    return Observable.fromCallable(() -> store.storeAddress(address));
  }

  @Override
  public Observable<ShippingAddress> updateAddress(final ShippingAddress address) {
    return Observable.fromCallable(() -> store.updateAddress(address));
  }

  @Override
  public Observable<Long> deleteAddress(final Long id) {
    return Observable.fromCallable(() -> store.deleteStoredAddress(id));
  }

  @Override
  public Observable<ShippingAddress> setDefaultAddress(final ShippingAddress shippingAddress) {
    return Observable.fromCallable(() -> store.setDefaultAddress(shippingAddress));
  }
}
