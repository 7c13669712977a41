/*
 * Declares Observable-based operations to list, store, update, delete and set default shipping
 * addresses.
 */
package com.galrotro.legacy.checkout.data

import com.galrotro.api.model.checkout.ShippingAddress
import io.reactivex.Observable

interface RxShippingAddressStore {

	fun storedAddresses(): Observable<List<ShippingAddress>>

	fun setDefaultAddress(address: ShippingAddress): Observable<ShippingAddress>

	fun storeAddress(address: ShippingAddress): Observable<ShippingAddress>

	fun updateAddress(address: ShippingAddress): Observable<ShippingAddress>

	/**
	 * Deletion takes only the id and emits a Boolean, not an address.
	 */
	fun deleteAddress(id: Long): Observable<Boolean>

}
