package com.galrotro.legacy.checkout.data

import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.legacy.checkout.data.shippingaddress.ShippingAddressStore
import io.reactivex.Observable

public class RxShippingAddressStoreImpl(
    private val store: ShippingAddressStore,
) : RxShippingAddressStore {
    public override fun setDefaultAddress(data: ShippingAddress): Observable<*> {
        // The store call is deferred until subscription and runs on the subscriber's thread.
        // Anything it throws arrives as onError.
        return Observable.fromCallable { store.setDefaultAddress(data) }
    }

    /**
     * Emits each stored address as its own item. An empty list completes without emitting.
     */
    public override fun storedAddresses(): Observable<*> =
        Observable.fromCallable { store.storedAddresses }.flatMap(Observable::fromIterable)

    public override fun deleteAddress(addressId: Long): Observable<*> =
        Observable.fromCallable { store.deleteStoredAddress(addressId) }

    public override fun storeAddress(address: ShippingAddress): Observable<*> =
        Observable.fromCallable { store.storeAddress(address) }

    public override fun updateAddress(address: ShippingAddress): Observable<*> =
        Observable.fromCallable { store.updateAddress(address) }
}
