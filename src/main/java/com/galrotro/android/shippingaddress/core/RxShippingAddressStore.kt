package com.galrotro.android.shippingaddress.core

/**
 * Has no members. RxShippingAddressStoreImpl implements it.
 */
interface RxShippingAddressStore
