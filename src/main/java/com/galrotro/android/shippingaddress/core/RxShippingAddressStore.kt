package com.galrotro.android.shippingaddress.core

import com.galrotro.api.model.checkout.ShippingAddress
import io.reactivex.Observable

/**
 * The user's shipping addresses, read and changed through the API. RxShippingAddressStoreImpl
 * implements it.
 */
interface RxShippingAddressStore {
    fun shippingAddressList(): Observable<List<ShippingAddress>>

    fun addShippingAddress(address: ShippingAddress): Observable<ShippingAddress>

    fun updateShippingAddress(address: ShippingAddress): Observable<ShippingAddress>

    /**
     * Emits the id of the deleted address.
     */
    fun removeAddress(id: Long): Observable<Long>

    fun setAddressAsDefault(address: ShippingAddress): Observable<ShippingAddress>
}
