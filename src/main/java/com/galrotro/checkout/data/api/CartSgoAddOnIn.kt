/*
 * Carries an add-on id and quantity, with JSON keys matching the property names directly.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CartSgoAddOnIn(
    val id: String,
    val quantity: Int,
) : Parcelable
