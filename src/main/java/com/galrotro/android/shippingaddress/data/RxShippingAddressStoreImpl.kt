package com.galrotro.android.shippingaddress.data

import com.galrotro.android.shippingaddress.core.RxShippingAddressStore
import com.galrotro.android.shippingaddress.core.ShippingAddressStore

/**
 * Adds no members. The callables cast the store to NetworkShippingAddressStore.
 */
class RxShippingAddressStoreImpl(
    val store: ShippingAddressStore,
) : RxShippingAddressStore
