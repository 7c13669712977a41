/*
 * Parcelable seat record, and @Parcelize requires CartSeatAttributes to be parcelable too.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CartSeat(
  val id: String,
  val name: String,
  val attributes: CartSeatAttributes
) : Parcelable
