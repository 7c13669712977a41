/*
 * Discount model holding only an id, serializable to JSON and parcelable through Parcelize.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiCartDiscountIn(
    val id: String
) : Parcelable
