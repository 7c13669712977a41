/*
 * Pairs a cart with its order id, parcelable for passing in Android bundles.
 */
package com.galrotro.checkout.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Order(
    val cart: Cart,
    val id: String
) : Parcelable
