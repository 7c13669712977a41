/*
 * Currency code and integer exponent, serializable with kotlinx.serialization and parcelable for
 * passing between Android components.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiCurrencyOut(
    val code: String,
    val exponent: Int,
) : Parcelable
