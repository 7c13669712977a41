/*
 * Wraps each blocking ShippingAddressStore call in Observable.fromCallable. The store is called
 * only when something subscribes, and again on every subscription. Any exception the store throws
 * reaches the subscriber as onError.
 */
package com.galrotro.legacy.checkout.data

import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.legacy.checkout.data.shippingaddress.ShippingAddressStore
import io.reactivex.Observable

public class RxShippingAddressStoreImpl(
    private val store: ShippingAddressStore,
) : RxShippingAddressStore {
    public override fun setDefaultAddress(data: ShippingAddress): Observable<ShippingAddress> {
        return Observable.fromCallable { store.setDefaultAddress(data) }
    }

    /**
     * Emits the stored addresses as one list; an empty store gives an empty list.
     */
    public override fun storedAddresses(): Observable<List<ShippingAddress>> =
        Observable.fromCallable { store.storedAddresses }

    /**
     * Emits true when the store returns an id and false when it returns null. A thrown
     * ShippingAddressDeleteException arrives as an error, not as false.
     */
    public override fun deleteAddress(addressId: Long): Observable<Boolean> =
        Observable.fromCallable { store.deleteStoredAddress(addressId) != null }

    public override fun storeAddress(address: ShippingAddress): Observable<ShippingAddress> =
        Observable.fromCallable { store.storeAddress(address) }

    public override fun updateAddress(address: ShippingAddress): Observable<ShippingAddress> =
        Observable.fromCallable { store.updateAddress(address) }
}
