/*
 * Pairs an address id, which may be null, with its address data as a Parcelable value.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CartShippingAddressOut(
    val id: Int?,
    val data: CardShippingAddressData
) : Parcelable
