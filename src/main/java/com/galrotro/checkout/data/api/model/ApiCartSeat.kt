/*
 * Holds one cart seat as read from JSON, with its nested attributes, and is Parcelable so it can
 * travel in Android Bundles.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class ApiCartSeat(
    val id: String,
    val name: String,
    val attributes: ApiCartSeatAttributes,
) : Parcelable
