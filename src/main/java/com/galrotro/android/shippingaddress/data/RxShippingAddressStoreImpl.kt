/*
 * Turns the store's blocking API calls into cold Observables: each method wraps one callable in
 * Observable.fromCallable, so every new subscription repeats the request. The list read runs
 * inline here, while delete goes to one callable class and create, update and set-default go to
 * another, both reading this instance's store.
 */
package com.galrotro.android.shippingaddress.data

import com.galrotro.android.legacy.checkout.shipping.NetworkShippingAddressStore
import com.galrotro.android.shippingaddress.core.RxShippingAddressStore
import com.galrotro.android.shippingaddress.core.ShippingAddressFetchException
import com.galrotro.android.shippingaddress.core.ShippingAddressStore
import com.galrotro.api.model.checkout.ShippingAddress
import io.reactivex.Observable

/**
 * Each call runs its blocking request only on subscription, and its error arrives as onError. The
 * callables cast the store to NetworkShippingAddressStore.
 */
class RxShippingAddressStoreImpl(
    val store: ShippingAddressStore,
) : RxShippingAddressStore {

    override fun shippingAddressList(): Observable<List<ShippingAddress>> =
        Observable.fromCallable {
            // The cast sits outside the try, so a store of another type fails with
            // ClassCastException directly, not wrapped as ShippingAddressFetchException.
            val shippingAddressStore = store as NetworkShippingAddressStore
            try {
                // blockingGet holds the subscribing thread until the response arrives; a null
                // address list becomes an empty list.
                shippingAddressStore.api.apiService.getShippingAddresses().blockingGet()
                    .shippingAddresses.orEmpty()
            } catch (e: Exception) {
                throw ShippingAddressFetchException(e)
            }
        }

    /**
     * The third argument picks the request inside the shared callable: 0 here creates, 1 updates,
     * and 2 falls to its set-default branch.
     */
    override fun addShippingAddress(address: ShippingAddress): Observable<ShippingAddress> =
        Observable.fromCallable(RxShippingAddressStoreImplExternalSyntheticLambda4(this, address, 0))

    override fun updateShippingAddress(address: ShippingAddress): Observable<ShippingAddress> =
        Observable.fromCallable(RxShippingAddressStoreImplExternalSyntheticLambda4(this, address, 1))

    override fun removeAddress(id: Long): Observable<Long> =
        Observable.fromCallable(RxShippingAddressStoreImplExternalSyntheticLambda3(this, id))

    override fun setAddressAsDefault(address: ShippingAddress): Observable<ShippingAddress> =
        Observable.fromCallable(RxShippingAddressStoreImplExternalSyntheticLambda4(this, address, 2))
}
