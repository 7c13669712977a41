/*
 * Runs one create, update or set-default request for a shipping address on the calling thread and
 * returns the resulting address, for the Observables built in RxShippingAddressStoreImpl. The byte
 * fixes which request runs at construction, and each branch casts the shared store to
 * NetworkShippingAddressStore before its try, so only failures after the cast become
 * ShippingAddressStoreException.
 */
package com.galrotro.android.shippingaddress.data

import com.galrotro.android.legacy.checkout.shipping.NetworkShippingAddressStore
import com.galrotro.android.shippingaddress.core.ShippingAddressStoreException
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.api.model.request.ChangeDefaultShippingAddressRequest
import com.galrotro.api.model.response.ShippingAddressResponse
import java.util.concurrent.Callable
import retrofit2.Response

class RxShippingAddressStoreImplExternalSyntheticLambda4(
    private val impl: RxShippingAddressStoreImpl,
    private val address: ShippingAddress,
    private val classId: Byte,
) : Callable<ShippingAddress> {
    // classId 0 creates the address, 1 updates it, anything else marks it as the default
    override fun call(): ShippingAddress {
        when (classId.toInt()) {
            0 -> {
                val shippingAddressStore = impl.store as NetworkShippingAddressStore
                try {
                    // The server's copy is returned, not the argument; a response without an
                    // address fails the !! with NullPointerException, which the catch wraps.
                    return (shippingAddressStore.api.apiService.newShippingAddress(address).blockingGet() as ShippingAddressResponse)
                        .shippingAddress!!
                } catch (e: Exception) {
                    throw ShippingAddressStoreException(e)
                }
            }
            1 -> {
                val shippingAddressStore = impl.store as NetworkShippingAddressStore
                try {
                    // As with creation, a response missing its address surfaces as
                    // ShippingAddressStoreException.
                    return (shippingAddressStore.api.apiService.updateShippingAddress(address).blockingGet() as ShippingAddressResponse)
                        .shippingAddress!!
                } catch (e: Exception) {
                    throw ShippingAddressStoreException(e)
                }
            }
            else -> {
                val shippingAddressStore = impl.store as NetworkShippingAddressStore
                try {
                    val api = shippingAddressStore.api
                    val changeDefaultShippingAddressRequest = ChangeDefaultShippingAddressRequest()
                    // Both request fields are copied from the passed address, so its isDefault
                    // value is sent as it stands.
                    changeDefaultShippingAddressRequest.shippingAddressId = address.id
                    changeDefaultShippingAddressRequest.isDefault = address.isDefault
                    if ((api.apiService.setDefaultShippingAddress(
                            changeDefaultShippingAddressRequest
                        ).blockingGet() as Response<*>).isSuccessful
                    ) {
                        // On a successful status the argument itself is returned; the response
                        // body is not read.
                        return address
                    }
                    throw ShippingAddressStoreException("Unexpected HTTP status code for patching default card")
                } catch (e: Exception) {
                    throw ShippingAddressStoreException(e)
                }
            }
        }
    }
}
