/*
 * Empty marker interface; the store classes cast it to NetworkShippingAddressStore before use.
 */
package com.galrotro.android.shippingaddress.core

interface ShippingAddressStore
