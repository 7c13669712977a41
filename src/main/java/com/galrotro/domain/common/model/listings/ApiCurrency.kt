/*
 * Wraps a currency code as a serializable, Parcelable value.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiCurrency(
    val code: String,
) : Parcelable
