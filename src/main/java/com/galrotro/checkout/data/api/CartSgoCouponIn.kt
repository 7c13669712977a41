/*
 * Wraps a coupon id in a Parcelable value for passing between Android components.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CartSgoCouponIn(
    val id: String
) : Parcelable
