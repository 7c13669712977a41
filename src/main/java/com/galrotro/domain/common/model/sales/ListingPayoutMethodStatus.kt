/*
 * Holds a status value with its message and optional display name, serialized under the keys
 * message, status and display_name, and parcelable for passing between Android components.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ListingPayoutMethodStatus(
    @SerialName("message")
    var statusMessage: String,
    var status: ListingPayoutMethodStatusStatus,
    @SerialName("display_name")
    var displayName: String?,
) : Parcelable
