/*
 * Names a discount by its id alone; Parcelable through Parcelize.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartDiscountIn(
    val id: String
) : Parcelable
