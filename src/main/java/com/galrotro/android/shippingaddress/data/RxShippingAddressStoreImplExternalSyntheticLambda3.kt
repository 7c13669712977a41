/*
 * Deletes one shipping address by id through the network store, blocking the calling thread until
 * the server answers, then hands back the same id for the Observable from removeAddress to emit.
 */
package com.galrotro.android.shippingaddress.data

import com.galrotro.android.legacy.checkout.shipping.NetworkShippingAddressStore
import com.galrotro.android.shippingaddress.core.ShippingAddressDeleteException
import io.reactivex.Completable
import io.reactivex.internal.observers.BlockingMultiObserver
import io.reactivex.internal.operators.completable.CompletableFromSingle
import java.util.concurrent.Callable

class RxShippingAddressStoreImplExternalSyntheticLambda3(
    private val impl: RxShippingAddressStoreImpl,
    private val id: Long,
) : Callable<Long> {
    override fun call(): Long {
        val shippingAddressStore = impl.store as NetworkShippingAddressStore
        try {
            val deleteShippingAddress =
                shippingAddressStore.api.apiService.deleteShippingAddress(id)
            // Turning the Single into a Completable drops its value; only completion or error
            // matters here.
            val completable: Completable = CompletableFromSingle(deleteShippingAddress)
            // Blocks until the delete completes, rethrowing its error if any
            val observer = BlockingMultiObserver<Any>()
            completable.subscribe(observer)
            observer.blockingGet()
            return id
        } catch (e: Exception) {
            // Failures of the request or the wait are wrapped here, but not a failed store cast,
            // which happens before the try.
            throw ShippingAddressDeleteException(e)
        }
    }
}
