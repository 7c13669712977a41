/*
 * Describes a currency by its code and integer exponent as a Parcelable value.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CurrencyOut(val code: String, val exponent: Int) : Parcelable
